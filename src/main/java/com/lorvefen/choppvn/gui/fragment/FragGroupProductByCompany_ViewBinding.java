/*
 * Binds the fragment's eight view fields to views in an inflated layout and later clears them. The
 * constructor finds each id under source with Utils.findRequiredViewAsType, which throws if a view
 * is missing or of another type, and stores it on the target. unbind drops the target reference
 * first and then nulls every field, so the fragment stops holding the views.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragGroupProductByCompany_ViewBinding implements Unbinder {
  private FragGroupProductByCompany target;

  public FragGroupProductByCompany_ViewBinding(FragGroupProductByCompany target, View source) {
    this.target = target;

    // Each lookup is independent, so their order here does not matter.
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mGroupLvProduct = Utils.findRequiredViewAsType(source, R.id.group_lv_product, "field 'mGroupLvProduct'", ExpandableListView.class);
    target.rvListKeyWord = Utils.findRequiredViewAsType(source, R.id.rv_list_key_word, "field 'rvListKeyWord'", RecyclerView.class);
    target.lstProduct = Utils.findRequiredViewAsType(source, R.id.lst_product, "field 'lstProduct'", FrameLayout.class);
    target.mLayoutSearchNotFound = Utils.findRequiredViewAsType(source, R.id.layout_search_not_found_root, "field 'mLayoutSearchNotFound'", ViewGroup.class);
    target.mTvSearchNotFoundMessage = Utils.findRequiredViewAsType(source, R.id.tv_search_not_found_message, "field 'mTvSearchNotFoundMessage'", TextView.class);
    target.llStoreSelection = Utils.findRequiredViewAsType(source, R.id.layout_store_selection, "field 'llStoreSelection'", LinearLayout.class);
    target.tvStoreSelected = Utils.findRequiredViewAsType(source, R.id.tv_store_selected, "field 'tvStoreSelected'", TextView.class);
  }

  @Override
  public void unbind() {
    FragGroupProductByCompany target = this.target;
    // A second unbind finds the target already null and throws, so a binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mProgressBar = null;
    target.mGroupLvProduct = null;
    target.rvListKeyWord = null;
    target.lstProduct = null;
    target.mLayoutSearchNotFound = null;
    target.mTvSearchNotFoundMessage = null;
    target.llStoreSelection = null;
    target.tvStoreSelected = null;
  }
}
