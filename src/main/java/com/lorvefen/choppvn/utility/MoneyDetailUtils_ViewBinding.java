/*
 * Binds the views of a billing-detail layout to the fields of a MoneyDetailUtils object and later
 * clears them. The constructor looks up each view by id inside the given source view and stores it
 * in the matching field of the target. unbind reverses this by setting every field to null. The
 * constructor must run first, and unbind may run only once per binding.
 */
package com.lorvefen.choppvn.utility;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

/**
 * Holds one binding between a MoneyDetailUtils instance and a view tree, and releases that binding
 * through the Unbinder contract.
 */
public class MoneyDetailUtils_ViewBinding implements Unbinder {
  /**
   * Object whose view fields are filled; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private MoneyDetailUtils target;

  /**
   * Each lookup searches only inside source, so every id below must exist in that view tree with a
   * compatible type. Otherwise ButterKnife's Utils throws an IllegalStateException that names the
   * field given in the description string, and construction fails part way, leaving earlier fields
   * set.
   */
  public MoneyDetailUtils_ViewBinding(MoneyDetailUtils target, View source) {
    this.target = target;

    target.mMoneyLayoutSubtotal = Utils.findRequiredViewAsType(source, R.id.layout_money_subtotal, "field 'mMoneyLayoutSubtotal'", MoneyLayout.class);
    target.mTvSubtotalLabel = Utils.findRequiredViewAsType(source, R.id.tv_subtotal_label, "field 'mTvSubtotalLabel'", TextView.class);
    target.mTvEstimateFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_estimate_fee_label, "field 'mTvEstimateFeeLabel'", TextView.class);
    target.mTvFreeEstimateFee = Utils.findRequiredViewAsType(source, R.id.tv_estimate_fee, "field 'mTvFreeEstimateFee'", TextView.class);
    target.mLayoutValueEstimateFee = Utils.findRequiredViewAsType(source, R.id.layout_value_estimate_fee, "field 'mLayoutValueEstimateFee'", ViewGroup.class);
    target.mMoneyLayoutEstimateFee = Utils.findRequiredViewAsType(source, R.id.layout_money_estimate_fee, "field 'mMoneyLayoutEstimateFee'", MoneyLayout.class);
    target.mProgressBarEstimateFee = Utils.findRequiredViewAsType(source, R.id.progressbar_estimate_fee, "field 'mProgressBarEstimateFee'", ProgressBar.class);
    target.rvServiceFeeDetail = Utils.findRequiredViewAsType(source, R.id.rv_service_fee_detail, "field 'rvServiceFeeDetail'", RecyclerView.class);
    target.mTvShippingFeeLabel = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee_label, "field 'mTvShippingFeeLabel'", TextView.class);
    target.mTvFreeShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_shipping_fee, "field 'mTvFreeShippingFee'", TextView.class);
    target.mLayoutValueShippingFee = Utils.findRequiredViewAsType(source, R.id.layout_value_shipping_fee, "field 'mLayoutValueShippingFee'", ViewGroup.class);
    target.mMoneyLayoutShippingFee = Utils.findRequiredViewAsType(source, R.id.layout_money_shipping_fee, "field 'mMoneyLayoutShippingFee'", MoneyLayout.class);
    target.mProgressBarShippingFee = Utils.findRequiredViewAsType(source, R.id.progressbar_shipping_fee, "field 'mProgressBarShippingFee'", ProgressBar.class);
    target.rvShippingFeeDetail = Utils.findRequiredViewAsType(source, R.id.rv_shipping_fee_detail, "field 'rvShippingFeeDetail'", RecyclerView.class);
    target.mLayoutCredit = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'mLayoutCredit'", ViewGroup.class);
    target.mMoneyLayoutCredit = Utils.findRequiredViewAsType(source, R.id.layout_money_credit, "field 'mMoneyLayoutCredit'", MoneyLayout.class);
    target.rvCreditDetail = Utils.findRequiredViewAsType(source, R.id.rv_credit_detail, "field 'rvCreditDetail'", RecyclerView.class);
    target.mLayoutCreditFee = Utils.findRequiredViewAsType(source, R.id.layout_credit_fee, "field 'mLayoutCreditFee'", ViewGroup.class);
    target.mMoneyLayoutCreditFee = Utils.findRequiredViewAsType(source, R.id.layout_money_credit_fee, "field 'mMoneyLayoutCreditFee'", MoneyLayout.class);
    target.rvCreditFeeDetail = Utils.findRequiredViewAsType(source, R.id.rv_credit_fee_detail, "field 'rvCreditFeeDetail'", RecyclerView.class);
    // Looked up without a type, so this field receives a plain View and no cast is checked.
    target.dividerLayoutTotal = Utils.findRequiredView(source, R.id.divider_layout_total, "field 'dividerLayoutTotal'");
    target.layoutMoneyTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'layoutMoneyTotal'", ViewGroup.class);
    target.mMoneyLayoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_money_total, "field 'mMoneyLayoutTotal'", MoneyLayout.class);
    // Unlike the ViewGroup-typed containers above, the close-button container must be a
    // LinearLayout or the cast check fails.
    target.layoutCloseButton = Utils.findRequiredViewAsType(source, R.id.layout_close_button, "field 'layoutCloseButton'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MoneyDetailUtils target = this.target;
    // A binding can be cleared only once; a repeated call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so even if clearing is interrupted,
    // a later unbind still reports the binding as cleared.
    this.target = null;

    // Setting each field to null means the target no longer refers to the views after the binding
    // is released; any code that touches these fields afterwards must expect null.
    target.mMoneyLayoutSubtotal = null;
    target.mTvSubtotalLabel = null;
    target.mTvEstimateFeeLabel = null;
    target.mTvFreeEstimateFee = null;
    target.mLayoutValueEstimateFee = null;
    target.mMoneyLayoutEstimateFee = null;
    target.mProgressBarEstimateFee = null;
    target.rvServiceFeeDetail = null;
    target.mTvShippingFeeLabel = null;
    target.mTvFreeShippingFee = null;
    target.mLayoutValueShippingFee = null;
    target.mMoneyLayoutShippingFee = null;
    target.mProgressBarShippingFee = null;
    target.rvShippingFeeDetail = null;
    target.mLayoutCredit = null;
    target.mMoneyLayoutCredit = null;
    target.rvCreditDetail = null;
    target.mLayoutCreditFee = null;
    target.mMoneyLayoutCreditFee = null;
    target.rvCreditFeeDetail = null;
    target.dividerLayoutTotal = null;
    target.layoutMoneyTotal = null;
    target.mMoneyLayoutTotal = null;
    target.layoutCloseButton = null;
  }
}
