/*
 * Fills the step-one fragment's view fields from its inflated layout and clears them on unbind.
 * The fields cover loading state, the promo code entry and its result, and a radio group of
 * payment options, each paired with an info layout. They also cover stored card details, the
 * credit checkbox and the policy text. Every lookup is required, so a layout without one of these
 * ids, or with a view of another type, fails at bind time.
 */
package com.lorvefen.choppvn.gui.fragment.checkout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lorvefen.choppvn.R;

public class FragCheckOutStepOne_ViewBinding implements Unbinder {
  private FragCheckOutStepOne target;

  /**
   * Each lookup passes the field's name, so an error for a missing or mistyped view names the
   * field that needs it.
   */
  public FragCheckOutStepOne_ViewBinding(FragCheckOutStepOne target, View source) {
    this.target = target;

    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'mProgressBar'", ProgressBar.class);
    target.mLayoutMainData = Utils.findRequiredViewAsType(source, R.id.layout_main_data, "field 'mLayoutMainData'", ScrollView.class);
    target.mEdtPromoCode = Utils.findRequiredViewAsType(source, R.id.edt_promo_code, "field 'mEdtPromoCode'", EditText.class);
    target.ivValidPromo = Utils.findRequiredViewAsType(source, R.id.iv_valid_promo, "field 'ivValidPromo'", ImageView.class);
    target.tvPromoMsg = Utils.findRequiredViewAsType(source, R.id.tv_promo_msg, "field 'tvPromoMsg'", TextView.class);
    // The radio group and each of its buttons are bound separately. Each button is followed by the
    // layout and text that belong to that option.
    target.rgPaymentOption = Utils.findRequiredViewAsType(source, R.id.rg_payment_option, "field 'rgPaymentOption'", RadioGroup.class);
    target.mRdCOD = Utils.findRequiredViewAsType(source, R.id.rd_cod, "field 'mRdCOD'", RadioButton.class);
    target.llCODInfo = Utils.findRequiredViewAsType(source, R.id.ll_cod_info, "field 'llCODInfo'", LinearLayout.class);
    target.tvCODInfo = Utils.findRequiredViewAsType(source, R.id.tv_cod_info, "field 'tvCODInfo'", TextView.class);
    target.mRdBank = Utils.findRequiredViewAsType(source, R.id.rd_bank, "field 'mRdBank'", RadioButton.class);
    target.llBankInfo = Utils.findRequiredViewAsType(source, R.id.ll_bank_info, "field 'llBankInfo'", LinearLayout.class);
    target.mRdCard = Utils.findRequiredViewAsType(source, R.id.rd_card, "field 'mRdCard'", RadioButton.class);
    // The card fields use ids without the ll_ or tv_ prefixes: card_info, end_number and
    // payment_fee feed llCardInfo, tvCardEndNumber and tvCardPaymentFee.
    target.llCardInfo = Utils.findRequiredViewAsType(source, R.id.card_info, "field 'llCardInfo'", LinearLayout.class);
    target.tvCardEndNumber = Utils.findRequiredViewAsType(source, R.id.end_number, "field 'tvCardEndNumber'", TextView.class);
    target.tvCardPaymentFee = Utils.findRequiredViewAsType(source, R.id.payment_fee, "field 'tvCardPaymentFee'", TextView.class);
    target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bank_info, "field 'tvBankInfo'", TextView.class);
    // The id ll_card_disable_description is stored as llCardDescription, which drops "disable"
    // from the name.
    target.llCardDescription = Utils.findRequiredViewAsType(source, R.id.ll_card_disable_description, "field 'llCardDescription'", LinearLayout.class);
    target.tvCardDisableDescription = Utils.findRequiredViewAsType(source, R.id.tv_card_disable_description, "field 'tvCardDisableDescription'", TextView.class);
    target.mRdZaloPay = Utils.findRequiredViewAsType(source, R.id.rd_zalopay, "field 'mRdZaloPay'", RadioButton.class);
    target.llZaloPayInfo = Utils.findRequiredViewAsType(source, R.id.ll_zalopay_info, "field 'llZaloPayInfo'", LinearLayout.class);
    target.tvZaloPayInfo = Utils.findRequiredViewAsType(source, R.id.tv_zalopay_info, "field 'tvZaloPayInfo'", TextView.class);
    // The credit-use layout, its checkbox and the wallet text are bound as separate fields.
    target.llCreditUse = Utils.findRequiredViewAsType(source, R.id.layout_credit_use, "field 'llCreditUse'", LinearLayout.class);
    target.checkBoxCreditUse = Utils.findRequiredViewAsType(source, R.id.checkbox_credit_use, "field 'checkBoxCreditUse'", CheckBox.class);
    target.tvLorvefenWallet = Utils.findRequiredViewAsType(source, R.id.tv_lorvefen_wallet, "field 'tvLorvefenWallet'", TextView.class);
    target.tvPolicyAgreement = Utils.findRequiredViewAsType(source, R.id.tv_policy_agreement, "field 'tvPolicyAgreement'", TextView.class);
  }

  @Override
  public void unbind() {
    FragCheckOutStepOne target = this.target;
    // A second call throws, because target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment holds no views after
    // unbind. A new bound field must be added in both places.
    target.mProgressBar = null;
    target.mLayoutMainData = null;
    target.mEdtPromoCode = null;
    target.ivValidPromo = null;
    target.tvPromoMsg = null;
    target.rgPaymentOption = null;
    target.mRdCOD = null;
    target.llCODInfo = null;
    target.tvCODInfo = null;
    target.mRdBank = null;
    target.llBankInfo = null;
    target.mRdCard = null;
    target.llCardInfo = null;
    target.tvCardEndNumber = null;
    target.tvCardPaymentFee = null;
    target.tvBankInfo = null;
    target.llCardDescription = null;
    target.tvCardDisableDescription = null;
    target.mRdZaloPay = null;
    target.llZaloPayInfo = null;
    target.tvZaloPayInfo = null;
    target.llCreditUse = null;
    target.checkBoxCreditUse = null;
    target.tvLorvefenWallet = null;
    target.tvPolicyAgreement = null;
  }
}
