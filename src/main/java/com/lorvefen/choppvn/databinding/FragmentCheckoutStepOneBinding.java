/*
 * Binds the fragment_checkout_step_one layout to typed fields. inflate builds the tree and passes
 * its root to bind. bind looks up twenty-six child views by id, one after another in a fixed
 * order, and throws at the first one that is absent. If all are present, they and the FrameLayout
 * root go to the private constructor and are kept in final fields. The binding itself holds no
 * state beyond these references.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.EditTextFontLato;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class FragmentCheckoutStepOneBinding implements ViewBinding {
  /**
   * Root of the bound tree; because bind casts it, the layout's root element must be a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout cardInfo;

  @NonNull
  public final CheckBox checkboxCreditUse;

  @NonNull
  public final EditTextFontLato edtPromoCode;

  /**
   * endNumber and paymentFee are plain TextView fields, while the other text views here use the
   * custom TVFontLato class.
   */
  @NonNull
  public final TextView endNumber;

  @NonNull
  public final ImageView ivValidPromo;

  @NonNull
  public final LinearLayout layoutCreditUse;

  @NonNull
  public final LinearLayout layoutMain;

  @NonNull
  public final ScrollView layoutMainData;

  @NonNull
  public final LinearLayout llBankInfo;

  @NonNull
  public final LinearLayout llCardDisableDescription;

  @NonNull
  public final LinearLayout llCodInfo;

  @NonNull
  public final LinearLayout llZalopayInfo;

  @NonNull
  public final TextView paymentFee;

  /**
   * The four RadioButton fields and rgPaymentOption are bound separately, so code can reach each
   * button directly without searching the group.
   */
  @NonNull
  public final RadioButton rdBank;

  @NonNull
  public final RadioButton rdCard;

  @NonNull
  public final RadioButton rdCod;

  @NonNull
  public final RadioButton rdZalopay;

  @NonNull
  public final RadioGroup rgPaymentOption;

  @NonNull
  public final TVFontLato tvBankInfo;

  @NonNull
  public final TVFontLato tvCardDisableDescription;

  @NonNull
  public final TVFontLato tvLorvefenWallet;

  @NonNull
  public final TVFontLato tvCodInfo;

  @NonNull
  public final TVFontLato tvCreditUse;

  @NonNull
  public final TVFontLato tvPolicyAgreement;

  @NonNull
  public final TVFontLato tvPromoMsg;

  @NonNull
  public final TVFontLato tvZalopayInfo;

  /**
   * With twenty-seven parameters and many shared types, the order must match the call in bind
   * exactly; swapping two LinearLayout or two RadioButton arguments would compile but leave fields
   * pointing at the wrong views.
   */
  private FragmentCheckoutStepOneBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout cardInfo, @NonNull CheckBox checkboxCreditUse,
      @NonNull EditTextFontLato edtPromoCode, @NonNull TextView endNumber,
      @NonNull ImageView ivValidPromo, @NonNull LinearLayout layoutCreditUse,
      @NonNull LinearLayout layoutMain, @NonNull ScrollView layoutMainData,
      @NonNull LinearLayout llBankInfo, @NonNull LinearLayout llCardDisableDescription,
      @NonNull LinearLayout llCodInfo, @NonNull LinearLayout llZalopayInfo,
      @NonNull TextView paymentFee, @NonNull RadioButton rdBank, @NonNull RadioButton rdCard,
      @NonNull RadioButton rdCod, @NonNull RadioButton rdZalopay,
      @NonNull RadioGroup rgPaymentOption, @NonNull TVFontLato tvBankInfo,
      @NonNull TVFontLato tvCardDisableDescription, @NonNull TVFontLato tvLorvefenWallet,
      @NonNull TVFontLato tvCodInfo, @NonNull TVFontLato tvCreditUse,
      @NonNull TVFontLato tvPolicyAgreement, @NonNull TVFontLato tvPromoMsg,
      @NonNull TVFontLato tvZalopayInfo) {
    this.rootView = rootView;
    this.cardInfo = cardInfo;
    this.checkboxCreditUse = checkboxCreditUse;
    this.edtPromoCode = edtPromoCode;
    this.endNumber = endNumber;
    this.ivValidPromo = ivValidPromo;
    this.layoutCreditUse = layoutCreditUse;
    this.layoutMain = layoutMain;
    this.layoutMainData = layoutMainData;
    this.llBankInfo = llBankInfo;
    this.llCardDisableDescription = llCardDisableDescription;
    this.llCodInfo = llCodInfo;
    this.llZalopayInfo = llZalopayInfo;
    this.paymentFee = paymentFee;
    this.rdBank = rdBank;
    this.rdCard = rdCard;
    this.rdCod = rdCod;
    this.rdZalopay = rdZalopay;
    this.rgPaymentOption = rgPaymentOption;
    this.tvBankInfo = tvBankInfo;
    this.tvCardDisableDescription = tvCardDisableDescription;
    this.tvLorvefenWallet = tvLorvefenWallet;
    this.tvCodInfo = tvCodInfo;
    this.tvCreditUse = tvCreditUse;
    this.tvPolicyAgreement = tvPolicyAgreement;
    this.tvPromoMsg = tvPromoMsg;
    this.tvZalopayInfo = tvZalopayInfo;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and does not attach, so the root has no parent layout params until the
   * caller adds getRoot to a container.
   */
  @NonNull
  public static FragmentCheckoutStepOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentCheckoutStepOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false leaves attaching to the next step, so the root is never added twice; a non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_checkout_step_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCheckoutStepOneBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a jump target: each failed lookup breaks out with id holding the view
    // that was absent, and the return below runs only when all twenty-six lookups succeed.
    missingId: {
      // Example: if card_info and checkbox_credit_use are found but edt_promo_code is not, id
      // equals R.id.edt_promo_code at the break, so the exception names that view and no later
      // lookups run.
      id = R.id.card_info;
      LinearLayout cardInfo = rootView.findViewById(id);
      if (cardInfo == null) {
        break missingId;
      }

      id = R.id.checkbox_credit_use;
      CheckBox checkboxCreditUse = rootView.findViewById(id);
      if (checkboxCreditUse == null) {
        break missingId;
      }

      id = R.id.edt_promo_code;
      EditTextFontLato edtPromoCode = rootView.findViewById(id);
      if (edtPromoCode == null) {
        break missingId;
      }

      id = R.id.end_number;
      // The generic findViewById result is cast to the local's type, so a view with this id but a
      // different class throws ClassCastException here instead of returning null.
      TextView endNumber = rootView.findViewById(id);
      if (endNumber == null) {
        break missingId;
      }

      // Stored as a plain ImageView, so it offers only ImageView methods to callers.
      id = R.id.iv_valid_promo;
      ImageView ivValidPromo = rootView.findViewById(id);
      if (ivValidPromo == null) {
        break missingId;
      }

      id = R.id.layout_credit_use;
      LinearLayout layoutCreditUse = rootView.findViewById(id);
      if (layoutCreditUse == null) {
        break missingId;
      }

      id = R.id.layout_main;
      LinearLayout layoutMain = rootView.findViewById(id);
      if (layoutMain == null) {
        break missingId;
      }

      id = R.id.layout_main_data;
      ScrollView layoutMainData = rootView.findViewById(id);
      if (layoutMainData == null) {
        break missingId;
      }

      id = R.id.ll_bank_info;
      LinearLayout llBankInfo = rootView.findViewById(id);
      if (llBankInfo == null) {
        break missingId;
      }

      id = R.id.ll_card_disable_description;
      LinearLayout llCardDisableDescription = rootView.findViewById(id);
      if (llCardDisableDescription == null) {
        break missingId;
      }

      id = R.id.ll_cod_info;
      LinearLayout llCodInfo = rootView.findViewById(id);
      if (llCodInfo == null) {
        break missingId;
      }

      id = R.id.ll_zalopay_info;
      LinearLayout llZalopayInfo = rootView.findViewById(id);
      if (llZalopayInfo == null) {
        break missingId;
      }

      id = R.id.payment_fee;
      TextView paymentFee = rootView.findViewById(id);
      if (paymentFee == null) {
        break missingId;
      }

      // The button lookups do not check that these views sit inside rgPaymentOption; each is found
      // anywhere under the root.
      id = R.id.rd_bank;
      RadioButton rdBank = rootView.findViewById(id);
      if (rdBank == null) {
        break missingId;
      }

      id = R.id.rd_card;
      RadioButton rdCard = rootView.findViewById(id);
      if (rdCard == null) {
        break missingId;
      }

      id = R.id.rd_cod;
      RadioButton rdCod = rootView.findViewById(id);
      if (rdCod == null) {
        break missingId;
      }

      id = R.id.rd_zalopay;
      RadioButton rdZalopay = rootView.findViewById(id);
      if (rdZalopay == null) {
        break missingId;
      }

      // Looked up after its buttons; if the group alone were absent, every lookup before it would
      // already have run and succeeded.
      id = R.id.rg_payment_option;
      RadioGroup rgPaymentOption = rootView.findViewById(id);
      if (rgPaymentOption == null) {
        break missingId;
      }

      id = R.id.tv_bank_info;
      TVFontLato tvBankInfo = rootView.findViewById(id);
      if (tvBankInfo == null) {
        break missingId;
      }

      id = R.id.tv_card_disable_description;
      TVFontLato tvCardDisableDescription = rootView.findViewById(id);
      if (tvCardDisableDescription == null) {
        break missingId;
      }

      // Like the other custom text view lookups, this fails with ClassCastException rather than a
      // null if the view with this id has a different class.
      id = R.id.tv_lorvefen_wallet;
      TVFontLato tvLorvefenWallet = rootView.findViewById(id);
      if (tvLorvefenWallet == null) {
        break missingId;
      }

      id = R.id.tv_cod_info;
      TVFontLato tvCodInfo = rootView.findViewById(id);
      if (tvCodInfo == null) {
        break missingId;
      }

      id = R.id.tv_credit_use;
      TVFontLato tvCreditUse = rootView.findViewById(id);
      if (tvCreditUse == null) {
        break missingId;
      }

      id = R.id.tv_policy_agreement;
      TVFontLato tvPolicyAgreement = rootView.findViewById(id);
      if (tvPolicyAgreement == null) {
        break missingId;
      }

      id = R.id.tv_promo_msg;
      TVFontLato tvPromoMsg = rootView.findViewById(id);
      if (tvPromoMsg == null) {
        break missingId;
      }

      id = R.id.tv_zalopay_info;
      TVFontLato tvZalopayInfo = rootView.findViewById(id);
      if (tvZalopayInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root element is not a FrameLayout; the arguments
      // must follow the constructor's parameter order.
      return new FragmentCheckoutStepOneBinding((FrameLayout) rootView, cardInfo, checkboxCreditUse,
          edtPromoCode, endNumber, ivValidPromo, layoutCreditUse, layoutMain, layoutMainData,
          llBankInfo, llCardDisableDescription, llCodInfo, llZalopayInfo, paymentFee, rdBank, rdCard,
          rdCod, rdZalopay, rgPaymentOption, tvBankInfo, tvCardDisableDescription, tvLorvefenWallet,
          tvCodInfo, tvCreditUse, tvPolicyAgreement, tvPromoMsg, tvZalopayInfo);
    }
    // getResourceName turns the failed id into its package:type/entry name, so the message points
    // to the exact view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
