/*
 * initView draws the payment methods from SingleTon's list, attaches the listeners and then checks
 * a default method. Every checked method is written into the host's mCheckoutSavedObject.
 * checkPromoCode sends one request at a time, guarded by mIsCheckingPromo. mGoNextAfterPromo
 * remembers a Next press made while a check is running. orderPromoteCode changes only on the
 * server's answer. The host drives the step through onNextClicked, which may open the address step
 * at once or only after a promo check succeeds.
 */
package com.lorvefen.choppvn.gui.fragment.checkout;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel;
import com.lorvefen.choppvn.api.model.response.CheckPromoteCodeResponse;
import com.lorvefen.choppvn.api.model.retrofit.PaymentOption;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.CheckoutSavedObject;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.dd;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Step one of checkout: the payment method (cash, bank transfer, card, ZaloPay) among the options
 * the server allows for this cart, a promo code checked with the server, and paying with the
 * wallet's credits.
 */
public class FragCheckOutStepOne extends FragCheckOutBase {

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;
    @BindView(R.id.layout_main_data)
    ScrollView mLayoutMainData;
    @BindView(R.id.edt_promo_code)
    EditText mEdtPromoCode;
    @BindView(R.id.iv_valid_promo)
    ImageView ivValidPromo;
    @BindView(R.id.tv_promo_msg)
    TextView tvPromoMsg;
    @BindView(R.id.rg_payment_option)
    RadioGroup rgPaymentOption;
    @BindView(R.id.rd_cod)
    RadioButton mRdCOD;
    @BindView(R.id.ll_cod_info)
    LinearLayout llCODInfo;
    @BindView(R.id.tv_cod_info)
    TextView tvCODInfo;
    @BindView(R.id.rd_bank)
    RadioButton mRdBank;
    @BindView(R.id.ll_bank_info)
    LinearLayout llBankInfo;
    @BindView(R.id.rd_card)
    RadioButton mRdCard;
    @BindView(R.id.card_info)
    LinearLayout llCardInfo;
    @BindView(R.id.end_number)
    TextView tvCardEndNumber;
    @BindView(R.id.payment_fee)
    TextView tvCardPaymentFee;
    @BindView(R.id.tv_bank_info)
    TextView tvBankInfo;
    @BindView(R.id.ll_card_disable_description)
    LinearLayout llCardDescription;
    @BindView(R.id.tv_card_disable_description)
    TextView tvCardDisableDescription;
    @BindView(R.id.rd_zalopay)
    RadioButton mRdZaloPay;
    @BindView(R.id.ll_zalopay_info)
    LinearLayout llZaloPayInfo;
    @BindView(R.id.tv_zalopay_info)
    TextView tvZaloPayInfo;
    @BindView(R.id.layout_credit_use)
    LinearLayout llCreditUse;
    @BindView(R.id.checkbox_credit_use)
    CheckBox checkBoxCreditUse;
    @BindView(R.id.tv_lorvefen_wallet)
    TextView tvLorvefenWallet;
    @BindView(R.id.tv_policy_agreement)
    TextView tvPolicyAgreement;

    /**
     * The promo code the server accepted; empty while none is. Only this value goes into the
     * order and the fee request.
     */
    public String orderPromoteCode = "";

    /**
     * True from the moment a promo request is sent until its onResponse or onFailure runs. While
     * it is true, checkPromoCode sends nothing new.
     */
    private boolean mIsCheckingPromo = false;

    /**
     * Set when Next is pressed while a check is already running. Both callbacks read and reset it,
     * so that press opens the next step once, and only if the code is accepted.
     */
    private boolean mGoNextAfterPromo = false;

    public static FragCheckOutStepOne newInstance() {
        FragCheckOutStepOne fragment = new FragCheckOutStepOne();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_checkout_step_one, container, false);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The host's flag makes the screen get tracked once per checkout. The wallet row is
        // redrawn on every resume.
        if (mActCheckout != null && !mActCheckout.getTrackedStep1Payment()) {
            dd.v("track Step 1");
            mActCheckout.setTrackedStep1Payment(true);
            LorvefenTracking.screenCheckoutPayment(getContext());
        }
        drawCreditUse();
    }

    private void initView() {
        mProgressBar.setVisibility(View.GONE);
        mLayoutMainData.setVisibility(View.VISIBLE);
        ivValidPromo.setVisibility(View.GONE);
        tvPromoMsg.setVisibility(View.GONE);

        drawPaymentOptions();
        // The listener is attached before selectDefaultPayment, so checking the default method
        // already runs onPaymentSelected and saves that method.
        rgPaymentOption.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                onPaymentSelected(checkedId);
            }
        });
        selectDefaultPayment();

        checkBoxCreditUse.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mActCheckout != null) {
                    mActCheckout.updateIsCreditUsed(isChecked);
                }
            }
        });

        // Done, Search and Go on the keyboard check the code without moving to the next step.
        mEdtPromoCode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEARCH
                        || actionId == EditorInfo.IME_ACTION_GO) {
                    checkPromoCode(false);
                    return true;
                }
                return false;
            }
        });

        // A promo code from a link is filled in and checked at once.
        String deepLinkPromo = TempDataDao.getKeyDeepLinkPromo();
        if (!TextUtils.isEmpty(deepLinkPromo)) {
            mEdtPromoCode.setText(deepLinkPromo);
            checkPromoCode(false);
        }
    }

    /**
     * Each method shows only when the server lists it, and can be picked only when it is allowed.
     * A card that is not allowed shows the server's reason instead. With no list from the server,
     * the layout's choices stay as they are.
     */
    private void drawPaymentOptions() {
        List<PaymentOption> options = SingleTon.INSTANCE.getPaymentMethods();
        // With no list from the server, every button keeps its layout visibility and text.
        if (options == null) {
            return;
        }
        drawPaymentOption(findOption(options, OrderBaseModel.PAYMENT_TYPE_COD), mRdCOD, tvCODInfo);
        drawPaymentOption(findOption(options, OrderBaseModel.PAYMENT_TYPE_BANK), mRdBank, tvBankInfo);
        drawPaymentOption(findOption(options, OrderBaseModel.PAYMENT_TYPE_ZALOPAY), mRdZaloPay, tvZaloPayInfo);

        PaymentOption card = findOption(options, OrderBaseModel.PAYMENT_TYPE_STRIPE);
        drawPaymentOption(card, mRdCard, tvCardPaymentFee);
        // A card option the server does not list hides the reason row, just as an allowed card
        // does.
        if (card != null && !card.isAllow()) {
            tvCardDisableDescription.setText(card.getDescription());
            llCardDescription.setVisibility(View.VISIBLE);
        } else {
            llCardDescription.setVisibility(View.GONE);
        }
    }

    private PaymentOption findOption(List<PaymentOption> options, String type) {
        for (PaymentOption option : options) {
            // Null entries are skipped, and the first option with a matching type wins.
            if (option != null && type.equals(option.getType())) {
                return option;
            }
        }
        return null;
    }

    private void drawPaymentOption(PaymentOption option, RadioButton radioButton, TextView tvInfo) {
        if (option == null) {
            radioButton.setVisibility(View.GONE);
            return;
        }
        radioButton.setVisibility(View.VISIBLE);
        // A method that is listed but not allowed stays visible, greyed out and unselectable.
        radioButton.setEnabled(option.isAllow());
        if (!TextUtils.isEmpty(option.getName())) {
            radioButton.setText(option.getName());
        }
        // The info text is replaced only for allowed methods. A disallowed method keeps the
        // layout's text.
        if (option.isAllow()) {
            tvInfo.setText(option.getDescription());
        }
    }

    /**
     * The method of the last checkout when it is still offered, otherwise the first one allowed.
     */
    private void selectDefaultPayment() {
        String savedType = null;
        if (mActCheckout != null && mActCheckout.mCheckoutSavedObject != null) {
            savedType = mActCheckout.mCheckoutSavedObject.paymentType;
        }
        RadioButton saved = getRadioButton(savedType);
        // A saved method that is now hidden or disallowed is passed over, and the first usable
        // method is chosen instead.
        if (saved != null && saved.getVisibility() == View.VISIBLE && saved.isEnabled()) {
            saved.setChecked(true);
            return;
        }
        // The fallback order is cash, bank, card, then ZaloPay.
        RadioButton[] buttons = new RadioButton[]{mRdCOD, mRdBank, mRdCard, mRdZaloPay};
        for (RadioButton button : buttons) {
            if (button.getVisibility() == View.VISIBLE && button.isEnabled()) {
                button.setChecked(true);
                return;
            }
        }
        // When no method can be picked, -1 hides every details block. Nothing is checked, so
        // saveSelectedPayment leaves the saved type as it was.
        onPaymentSelected(-1);
    }

    private RadioButton getRadioButton(String paymentType) {
        if (paymentType == null) {
            return null;
        }
        // A null or unknown type gives null, which sends selectDefaultPayment to its fallback.
        switch (paymentType) {
            case OrderBaseModel.PAYMENT_TYPE_COD:
                return mRdCOD;
            case OrderBaseModel.PAYMENT_TYPE_BANK:
                return mRdBank;
            case OrderBaseModel.PAYMENT_TYPE_STRIPE:
                return mRdCard;
            case OrderBaseModel.PAYMENT_TYPE_ZALOPAY:
                return mRdZaloPay;
            default:
                return null;
        }
    }

    private String getSelectedPaymentType() {
        int checkedId = rgPaymentOption.getCheckedRadioButtonId();
        if (checkedId == R.id.rd_cod) {
            return OrderBaseModel.PAYMENT_TYPE_COD;
        } else if (checkedId == R.id.rd_bank) {
            return OrderBaseModel.PAYMENT_TYPE_BANK;
        } else if (checkedId == R.id.rd_card) {
            return OrderBaseModel.PAYMENT_TYPE_STRIPE;
        } else if (checkedId == R.id.rd_zalopay) {
            return OrderBaseModel.PAYMENT_TYPE_ZALOPAY;
        }
        // Returns null when no button is checked, since the RadioGroup then reports -1.
        // onNextClicked reads that as no method chosen.
        return null;
    }

    /**
     * Only the chosen method's details show. The choice is kept in the saved checkout, from which
     * the order takes its payment type.
     */
    private void onPaymentSelected(int checkedId) {
        llCODInfo.setVisibility(checkedId == R.id.rd_cod ? View.VISIBLE : View.GONE);
        llBankInfo.setVisibility(checkedId == R.id.rd_bank ? View.VISIBLE : View.GONE);
        llCardInfo.setVisibility(checkedId == R.id.rd_card ? View.VISIBLE : View.GONE);
        llZaloPayInfo.setVisibility(checkedId == R.id.rd_zalopay ? View.VISIBLE : View.GONE);
        saveSelectedPayment();
    }

    private void saveSelectedPayment() {
        String paymentType = getSelectedPaymentType();
        if (paymentType == null || mActCheckout == null) {
            return;
        }
        // The saved checkout object is created here when the host has none yet.
        if (mActCheckout.mCheckoutSavedObject == null) {
            mActCheckout.mCheckoutSavedObject = new CheckoutSavedObject();
        }
        mActCheckout.mCheckoutSavedObject.paymentType = paymentType;
    }

    /**
     * The wallet row shows only when the user has credits to spend.
     */
    private void drawCreditUse() {
        // A missing host, a missing user or zero credits all hide the wallet row.
        try {
            UserProfileModel user = mActCheckout == null ? null : mActCheckout.mUserProfileModel;
            double credits = user == null ? 0 : user.getCredits();
            if (credits > 0) {
                tvLorvefenWallet.setText("\u0111" + MyTextUtils.formatMoneyFloatValue(credits, getContext()));
                // If the stored choice differs from the box, setChecked fires the listener set in
                // initView. That listener passes the same value back to the host.
                checkBoxCreditUse.setChecked(mActCheckout.isCreditUsed());
                llCreditUse.setVisibility(View.VISIBLE);
            } else {
                llCreditUse.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends the typed code with this cart. An accepted code becomes orderPromoteCode and the
     * server's credit total is kept on the user; a refused one is cleared with the server's
     * message. With goNext, the next step opens once the code is accepted.
     */
    private void checkPromoCode(final boolean goNext) {
        // A null field counts as empty. Spaces are trimmed, so the field "  ABC " is sent as
        // "ABC".
        final String code = mEdtPromoCode.getText() == null ? "" : mEdtPromoCode.getText().toString().trim();
        // This runs before the early return below, because a Next press during a running check
        // returns there and must still be remembered.
        if (mIsCheckingPromo && goNext) {
            mGoNextAfterPromo = true;
        }
        // An empty code, a check already running, or no host or user means no request is sent.
        // orderPromoteCode and the message are left as they were.
        if (TextUtils.isEmpty(code) || mIsCheckingPromo || mActCheckout == null
                || mActCheckout.mUserProfileModel == null) {
            return;
        }
        MyUtils.hideSoftKeyboard(getActivity());
        mIsCheckingPromo = true;
        mProgressBar.setVisibility(View.VISIBLE);
        // The fee model kept in SingleTon is used when present. Otherwise the host builds one for
        // the request.
        ServiceFeeResponseModel billing = SingleTon.serviceFeeResponseModel;
        if (billing == null) {
            billing = mActCheckout.prepareBillingModel();
        }
        RestfulController.checkPromoCode(code, mActCheckout.mUserProfileModel, billing,
                mActCheckout.getSelectedProductList(), new Callback<CheckPromoteCodeResponse>() {
                    @Override
                    public void onResponse(Call<CheckPromoteCodeResponse> call, Response<CheckPromoteCodeResponse> response) {
                        mIsCheckingPromo = false;
                        // The flag is copied and reset before the isAdded check, so it never
                        // carries over to a later check, even when the fragment is gone.
                        final boolean pendingNext = mGoNextAfterPromo;
                        mGoNextAfterPromo = false;
                        // After the fragment is detached only the flags are reset. No views are
                        // touched.
                        if (!isAdded()) {
                            return;
                        }
                        mProgressBar.setVisibility(View.GONE);
                        CheckPromoteCodeResponse body = response.body();
                        // Acceptance needs an HTTP success, a body and no error object. An HTTP
                        // 200 whose body carries an error is handled as a refusal with that
                        // error's message.
                        if (response.isSuccessful() && body != null && body.getError() == null) {
                            onPromoCodeAccepted(code, body);
                            // The next step opens if this check came from Next or if Next was
                            // pressed while the check was running.
                            if (goNext || pendingNext) {
                                mActCheckout.gotoCheckoutAddressFrag();
                            }
                        } else {
                            // With no body or no error object the message is null, so
                            // showPromoMessage hides the message line.
                            String message = body != null && body.getError() != null ? body.getError().getMessage() : null;
                            onPromoCodeRefused(message);
                        }
                    }

                    @Override
                    public void onFailure(Call<CheckPromoteCodeResponse> call, Throwable t) {
                        // A failure drops a pending Next, so the user stays on this step.
                        mIsCheckingPromo = false;
                        mGoNextAfterPromo = false;
                        t.printStackTrace();
                        if (!isAdded()) {
                            return;
                        }
                        mProgressBar.setVisibility(View.GONE);
                        LorvefenTracking.trackServerError(getContext(), Util.getIdUser(), t.getMessage(),
                                "FragCheckOutStepOne", "checkPromoCode");
                        // A network failure refuses the code, which clears any code accepted
                        // earlier.
                        onPromoCodeRefused(getString(R.string.msg_network_error));
                    }
                });
    }

    private void onPromoCodeAccepted(String code, CheckPromoteCodeResponse body) {
        orderPromoteCode = code;
        ivValidPromo.setVisibility(View.VISIBLE);
        // requireContext is safe here because both callers return early when the fragment is not
        // added.
        tvPromoMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.black));
        showPromoMessage(body.getMessage());
        try {
            UserProfileModel user = mActCheckout.mUserProfileModel;
            // The credit total from the server replaces the user's credits and is stored. The
            // current credit choice is then passed back to the host, and the wallet row is redrawn
            // with the new amount.
            user.setCredits(body.getCredits());
            user.save();
            mActCheckout.updateIsCreditUsed(mActCheckout.isCreditUsed());
            drawCreditUse();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPromoCodeRefused(String message) {
        // A refusal also clears a code accepted earlier, so the order never carries a code the
        // server last refused.
        orderPromoteCode = "";
        ivValidPromo.setVisibility(View.GONE);
        tvPromoMsg.setTextColor(ContextCompat.getColor(requireContext(), R.color.orange_FA));
        showPromoMessage(message);
    }

    private void showPromoMessage(String message) {
        // An empty or null message hides the line rather than showing a blank one.
        if (TextUtils.isEmpty(message)) {
            tvPromoMsg.setVisibility(View.GONE);
        } else {
            tvPromoMsg.setText(message);
            tvPromoMsg.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A payment method must be chosen; with none allowed the step stays. A code typed but not yet
     * checked is checked first.
     */
    public boolean onNextClicked() {
        // Every path returns true. With no method checked, the step stays where it is.
        if (getSelectedPaymentType() == null) {
            return true;
        }
        // The selection is saved again here so the saved checkout has the current choice before
        // the step is left.
        saveSelectedPayment();
        String typed = mEdtPromoCode.getText() == null ? "" : mEdtPromoCode.getText().toString().trim();
        // A code typed but differing from the accepted one is checked first. For example, if "A"
        // was accepted and the field now holds "B", "B" is sent with goNext. If "B" is refused,
        // the step stays.
        if (!TextUtils.isEmpty(typed) && !typed.equals(orderPromoteCode)) {
            checkPromoCode(true);
            return true;
        }
        // An empty field drops a code accepted earlier, so a code the user erased after acceptance
        // is not sent with the order.
        if (TextUtils.isEmpty(typed)) {
            orderPromoteCode = "";
        }
        // Reached when the field is empty or equals the accepted code. No further check is needed.
        mActCheckout.gotoCheckoutAddressFrag();
        return true;
    }
}
