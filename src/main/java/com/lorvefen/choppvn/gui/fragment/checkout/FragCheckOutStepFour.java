/*
 * Shows the final checkout confirmation, with the recipient's name, phone and address, the
 * delivery window, the selected products and the bill, and then places the order. Nearly all of
 * its data comes from the hosting ActCheckOut, which must be the context it attaches to, plus the
 * shared SingleTon fee data and the stored user profile. onCreateView binds the views, builds the
 * product list and creates the billing helper. Every onResume then refreshes the summary and fires
 * the confirm-screen tracking once per checkout. onNextClicked routes to onOrderClicked, which
 * either asks for phone verification or hands the order to the activity with the times held by the
 * step-three fragment.
 */
package com.lorvefen.choppvn.gui.fragment.checkout;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut;
import com.lorvefen.choppvn.gui.adapter.AdapterSummaryProductList;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.Verification;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MoneyDetailUtils;
import com.lorvefen.choppvn.utility.MyDateHelper;
import com.lorvefen.choppvn.utility.dd;

import java.util.ArrayList;
import java.util.List;

public class FragCheckOutStepFour extends FragCheckOutBase {

    protected static final String TAG = FragCheckOutStepFour.class.getSimpleName();

    @BindView(R.id.tv_full_name)
    TextView tvFullName;
    @BindView(R.id.tv_phone_number)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_delivery_time)
    TextView tvDeliveryTime;
    @BindView(R.id.tv_ward_district)
    TextView tvWardDistrict;

    @BindView(R.id.rv_products_list)
    RecyclerView rvProductsList;

    private AdapterSummaryProductList adapter;

    private List<CartItemModel> mListCartItem;

    private MoneyDetailUtils mMoneyDetailUtils;

    /**
     * Arguments are an empty Bundle, because the fragment takes all its input from the activity
     * instead.
     */
    public static FragCheckOutStepFour newInstance() {

        FragCheckOutStepFour fragment = new FragCheckOutStepFour();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The other methods use this activity field. If the cast fails, the error is only
            // printed and the field keeps whatever value it had.
            mActCheckout = (ActCheckOut) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_checkout_step_four, container, false);
        ButterKnife.bind(this, view);
        initView();
        // The billing helper is created here, after the views, so it exists before onResume calls
        // updateOrderInfo.
        mMoneyDetailUtils = new MoneyDetailUtils(getActivity(), view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        updateOrderInfo();

        // The flag lives on the activity, so the tracking call fires on the first resume only, not
        // on later resumes or when the user returns to this step.
        if (!mActCheckout.getTrackedStep4Confirm()) {
            dd.v("track Step 4");
            mActCheckout.setTrackedStep4Confirm(true);
            LorvefenTracking.screenCheckoutConfirm(getContext());
        }
    }

    public void initView() {

        mListCartItem = new ArrayList<>();
        // The adapter gets the activity's selected list when it is created, and updateOrderInfo
        // does not hand it a new list.
        adapter = new AdapterSummaryProductList(getContext(), mActCheckout.getSelectedProductList());
        rvProductsList.setAdapter(adapter);
        rvProductsList.setLayoutManager(new LinearLayoutManager(getContext()));
        rvProductsList.setNestedScrollingEnabled(false);
    }

    public void updateOrderInfo() {
        Log.d(TAG, "updateOrderInfo: called");
        // Any exception stops the remaining fields from being filled and is only printed.
        try {
            mMoneyDetailUtils.updateBillingDetails(mActCheckout, SingleTon.serviceFeeResponseModel, mActCheckout.getSelectedProductList());
            mMoneyDetailUtils.hideCloseButton();

            tvFullName.setText(mActCheckout.getRecipientSavedFirstName() + " " + mActCheckout.getRecipientSavedLastName());
            tvPhoneNumber.setText(mActCheckout.getRecipientSavedPhone());
            tvAddress.setText(mActCheckout.getSavedStreetNumber() + " "+mActCheckout.getSavedStreetName());
            tvWardDistrict.setText(mActCheckout.getSavedWardName() + ", " + mActCheckout.getSavedDistrictName());


            int language = LanguageSupport.getCurrentLanguageInt(getContext());

            String deliveryTime;
            // Without a scheduling time, empty strings make getDeliveryTime choose the one-hour
            // delivery text.
            if (mActCheckout.mOrderModel.getSchedulingTime() != null) {
                deliveryTime = getDeliveryTime(mActCheckout.mOrderModel.getSchedulingTime().start,
                        mActCheckout.mOrderModel.getSchedulingTime().end, language);
            } else {
                deliveryTime = getDeliveryTime("", "", language);
            }
            tvDeliveryTime.setText(deliveryTime);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private String getDeliveryTime(String start, String end, int language) {

        String deliveryTime;

        // isEmpty is true for null as well as an empty string, so only a non-empty start gets a
        // formatted window.
        if (!TextUtils.isEmpty(start)) {

            String formatStart = "dd/MM/yyyy HH:mm:ss";
            String todayString = MyDateHelper.getTodayString("dd/MM/yyyy", language);

            String formatFullDate = "dd/MM/yyyy";
            String stringDate = MyDateHelper.getDateString(start, formatStart, formatFullDate, language);

            // Both strings hold only the date, so the today prefix is added whenever the start
            // falls on the current day, whatever its hour.
            String preText = todayString.equals(stringDate) ? getString(R.string.today) + " " : "";

            String formatDate;
            // When language is 1, the hour uses a 24-hour pattern with a literal h and fixed
            // minutes. Other values use a 12-hour hour with a marker. With standard pattern
            // letters, a 14:00 to 16:00 slot starting today reads as the today text, the date,
            // then 14h00-16h00, or 02pm-04pm after lowercasing.
            String formatShortHour = language == 1 ? "HH'h'00" : "hha";
            if (language == 1) {
                formatDate = "dd/MM/yyyy HH'h'00";
            } else {
                formatDate = "dd/MM/yyyy hha";
            }

            String startHour = preText + MyDateHelper.getDateString(start, formatStart, formatDate, language).toLowerCase();
            // The end shows only its hour, so the date appears once, in the start part.
            String endHour = MyDateHelper.getDateString(end, formatStart, formatShortHour, language).toLowerCase();

            deliveryTime = startHour + "-" + endHour;
        } else {
            deliveryTime = getContext().getResources().getString(R.string.delivery_one_hour);
        }
        return deliveryTime;
    }

    /**
     * Always reports true, whichever branch onOrderClicked takes and even if it fails.
     */
    public boolean onNextClicked() {


        onOrderClicked();

        return true;
    }

    public void onOrderClicked() {
        try {
            Verification verification = UserProfileDao.getUserProfile().getVerification();
            dd.v("user " + UserProfileDao.getUserProfile().toString());
            // Only the exact status "verified" counts. A null phone or status counts as not
            // verified.
            boolean otpVerified = (verification != null && verification.getPhone() != null && "verified".equals(verification.getPhone().getStatus()));
            dd.v("otpVerified " + otpVerified);
            // The verification sheet is shown only when the phone is unverified and the shared
            // setting requires it. When it is not required, the order goes ahead unverified.
            if (!otpVerified && SingleTon.INSTANCE.getOtpRequired()) {
                mActCheckout.showVerifyOTPBottomSheet();
            } else {


                // The scheduling window is read from the step-three fragment at this moment, not
                // from mOrderModel.
                mActCheckout.doOrder(mActCheckout.fragCheckOutStepThree.getSchedulingTimeStart(), mActCheckout.fragCheckOutStepThree.getSchedulingTimeEnd());

            }


        } catch (Exception e) {
            // If an exception is thrown anywhere above, it is printed, and neither the sheet nor
            // the order call happens.
            e.printStackTrace();
        }

    }

}
