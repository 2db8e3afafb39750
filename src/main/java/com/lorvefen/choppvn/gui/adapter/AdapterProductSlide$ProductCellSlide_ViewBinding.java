/*
 * Binds the views of one product slide cell to the fields of its ProductCellSlide holder. Each
 * view is looked up by id in the source view and checked against the expected class. The
 * constructor does every lookup at once. unbind nulls those same fields and the stored target, so
 * the holder no longer reaches the cell's views through them. unbind may run only once, and a
 * second call throws.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

public class AdapterProductSlide$ProductCellSlide_ViewBinding implements Unbinder {
  /**
   * The holder being bound. unbind sets this to null, and the null is how a later unbind call
   * knows the bindings are already cleared.
   */
  private AdapterProductSlide.ProductCellSlide target;

  public AdapterProductSlide$ProductCellSlide_ViewBinding(AdapterProductSlide.ProductCellSlide target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or the view has another
    // class, and the quoted field name appears in that error.
    target.itemProduct = Utils.findRequiredViewAsType(source, R.id.item_product, "field 'itemProduct'", FrameLayout.class);
    target.itemSeeAll = Utils.findRequiredViewAsType(source, R.id.item_see_all, "field 'itemSeeAll'", LinearLayout.class);
    target.loadMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.load_more_progress_bar, "field 'loadMoreProgressBar'", FrameLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root_product_item, "field 'layoutRoot'", FrameLayout.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_store_status, "field 'tvStoreStatus'", TextView.class);
    target.tvPerDiscount = Utils.findRequiredViewAsType(source, R.id.tv_per_discount, "field 'tvPerDiscount'", TextView.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'tvRetailPrice'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_product_price, "field 'moneyLayout'", MoneyLayout.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvVIP = Utils.findRequiredViewAsType(source, R.id.tvVIP, "field 'tvVIP'", TextView.class);
    // Bound as a plain ViewGroup, so the layout may use any container type for this id.
    target.layoutClickEffect = Utils.findRequiredViewAsType(source, R.id.layout_click_effect, "field 'layoutClickEffect'", ViewGroup.class);
    target.imgPreOrder = Utils.findRequiredViewAsType(source, R.id.img_preorder, "field 'imgPreOrder'", ImageView.class);
    target.icCashback = Utils.findRequiredViewAsType(source, R.id.ic_cashback, "field 'icCashback'", ImageView.class);
  }

  @Override
  public void unbind() {
    AdapterProductSlide.ProductCellSlide target = this.target;
    // A second unbind finds the target already null and stops here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so a binding added to one list must
    // also be added to the other.
    target.itemProduct = null;
    target.itemSeeAll = null;
    target.loadMoreProgressBar = null;
    target.layoutRoot = null;
    target.imgProduct = null;
    target.tvStoreStatus = null;
    target.tvPerDiscount = null;
    target.tvRetailPrice = null;
    target.tvBrand = null;
    target.tvProductName = null;
    target.moneyLayout = null;
    target.tvProductUnit = null;
    target.tvQuantity = null;
    target.tvVIP = null;
    target.layoutClickEffect = null;
    target.imgPreOrder = null;
    target.icCashback = null;
  }
}
