/*
 * Looks up the group recycler, product frame, store-selection layout and its label in an inflated
 * layout and assigns them to a FragGroupProductListCategory, setting all four to null again on
 * unbind.
 */
package com.lorvefen.choppvn.gui.fragment.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragGroupProductListCategory_ViewBinding implements Unbinder {
  private FragGroupProductListCategory target;

  @UiThread
  public FragGroupProductListCategory_ViewBinding(FragGroupProductListCategory target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing from the layout or has another type, naming the
    // field in the message.
    target.mGroupLvProduct = Utils.findRequiredViewAsType(source, R.id.group_lv_product, "field 'mGroupLvProduct'", RecyclerView.class);
    target.lstProduct = Utils.findRequiredViewAsType(source, R.id.lst_product, "field 'lstProduct'", FrameLayout.class);
    target.llStoreSelection = Utils.findRequiredViewAsType(source, R.id.layout_store_selection, "field 'llStoreSelection'", LinearLayout.class);
    target.tvStoreSelected = Utils.findRequiredViewAsType(source, R.id.tv_store_selected, "field 'tvStoreSelected'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragGroupProductListCategory target = this.target;
    // The first unbind clears target, so calling it again throws rather than touching a detached
    // fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroupLvProduct = null;
    target.lstProduct = null;
    target.llStoreSelection = null;
    target.tvStoreSelected = null;
  }
}
