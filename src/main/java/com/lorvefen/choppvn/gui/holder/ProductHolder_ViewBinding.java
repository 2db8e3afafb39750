/*
 * Connects each annotated field of ProductHolder to its view in the row layout and clears those
 * references on unbind. ButterKnife.bind in the holder's constructor creates an instance of this
 * class, whose constructor assigns every field from the row's root view. unbind then nulls the
 * same fields and can run only once per instance.
 */
package com.lorvefen.choppvn.gui.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

public class ProductHolder_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how a repeated unbind is detected.
   */
  private ProductHolder target;

  public ProductHolder_ViewBinding(ProductHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when an id is absent from the layout or
    // its view is not of the given class, naming the field through the quoted description. A
    // layout change that drops or retypes one of these ids therefore fails as soon as the holder
    // is built.
    target.itemProduct = Utils.findRequiredViewAsType(source, R.id.item_product, "field 'itemProduct'", FrameLayout.class);
    target.itemSeeAll = Utils.findRequiredViewAsType(source, R.id.item_see_all, "field 'itemSeeAll'", LinearLayout.class);
    target.loadMoreProgressBar = Utils.findRequiredViewAsType(source, R.id.load_more_progress_bar, "field 'loadMoreProgressBar'", FrameLayout.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.image_progress_bar, "field 'progressBar'", ProgressBar.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root_product_item, "field 'layoutRoot'", FrameLayout.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_store_status, "field 'tvStoreStatus'", TextView.class);
    target.tvPerDiscount = Utils.findRequiredViewAsType(source, R.id.tv_per_discount, "field 'tvPerDiscount'", TextView.class);
    target.tvRetailPrice = Utils.findRequiredViewAsType(source, R.id.tv_retail_price, "field 'tvRetailPrice'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    // This id and tv_cashback_amount must resolve to the custom MoneyLayout view, not a plain
    // TextView.
    target.moneyLayout = Utils.findRequiredViewAsType(source, R.id.layout_product_price, "field 'moneyLayout'", MoneyLayout.class);
    target.tvProductUnit = Utils.findRequiredViewAsType(source, R.id.tv_product_unit, "field 'tvProductUnit'", TextView.class);
    target.tvQuantity = Utils.findRequiredViewAsType(source, R.id.tv_quantity, "field 'tvQuantity'", TextView.class);
    target.tvVIP = Utils.findRequiredViewAsType(source, R.id.tvVIP, "field 'tvVIP'", TextView.class);
    target.layoutClickEffect = Utils.findRequiredViewAsType(source, R.id.layout_click_effect, "field 'layoutClickEffect'", ViewGroup.class);
    target.imgPreOrder = Utils.findRequiredViewAsType(source, R.id.img_preorder, "field 'imgPreOrder'", ImageView.class);
    target.icCashback = Utils.findRequiredViewAsType(source, R.id.ic_cashback, "field 'icCashback'", ImageView.class);
    target.llCashbackLabel = Utils.findRequiredViewAsType(source, R.id.ll_cashback_label, "field 'llCashbackLabel'", LinearLayout.class);
    target.tvCashbackAmount = Utils.findRequiredViewAsType(source, R.id.tv_cashback_amount, "field 'tvCashbackAmount'", MoneyLayout.class);
  }

  @Override
  public void unbind() {
    ProductHolder target = this.target;
    // Once cleared, target is null, so a second unbind fails loudly here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the views. Any use of the holder's view fields after this point
    // would find null.
    target.itemProduct = null;
    target.itemSeeAll = null;
    target.loadMoreProgressBar = null;
    target.progressBar = null;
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
    target.llCashbackLabel = null;
    target.tvCashbackAmount = null;
  }
}
