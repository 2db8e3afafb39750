/*
 * Links four view fields of a FragSearchMain to views found by id under a root view and lets them
 * be cleared. The constructor needs every view to be present with the stated type. unbind works
 * only once: it clears the stored target, then nulls each of the four fields, and throws
 * IllegalStateException if it is called again.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.AdjustableLayout;

public class FragSearchMain_ViewBinding implements Unbinder {
  private FragSearchMain target;

  @UiThread
  public FragSearchMain_ViewBinding(FragSearchMain target, View source) {
    this.target = target;

    target.mBtnRequest = Utils.findRequiredViewAsType(source, R.id.btn_request, "field 'mBtnRequest'", Button.class);
    target.mTvMakeItAvaiabel = Utils.findRequiredViewAsType(source, R.id.tv_make_it_available, "field 'mTvMakeItAvaiabel'", TextView.class);
    target.mTvNoResult = Utils.findRequiredViewAsType(source, R.id.tv_search_not_found_message, "field 'mTvNoResult'", TextView.class);
    target.mLayoutCategoryList = Utils.findRequiredViewAsType(source, R.id.layout_category_list, "field 'mLayoutCategoryList'", AdjustableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragSearchMain target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so any later unbind call hits the check above.
    this.target = null;

    target.mBtnRequest = null;
    target.mTvMakeItAvaiabel = null;
    target.mTvNoResult = null;
    target.mLayoutCategoryList = null;
  }
}
