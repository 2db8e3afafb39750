/*
 * Binds FragSearchResult's four annotated view fields and clears them again. The constructor looks
 * up each id in the inflated root and casts it to the field's type, and Butter Knife's
 * findRequiredViewAsType throws when a view is missing or of another type. unbind nulls the same
 * four fields.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragSearchResult_ViewBinding implements Unbinder {
  private FragSearchResult target;

  public FragSearchResult_ViewBinding(FragSearchResult target, View source) {
    this.target = target;

    target.mProgressBarProduct = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'mProgressBarProduct'", ProgressBar.class);
    target.mGroupLvProduct = Utils.findRequiredViewAsType(source, R.id.group_lv_product, "field 'mGroupLvProduct'", ExpandableListView.class);
    target.mTvLookingFors = Utils.findRequiredViewAsType(source, R.id.activity_search_looking_for_text, "field 'mTvLookingFors'", TextView.class);
    target.mBtnCancelSearch = Utils.findRequiredViewAsType(source, R.id.activity_search_btn_cancel, "field 'mBtnCancelSearch'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    FragSearchResult target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBarProduct = null;
    target.mGroupLvProduct = null;
    target.mTvLookingFors = null;
    target.mBtnCancelSearch = null;
  }
}
