/*
 * Connects FragProductDetail's view fields to the views of its layout and disconnects them again.
 * The constructor looks up each id in source and stores the view in the matching field of target.
 * unbind sets every one of those fields back to null and drops target. Both methods cover the same
 * 28 fields, so a field added to one must be added to the other.
 */
package com.lorvefen.choppvn.gui.fragment.product_detail;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductDetail;
import com.lorvefen.choppvn.gui.customview.layout.ObservableScrollView;

public class FragProductDetail_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; the null check in unbind relies on this.
   */
  private FragProductDetail target;

  /**
   * Each lookup is required: if an id is missing from source, or its view is not of the stated
   * class, the lookup throws and the fragment is left partly bound. The quoted text names the
   * field in that error.
   */
  public FragProductDetail_ViewBinding(FragProductDetail target, View source) {
    this.target = target;

    target.mBtnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'mBtnClose'", ImageButton.class);
    target.mBtnMinus = Utils.findRequiredViewAsType(source, R.id.btn_minus, "field 'mBtnMinus'", ImageButton.class);
    target.mBtnShare = Utils.findRequiredViewAsType(source, R.id.btn_share, "field 'mBtnShare'", ImageButton.class);
    // The field name mBtnPLus is kept as written, since the binding must match the fragment's
    // field name exactly.
    target.mBtnPLus = Utils.findRequiredViewAsType(source, R.id.btn_plus, "field 'mBtnPLus'", ImageButton.class);
    target.mBtnAddToCart = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart, "field 'mBtnAddToCart'", Button.class);
    target.mBtnAddToCartAlone = Utils.findRequiredViewAsType(source, R.id.btn_add_to_cart_alone, "field 'mBtnAddToCartAlone'", Button.class);
    target.mMoneyLayoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_money_total, "field 'mMoneyLayoutTotal'", MoneyLayout.class);
    target.tvProductQuantity = Utils.findRequiredViewAsType(source, R.id.tv_product_quantity, "field 'tvProductQuantity'", TextView.class);
    target.tvVIP = Utils.findRequiredViewAsType(source, R.id.tvVIP, "field 'tvVIP'", TextView.class);
    target.mBtnFavorite = Utils.findRequiredViewAsType(source, R.id.btn_favorite, "field 'mBtnFavorite'", ImageButton.class);
    // These containers are typed only as ViewGroup, so the fragment sees them without their
    // concrete layout class.
    target.mLayoutDelete = Utils.findRequiredViewAsType(source, R.id.layout_delete, "field 'mLayoutDelete'", ViewGroup.class);
    target.mLayoutSpecialNote = Utils.findRequiredViewAsType(source, R.id.layout_special_note, "field 'mLayoutSpecialNote'", ViewGroup.class);
    target.mLayoutRootNote = Utils.findRequiredViewAsType(source, R.id.layout_root_note, "field 'mLayoutRootNote'", ViewGroup.class);
    target.mLayoutFooterTextView = Utils.findRequiredViewAsType(source, R.id.layout_footer_text_view, "field 'mLayoutFooterTextView'", ViewGroup.class);
    target.mLayoutFooterButton = Utils.findRequiredViewAsType(source, R.id.layout_footer_button, "field 'mLayoutFooterButton'", ViewGroup.class);
    // Bound without a type check, as a plain View.
    target.mViewBetweenFooter = Utils.findRequiredView(source, R.id.view_between_footer, "field 'mViewBetweenFooter'");
    target.tvQuantityUnit = Utils.findRequiredViewAsType(source, R.id.tv_quantity_unit, "field 'tvQuantityUnit'", TextView.class);
    target.mEdtNote = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'mEdtNote'", EditText.class);
    target.mLayoutFooter = Utils.findRequiredViewAsType(source, R.id.layout_footer, "field 'mLayoutFooter'", ViewGroup.class);
    target.layoutProductDetail = Utils.findRequiredViewAsType(source, R.id.layout_product_detail, "field 'layoutProductDetail'", LayoutProductDetail.class);
    target.tvStoreStatus = Utils.findRequiredViewAsType(source, R.id.tv_store_status, "field 'tvStoreStatus'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.scrollProduct = Utils.findRequiredViewAsType(source, R.id.scroll_product, "field 'scrollProduct'", ObservableScrollView.class);
    // The field name differs from its id: layoutHeader is bound to layout_product_header.
    target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_product_header, "field 'layoutHeader'", FrameLayout.class);
    target.layoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'layoutRoot'", FrameLayout.class);
    target.tvSecondaryUnit = Utils.findRequiredViewAsType(source, R.id.tv_secondary_unit, "field 'tvSecondaryUnit'", TextView.class);
    target.tvEstimateSign = Utils.findRequiredViewAsType(source, R.id.tv_estimate_sign, "field 'tvEstimateSign'", TextView.class);
    target.layoutProductUnit = Utils.findRequiredViewAsType(source, R.id.layout_product_unit, "field 'layoutProductUnit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Copied to a local before clearing the field, so the old target's fields can still be nulled
    // below.
    FragProductDetail target = this.target;
    // A second call throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the fragment drop its references to the destroyed views; fragment
    // code that runs afterwards must check these fields for null.
    target.mBtnClose = null;
    target.mBtnMinus = null;
    target.mBtnShare = null;
    target.mBtnPLus = null;
    target.mBtnAddToCart = null;
    target.mBtnAddToCartAlone = null;
    target.mMoneyLayoutTotal = null;
    target.tvProductQuantity = null;
    target.tvVIP = null;
    target.mBtnFavorite = null;
    target.mLayoutDelete = null;
    target.mLayoutSpecialNote = null;
    target.mLayoutRootNote = null;
    target.mLayoutFooterTextView = null;
    target.mLayoutFooterButton = null;
    target.mViewBetweenFooter = null;
    target.tvQuantityUnit = null;
    target.mEdtNote = null;
    target.mLayoutFooter = null;
    target.layoutProductDetail = null;
    target.tvStoreStatus = null;
    target.tvStoreName = null;
    target.scrollProduct = null;
    target.layoutHeader = null;
    target.layoutRoot = null;
    target.tvSecondaryUnit = null;
    target.tvEstimateSign = null;
    target.layoutProductUnit = null;
  }
}
