/*
 * Looks up the recycler view and progress bar in an inflated layout and assigns them to a
 * FragCategoryList's bound fields, clearing them again on unbind.
 */
package com.lorvefen.choppvn.gui.fragment.category;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragCategoryList_ViewBinding implements Unbinder {
  private FragCategoryList target;

  @UiThread
  public FragCategoryList_ViewBinding(FragCategoryList target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the view is absent or not of the given type, with the
    // quoted field name in the message.
    target.mRecyclerLvCategory = Utils.findRequiredViewAsType(source, R.id.recycle_lv_category, "field 'mRecyclerLvCategory'", RecyclerView.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragCategoryList target = this.target;
    // Clearing target makes a second unbind throw instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerLvCategory = null;
    target.mProgressBar = null;
  }
}
