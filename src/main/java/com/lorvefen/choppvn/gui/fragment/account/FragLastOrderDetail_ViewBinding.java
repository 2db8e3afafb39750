/*
 * Looks up every view the fragment declares with BindView in the inflated layout and stores it in
 * the matching field, then clears those fields again on unbind. The constructor runs on the view
 * returned by the inflater, before the fragment uses any of these fields. unbind nulls them all
 * and may run only once per binding.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;

public class FragLastOrderDetail_ViewBinding implements Unbinder {
    /**
     * Holds the fragment between binding and unbind; null marks the binding as cleared.
     */
    private FragLastOrderDetail target;

    /**
     * Each findRequiredViewAsType call finds one id in source and casts it to the given type. The
     * quoted field description goes into the error thrown when the view is missing or has another
     * type, so a layout mismatch shows up at bind time rather than as a later null.
     */
    public FragLastOrderDetail_ViewBinding(FragLastOrderDetail target, View source) {
        this.target = target;

        target.mMoneyLayoutSubTotal = Utils.findRequiredViewAsType(source, R.id.layout_money_subtotal, "field 'mMoneyLayoutSubTotal'", MoneyLayout.class);
        target.mMoneyLayoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_money_total, "field 'mMoneyLayoutTotal'", MoneyLayout.class);
        target.mMoneyLayoutEstimateFee = Utils.findRequiredViewAsType(source, R.id.layout_money_estimate_fee, "field 'mMoneyLayoutEstimateFee'", MoneyLayout.class);
        target.mMoneyLayoutCredit = Utils.findRequiredViewAsType(source, R.id.layout_money_credit, "field 'mMoneyLayoutCredit'", MoneyLayout.class);
        target.mLayoutCredit = Utils.findRequiredViewAsType(source, R.id.layout_credit, "field 'mLayoutCredit'", ViewGroup.class);
        target.mTvFREEEstimateFee = Utils.findRequiredViewAsType(source, R.id.tv_estimate_fee, "field 'mTvFREEEstimateFee'", TextView.class);
        target.mLayoutValueEstimateFee = Utils.findRequiredViewAsType(source, R.id.layout_value_estimate_fee, "field 'mLayoutValueEstimateFee'", ViewGroup.class);
        target.mLayoutTotal = Utils.findRequiredViewAsType(source, R.id.layout_total, "field 'mLayoutTotal'", ViewGroup.class);
        target.ivBillingIcon = Utils.findRequiredViewAsType(source, R.id.iv_billing_ic, "field 'ivBillingIcon'", ImageView.class);
        target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvStatus'", TextView.class);
        target.mTvEstimateTime = Utils.findRequiredViewAsType(source, R.id.tv_order_estimated_delivery_time, "field 'mTvEstimateTime'", TextView.class);
        target.mTvRecipient = Utils.findRequiredViewAsType(source, R.id.tv_order_recipient, "field 'mTvRecipient'", TextView.class);
        target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_order_phone, "field 'mTvPhone'", TextView.class);
        target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'mTvAddress'", TextView.class);
        target.mLayoutData = Utils.findRequiredViewAsType(source, R.id.layout_data, "field 'mLayoutData'", ViewGroup.class);
        target.mLayoutRoot = Utils.findRequiredViewAsType(source, R.id.layout_root, "field 'mLayoutRoot'", ViewGroup.class);
        target.mLayoutRootSummary = Utils.findRequiredViewAsType(source, R.id.root_money_summary, "field 'mLayoutRootSummary'", ViewGroup.class);
        target.mLvCart = Utils.findRequiredViewAsType(source, R.id.lv_your_cart, "field 'mLvCart'", ListView.class);
        target.btnReadd = Utils.findRequiredViewAsType(source, R.id.btn_readd, "field 'btnReadd'", Button.class);
    }

    /**
     * Detaches this binding from the fragment first, so a second call finds target null and throws
     * instead of clearing twice.
     */
    @Override
    public void unbind() {
        FragLastOrderDetail target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every field drops the fragment's references to the old view tree. Any fragment
        // code that runs after this sees null views.
        target.mMoneyLayoutSubTotal = null;
        target.mMoneyLayoutTotal = null;
        target.mMoneyLayoutEstimateFee = null;
        target.mMoneyLayoutCredit = null;
        target.mLayoutCredit = null;
        target.mTvFREEEstimateFee = null;
        target.mLayoutValueEstimateFee = null;
        target.mLayoutTotal = null;
        target.ivBillingIcon = null;
        target.mTvStatus = null;
        target.mTvEstimateTime = null;
        target.mTvRecipient = null;
        target.mTvPhone = null;
        target.mTvAddress = null;
        target.mLayoutData = null;
        target.mLayoutRoot = null;
        target.mLayoutRootSummary = null;
        target.mLvCart = null;
        target.btnReadd = null;
    }
}
