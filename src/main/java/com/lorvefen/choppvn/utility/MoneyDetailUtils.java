/*
 * Fills the money rows of a billing summary (subtotal, service fee, shipping fee, credits, card
 * fee, total) in views that ButterKnife binds when the object is built. The figures come from a
 * server response in updateBillingDetails, or from a local estimate in updateMoneyDetail and
 * estimateBillingDetails. The local estimate uses the global settings, the cart items and the
 * static credit values in SingleTon. When not estimating credits, both estimate methods read
 * SingleTon.creditUse and then reset it to zero, so only the first such call after it is set sees
 * the value. updateBillingDetails and updateMoneyDetail post their work to the UI thread, while
 * estimateBillingDetails touches the views on the caller's thread and returns the computed
 * figures.
 */
package com.lorvefen.choppvn.utility;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart;
import com.lorvefen.choppvn.gui.adapter.AdapterServiceFeeDetail;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.model.UserProfileModel;

import java.util.ArrayList;
import java.util.List;
import com.lorvefen.choppvn.constant.Constant;

public class MoneyDetailUtils {
    private static final String TAG = "MoneyDetailUtils";
    /**
     * Shows the service fee amount; it takes turns with mTvFreeEstimateFee, so exactly one of the
     * two is visible after any update.
     */
    @BindView(R.id.layout_money_estimate_fee)
    public MoneyLayout mMoneyLayoutEstimateFee;
    @BindView(R.id.layout_value_estimate_fee)
    public ViewGroup mLayoutValueEstimateFee;
    /**
     * Container for the credit row; every update method hides it when the credit amount is zero or
     * less.
     */
    @BindView(R.id.layout_credit)
    public ViewGroup mLayoutCredit;
    @BindView(R.id.layout_money_credit)
    public MoneyLayout mMoneyLayoutCredit;
    /**
     * Shown in place of the fee amount when the fee is zero or less.
     */
    @BindView(R.id.tv_estimate_fee)
    public TextView mTvFreeEstimateFee;
    @BindView(R.id.layout_total)
    public ViewGroup layoutMoneyTotal;
    @BindView(R.id.progressbar_estimate_fee)
    public ProgressBar mProgressBarEstimateFee;
    @BindView(R.id.progressbar_shipping_fee)
    public ProgressBar mProgressBarShippingFee;
    @BindView(R.id.tv_estimate_fee_label)
    public TextView mTvEstimateFeeLabel;
    @BindView(R.id.tv_shipping_fee_label)
    public TextView mTvShippingFeeLabel;
    @BindView(R.id.tv_subtotal_label)
    public TextView mTvSubtotalLabel;
    @BindView(R.id.rv_service_fee_detail)
    public RecyclerView rvServiceFeeDetail;
    @BindView(R.id.rv_shipping_fee_detail)
    public RecyclerView rvShippingFeeDetail;
    @BindView(R.id.rv_credit_detail)
    public RecyclerView rvCreditDetail;
    @BindView(R.id.divider_layout_total)
    public View dividerLayoutTotal;
    /**
     * Package-private, unlike the other bindings; only hideCloseButton uses it.
     */
    @BindView(R.id.layout_close_button)
    LinearLayout layoutCloseButton;
    @BindView(R.id.layout_money_total)
    public MoneyLayout mMoneyLayoutTotal;
    @BindView(R.id.layout_money_shipping_fee)
    public MoneyLayout mMoneyLayoutShippingFee;
    @BindView(R.id.layout_value_shipping_fee)
    public ViewGroup mLayoutValueShippingFee;
    /**
     * Shown in place of the shipping amount when the shipping fee from the response is zero or
     * less.
     */
    @BindView(R.id.tv_shipping_fee)
    public TextView mTvFreeShippingFee;
    @BindView(R.id.layout_money_subtotal)
    public MoneyLayout mMoneyLayoutSubtotal;
    @BindView(R.id.layout_credit_fee)
    public ViewGroup mLayoutCreditFee;
    @BindView(R.id.layout_money_credit_fee)
    public MoneyLayout mMoneyLayoutCreditFee;
    @BindView(R.id.rv_credit_fee_detail)
    public RecyclerView rvCreditFeeDetail;
    /**
     * Supplies string resources and runOnUiThread; updateBillingDetails skips all work when it is
     * null, the other methods assume it is set.
     */
    private Activity mActivity;

    /**
     * Binds the annotated fields inside the given view, for layouts that are not the activity's
     * own content.
     */
    public MoneyDetailUtils(Activity mActivity, View view) {
        this.mActivity = mActivity;
        bindView(view);
    }

    /**
     * Binds the annotated fields against the activity's content view, so its layout must contain
     * every bound id.
     */
    public MoneyDetailUtils(Activity mActivity) {
        this.mActivity = mActivity;
        bindView(mActivity);
    }

    private void bindView(Activity activity) {
        ButterKnife.bind(this, activity);
    }

    private void bindView(View view) {
        ButterKnife.bind(this, view);
    }

    /**
     * Builds the service-fee label from a store count, e.g. 3 gives "<service fee> (3 <stores>)",
     * 1 gives the singular word, and 0 or any negative count falls to the else branch and shows
     * "(0 <store>)".
     */
    public void updateServiceFeeLabel(int serviceNumber) {
        String service_fee = mActivity.getString(R.string.service_fee);
        String shipping_fee = mActivity.getString(R.string.estimated_shipping_fee);
        if (serviceNumber > 1) {
            String addString = String.valueOf(serviceNumber) + " " + mActivity.getResources().getString(R.string.stores);
            mTvEstimateFeeLabel.setText(service_fee + " (" + addString + ")");
        } else if (serviceNumber == 1)
            mTvEstimateFeeLabel.setText(service_fee + " (1 " + mActivity.getResources().getString(R.string.store) + ")");
        else {
            mTvEstimateFeeLabel.setText(service_fee + " (0 " + mActivity.getResources().getString(R.string.store) + ")");
        }

        // The shipping label is reset to the plain estimated-shipping text on every call, whatever
        // the count.
        mTvShippingFeeLabel.setText(shipping_fee);
    }

    /**
     * Copies the figures of a server fee response into the views on the UI thread, and returns
     * without doing anything if the activity or the response is null. productList is read inside
     * the try, so a null list ends the update there with only a printed stack trace.
     */
    public void updateBillingDetails(final Context context, final ServiceFeeResponseModel serviceFeeResponseModel, final List<CartItemModel> productList) {

        if (mActivity != null && serviceFeeResponseModel != null) {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The choice between setValueNoFree and setValue depends only on whether
                        // the cart list is empty; the same rule is used for the subtotal below.
                        if (productList.isEmpty())
                            mMoneyLayoutTotal.setValueNoFree(serviceFeeResponseModel.getTotal());
                        else
                            mMoneyLayoutTotal.setValue(serviceFeeResponseModel.getTotal());

                        if (productList.isEmpty())
                            mMoneyLayoutSubtotal.setValueNoFree(serviceFeeResponseModel.getSubtotal());
                        else
                            mMoneyLayoutSubtotal.setValue(serviceFeeResponseModel.getSubtotal());

                        // The label counts cart entries, not quantities; 0 and 1 both use the
                        // singular word, e.g. 0 gives "<sub total> (0 <product>)".
                        int subTotal = productList.size();
                        if (subTotal > 1) {
                            String addString = String.valueOf(subTotal) + " " + mActivity.getResources().getString(R.string.products);
                            mTvSubtotalLabel.setText(mActivity.getString(R.string.sub_total) + " (" + addString + ")");
                        } else {
                            String addString = String.valueOf(subTotal) + " " + mActivity.getResources().getString(R.string.product);
                            mTvSubtotalLabel.setText(mActivity.getString(R.string.sub_total) + " (" + addString + ")");
                        }

                        // A fee above zero shows the amount; zero or a negative fee hides it and
                        // shows the free text instead.
                        double serviceFee = serviceFeeResponseModel.getServiceFee();
                        if (serviceFee > 0) {
                            mMoneyLayoutEstimateFee.setValue(serviceFee);
                            mMoneyLayoutEstimateFee.setVisibility(View.VISIBLE);
                            mTvFreeEstimateFee.setVisibility(View.GONE);
                        } else {
                            mMoneyLayoutEstimateFee.setVisibility(View.GONE);
                            mTvFreeEstimateFee.setVisibility(View.VISIBLE);
                        }

                        // When the response carries per-store fee lines, the label is rebuilt from
                        // the stored checkout store count, overriding anything
                        // updateServiceFeeLabel set earlier; a count of 1 or less is always shown
                        // as "1 <store>".
                        ArrayList<ServiceFeeResponseModel.ServiceFeeDetail> serviceFeeDetailList = serviceFeeResponseModel.getServiceFeeDetail();
                        if (serviceFeeDetailList != null && serviceFeeDetailList.size() > 0) {
                            int TOTAL_STORE_CHECKOUT = TempDataDao.getNumberStoreCheckout();
                            if (TOTAL_STORE_CHECKOUT > 1) {
                                String addString = String.valueOf(TOTAL_STORE_CHECKOUT) + " " + mActivity.getResources().getString(R.string.stores);
                                mTvEstimateFeeLabel.setText(mActivity.getString(R.string.service_fee) + " (" + addString + ")");
                            } else
                                mTvEstimateFeeLabel.setText(mActivity.getString(R.string.service_fee) + " (1 " + mActivity.getResources().getString(R.string.store) + ")");
                            // A fresh adapter and layout manager are attached on each call, so
                            // repeated updates replace the list rather than append to it.
                            AdapterServiceFeeDetail adapterServiceFeeDetail = new AdapterServiceFeeDetail(context, serviceFeeDetailList, false);
                            rvServiceFeeDetail.setAdapter(adapterServiceFeeDetail);
                            rvServiceFeeDetail.setLayoutManager(new LinearLayoutManager(context));
                            rvServiceFeeDetail.setNestedScrollingEnabled(true);
                            rvServiceFeeDetail.setVisibility(View.VISIBLE);
                        } else {
                            rvServiceFeeDetail.setVisibility(View.GONE);
                        }

                        final double shippingFee = serviceFeeResponseModel.getShippingFee();
                        if (shippingFee > 0) {
                            mMoneyLayoutShippingFee.setValue(shippingFee);
                            mMoneyLayoutShippingFee.setVisibility(View.VISIBLE);
                            mTvFreeShippingFee.setVisibility(View.GONE);
                        } else {
                            mMoneyLayoutShippingFee.setVisibility(View.GONE);
                            mTvFreeShippingFee.setVisibility(View.VISIBLE);
                        }

                        // Shipping detail lines are shown only when present; otherwise the list is
                        // hidden even if a shipping amount is shown.
                        ArrayList<ServiceFeeResponseModel.ServiceFeeDetail> shippingFeeDetailList = serviceFeeResponseModel.getShippingFeeDetail();
                        if (shippingFeeDetailList != null && shippingFeeDetailList.size() > 0) {
                            AdapterServiceFeeDetail adapterServiceFeeDetail = new AdapterServiceFeeDetail(context, shippingFeeDetailList, false);
                            rvShippingFeeDetail.setAdapter(adapterServiceFeeDetail);
                            rvShippingFeeDetail.setLayoutManager(new LinearLayoutManager(context));
                            rvShippingFeeDetail.setNestedScrollingEnabled(true);
                            rvShippingFeeDetail.setVisibility(View.VISIBLE);
                        } else {
                            rvShippingFeeDetail.setVisibility(View.GONE);
                        }

                        // Credits from the response are shown negated so they read as a deduction,
                        // e.g. 5.0 becomes -5.0.
                        double creditPromo = serviceFeeResponseModel.getCredits();
                        if (creditPromo > 0) {
                            mLayoutCredit.setVisibility(View.VISIBLE);
                            mMoneyLayoutCredit.setValue(-creditPromo);

                            // Bonus-credit lines are only checked when credits are above zero;
                            // when credits are zero the outer layout is hidden and this list's own
                            // visibility is left as it was.
                            ArrayList<ServiceFeeResponseModel.ServiceFeeDetail> shippingCreditsDetailList = serviceFeeResponseModel.getBonusCredits();
                            if (shippingCreditsDetailList != null && shippingCreditsDetailList.size() > 0) {
                                // This is the only detail list built with the adapter flag set to
                                // true.
                                AdapterServiceFeeDetail adapterServiceFeeDetail = new AdapterServiceFeeDetail(context, shippingCreditsDetailList, true);
                                rvCreditDetail.setAdapter(adapterServiceFeeDetail);
                                rvCreditDetail.setLayoutManager(new LinearLayoutManager(context));
                                rvCreditDetail.setNestedScrollingEnabled(true);
                                rvCreditDetail.setVisibility(View.VISIBLE);
                            } else {
                                rvCreditDetail.setVisibility(View.GONE);
                            }
                        } else {
                            mLayoutCredit.setVisibility(View.GONE);
                        }

                        // A card fee above zero shows the row and, if present, its detail lines;
                        // otherwise both the row and the list are hidden.
                        double creditCardFee = serviceFeeResponseModel.getCreditCardFee();
                        if (creditCardFee > 0) {
                            mLayoutCreditFee.setVisibility(View.VISIBLE);
                            mMoneyLayoutCreditFee.setValue(creditCardFee);

                            ArrayList<ServiceFeeResponseModel.ServiceFeeDetail> creditCardFeeDetail = serviceFeeResponseModel.getCreditCardFeeDetail();
                            if (creditCardFeeDetail != null && creditCardFeeDetail.size() > 0) {
                                AdapterServiceFeeDetail adapterServiceFeeDetail = new AdapterServiceFeeDetail(context, creditCardFeeDetail, false);
                                rvCreditFeeDetail.setAdapter(adapterServiceFeeDetail);
                                rvCreditFeeDetail.setLayoutManager(new LinearLayoutManager(context));
                                rvCreditFeeDetail.setNestedScrollingEnabled(true);
                                rvCreditFeeDetail.setVisibility(View.VISIBLE);
                            } else {
                                rvCreditFeeDetail.setVisibility(View.GONE);
                            }
                        } else {
                            mLayoutCreditFee.setVisibility(View.GONE);
                            rvCreditFeeDetail.setVisibility(View.GONE);
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                }
            });
        }
    }

    /**
     * Computes an estimate from the settings and cart and writes it to the views on the UI thread,
     * using the same arithmetic as estimateBillingDetails but returning nothing. The outer try
     * only covers posting the Runnable; failures during the update are caught inside it.
     */
    public void updateMoneyDetail(final UserProfileModel userProfileModel, final List<CartItemModel> mListCartItem, final boolean isEstimateCredit, final boolean isEstimateFee, final Integer TOTAL_STORE_CHECKOUT, final boolean isCreditUsed) {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        // Fee is the base fee plus one extra charge per store beyond the first,
                        // e.g. base 2.0, extra 1.5 and 3 stores give 2.0 + 1.5 * 2 = 5.0. Without
                        // settings it stays 0.
                        SettingModel mSettingModel = MyGlobal.getInstance().getSettingModel();
                        double Fee = 0;
                        if (mSettingModel != null) {
                            Fee = mSettingModel.serviceFee + mSettingModel.feeExtraStore * (TOTAL_STORE_CHECKOUT - 1);
                        }

                        // The subtotal is the sum of each item's subtotal; a null list leaves it
                        // at 0.
                        double subTotalPrice = 0;
                        if (mListCartItem != null) {
                            for (CartItemModel itemModel : mListCartItem) {
                                subTotalPrice = subTotalPrice + itemModel.getSubTotalPrice();
                            }
                        }

                        // In estimate mode the promo credit is the starting point and is zeroed
                        // when there is no profile or profile credits plus promo is not above
                        // zero. A promo below subtotal plus fee may add the profile's credits when
                        // isCreditUsed is true, then is capped at that sum. E.g. subtotal 10, fee
                        // 5, promo 4 and profile credits 20 give 24, capped to 15. A promo already
                        // at or above the cap is kept as is.
                        double credits = 0;
                        if (isEstimateCredit) {
                            credits = SingleTon.creditPromo;
                            if (userProfileModel == null || !(userProfileModel.getCredits() + credits > 0))
                                credits = 0;
                            else {
                                double maxCredit = subTotalPrice + Fee;
                                if (!(credits >= maxCredit)) {
                                    if (isCreditUsed)
                                        credits = credits + userProfileModel.getCredits();
                                    else
                                        credits = credits + 0;
                                    if (credits >= maxCredit)
                                        credits = maxCredit;
                                }
                            }
                        } else {
                            // Outside estimate mode the pending credit is consumed and reset, so a
                            // second call in a row reads 0.
                            credits = SingleTon.creditUse;
                            SingleTon.creditUse = 0;
                        }

                        // The total is computed and shown only in estimate mode and floored at
                        // zero, e.g. 10 + 5 - 20 = -5 shows 0. Otherwise the total view keeps its
                        // previous value.
                        double TotalPrice = 0;
                        if (isEstimateCredit) {
                            TotalPrice = subTotalPrice + Fee - credits;
                            if (TotalPrice < 0)
                                TotalPrice = 0;

                            mMoneyLayoutTotal.setValue(TotalPrice);
                        }
                        dd.v("TotalPrice " + TotalPrice + " subTotalPrice " + subTotalPrice + " Fee " + Fee);

                        mMoneyLayoutSubtotal.setValue(subTotalPrice);
                        // The free text appears only for a non-empty cart; an empty cart with no
                        // fee shows the amount view instead.
                        if (Fee <= Constant.ZERO && !mListCartItem.isEmpty()) {
                            mTvFreeEstimateFee.setVisibility(View.VISIBLE);
                            mMoneyLayoutEstimateFee.setVisibility(View.GONE);
                        } else {
                            mTvFreeEstimateFee.setVisibility(View.GONE);
                            mMoneyLayoutEstimateFee.setVisibility(View.VISIBLE);
                        }

                        // The fee value is written even when its view has just been hidden, so it
                        // is current if shown later.
                        mMoneyLayoutEstimateFee.setValue(Fee);
                        // Credits are written as a positive amount here, unlike
                        // updateBillingDetails, which negates them.
                        mMoneyLayoutCredit.setValue(credits);

                        if (credits <= Constant.ZERO)
                            mLayoutCredit.setVisibility(View.GONE);
                        else
                            mLayoutCredit.setVisibility(View.VISIBLE);

                        if (mActivity instanceof ActYourCart) {

                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Runs the same estimate synchronously and also returns it. Because it sets views directly, it
     * must be called on the UI thread. The result is the shared SingleTon response object when one
     * exists, so its fields are overwritten in place; otherwise a new object is returned.
     */
    public ServiceFeeResponseModel estimateBillingDetails(final UserProfileModel userProfileModel, final List<CartItemModel> mListCartItem, final boolean isEstimateCredit, final boolean isEstimateFee, final Integer TOTAL_STORE_CHECKOUT, final boolean isCreditUsed) {
        ServiceFeeResponseModel returnServiceFee = SingleTon.serviceFeeResponseModel != null ? SingleTon.serviceFeeResponseModel
                : new ServiceFeeResponseModel();
        try {
            SettingModel mSettingModel = MyGlobal.getInstance().getSettingModel();
            double Fee = 0;
            if (mSettingModel != null) {
                Fee = mSettingModel.serviceFee + mSettingModel.feeExtraStore * (TOTAL_STORE_CHECKOUT - 1);
            }

            double subTotalPrice = 0;
            if (mListCartItem != null) {
                for (CartItemModel itemModel : mListCartItem) {
                    subTotalPrice = subTotalPrice + itemModel.getSubTotalPrice();
                }
            }

            double credits = 0;
            if (isEstimateCredit) {
                credits = SingleTon.creditPromo;
                if (userProfileModel == null || !(userProfileModel.getCredits() + credits > 0))
                    credits = 0;
                else {
                    double maxCredit = subTotalPrice + Fee;
                    if (!(credits >= maxCredit)) {
                        if (isCreditUsed)
                            credits = credits + userProfileModel.getCredits();
                        else
                            credits = credits + 0;
                        if (credits >= maxCredit)
                            credits = maxCredit;
                    }
                }
            } else {
                credits = SingleTon.creditUse;
                SingleTon.creditUse = 0;
            }

            double TotalPrice = 0;
            if (isEstimateCredit) {
                TotalPrice = subTotalPrice + Fee - credits;
                if (TotalPrice < 0)
                    TotalPrice = 0;

                mMoneyLayoutTotal.setValue(TotalPrice);
            }

            mMoneyLayoutSubtotal.setValue(subTotalPrice);
            // Unlike updateMoneyDetail, the free text here depends only on the fee, not on whether
            // the cart is empty.
            if (Fee <= Constant.ZERO) {
                mTvFreeEstimateFee.setVisibility(View.VISIBLE);
                mMoneyLayoutEstimateFee.setVisibility(View.GONE);
            } else {
                mTvFreeEstimateFee.setVisibility(View.GONE);
                mMoneyLayoutEstimateFee.setVisibility(View.VISIBLE);
            }

            mMoneyLayoutEstimateFee.setValue(Fee);
            mMoneyLayoutCredit.setValue(credits);

            if (credits <= Constant.ZERO)
                mLayoutCredit.setVisibility(View.GONE);
            else
                mLayoutCredit.setVisibility(View.VISIBLE);

            if (mActivity instanceof ActYourCart) {

            }

            // These assignments come last, so if any earlier step throws, the returned object
            // keeps its previous or default values. Shipping is always set to 0.0 because the
            // estimate has no shipping component.
            returnServiceFee.total = TotalPrice;
            returnServiceFee.subtotal = subTotalPrice;
            returnServiceFee.serviceFee = Fee;
            returnServiceFee.shippingFee = 0.0;
            returnServiceFee.credits = credits;
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return returnServiceFee;
    }

    /**
     * Hides the close-button row; it is never shown again by this class.
     */
    public void hideCloseButton() {
        layoutCloseButton.setVisibility(View.GONE);
    }

}
