/*
 * Connects FragGroupProductList's four view fields to views found by id in the inflated layout,
 * and clears them again. The constructor uses findRequiredViewAsType, which throws if a view is
 * missing or of another type. unbind nulls the fields once; a second call throws.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragGroupProductList_ViewBinding implements Unbinder {
  private FragGroupProductList target;

  public FragGroupProductList_ViewBinding(FragGroupProductList target, View source) {
    this.target = target;

    target.mGroupLvProduct = Utils.findRequiredViewAsType(source, R.id.group_lv_product, "field 'mGroupLvProduct'", RecyclerView.class);
    target.lstProduct = Utils.findRequiredViewAsType(source, R.id.lst_product, "field 'lstProduct'", FrameLayout.class);
    target.llStoreSelection = Utils.findRequiredViewAsType(source, R.id.layout_store_selection, "field 'llStoreSelection'", LinearLayout.class);
    target.tvStoreSelected = Utils.findRequiredViewAsType(source, R.id.tv_store_selected, "field 'tvStoreSelected'", TextView.class);
  }

  @Override
  public void unbind() {
    FragGroupProductList target = this.target;
    // A null target marks bindings already cleared, so unbind cannot run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupLvProduct = null;
    target.lstProduct = null;
    target.llStoreSelection = null;
    target.tvStoreSelected = null;
  }
}
