/*
 * Shows a rating screen for one completed order and sends the user's star rating and comment to
 * the server. onCreate binds the views. init then reads the order from the EXTRA_ORDER JSON extra
 * and fills in the alias, completion time and product images. setListener wires the rating and
 * close controls, and setCashbackValue shows or hides the cashback row. Choosing a rating enables
 * submit, and submitting queues a PutRatingOrderApiRequest on the shared request queue. On
 * success, counters stored in TempDataDao decide whether ActSingle opens before the screen closes;
 * on error, the failure is tracked and handed to MyErrorHandle.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.PutRatingOrderApiRequest;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.adapter.ProductImageAdapter;
import com.lorvefen.choppvn.gui.customview.RatingLayout;
import com.lorvefen.choppvn.model.OrderModel;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyDateHelper;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.dd;
import com.google.gson.Gson;

import j$.time.LocalTime;
import j$.time.format.DateTimeFormatter;

/**
 * Marked deprecated but still a complete screen. It overrides ActBase's onClick to route the
 * submit and close buttons, which both register this activity as their listener.
 */
@Deprecated
public class ActRatingOrder extends ActBase {

    @BindView(R.id.rv_images)
    RecyclerView rvImages;
    @BindView(R.id.tv_order_alias)
    TextView tvOrderAlias;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    @BindView(R.id.rating_layout)
    RatingLayout mRatingLayout;
    @BindView(R.id.edt_comment)
    EditText mEdtComment;
    @BindView(R.id.btn_submit)
    Button mBtnSubmit;
    @BindView(R.id.btn_close)
    ImageButton mBtnClose;
    @BindView(R.id.layout_cashback)
    LinearLayout layoutCashback;
    @BindView(R.id.tv_cashback_amount)
    TextView tvCashbackAmount;
    @BindView(R.id.tv_cashback_description)
    TextView tvCashbackDescription;
    /**
     * Order parsed from the intent extra. It stays null when the extra is missing or empty, and
     * then init finishes the activity.
     */
    private OrderBaseModel mOrderModel;
    /**
     * Latest rating request, kept so that a new submit or cancelling the progress dialog can
     * cancel it.
     */
    private PutRatingOrderApiRequest mPutRatingOrderApiRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.changeSystemStatusBar(R.color.white, this);
        setContentView(R.layout.activity_rating_order);

        // Binding must happen before any view field is used below. The submit listener is set here
        // and the close listener later in setListener.
        ButterKnife.bind(this);
        mBtnSubmit.setOnClickListener(this);

        tvCashbackDescription.setText(getString(R.string.rating_cashback));

        // init may call finish on a bad extra but still returns here, so setListener and
        // setCashbackValue still run; the null check in setCashbackValue covers that case.
        init();
        setListener();
        setCashbackValue();
    }

    /**
     * init data
     */
    public void init() {
        String orderJson = getIntent().getStringExtra("EXTRA_ORDER");
        Gson gson = new Gson();
        mOrderModel = gson.fromJson(orderJson, OrderModel.class);
        dd.v("order model " + mOrderModel);
        // A null model leaves nothing to show, so the activity finishes and returns before any
        // view is filled.
        if (null == mOrderModel) {
            finish();
            return;
        }

        // Tracking failures are caught so they never stop the order from being shown.
        try {
            LorvefenTracking.screenOrderFeedback(this, mOrderModel);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tvOrderAlias.setText(mOrderModel.getAlias());

        //format completed date and time for display
        String time = "";
        // Any failure here, such as a missing completion time, an unexpected format or a time part
        // shorter than eight characters, is logged and leaves the description empty instead of
        // stopping the screen.
        try {
            // completedAt holds a date and a time joined by T. The date part is converted from
            // yyyy-MM-dd to dd/MM/yyyy.
            String[] arrComplete = mOrderModel.getCompletedAt().split("T");
            String dateString = arrComplete[0];
            dateString = MyDateHelper.getDateString(dateString, "yyyy-MM-dd", "dd/MM/yyyy");

            //format time
            String timeString = "";
            // Without a time part the description is still built, with an empty time.
            if (arrComplete.length > 1) {
                // Only the leading HH:mm:ss is kept. The parsed time moves forward seven hours,
                // wrapping past midnight, and is then formatted per display language: for example,
                // 10:15:30 becomes 17h15 for vi and 05:15 PM otherwise.
                timeString = arrComplete[1].substring(0, 8);
                final DateTimeFormatter dateTimeServerformatter = DateTimeFormatter.ofPattern("HH:mm:ss");
                LocalTime timeServer = LocalTime.parse(timeString, dateTimeServerformatter);
                timeServer = timeServer.plusHours(7);
                final DateTimeFormatter formatterVi = DateTimeFormatter.ofPattern("HH'h'mm");
                final DateTimeFormatter formatterEn = DateTimeFormatter.ofPattern("hh:mm a");
                timeString = timeServer.format(TempDataDao.getDisplayLanguage().equals("vi") ? formatterVi : formatterEn);
            }

            // The description string resource takes the date and the time as its two format
            // arguments.
            time = String.format(getString(R.string.rating_order_screen_description), dateString, timeString);
        } catch (Exception e) {
            e.printStackTrace();
            dd.e("format error " + e.toString());
        }

        mTvOrderTime.setText(time);
        // Product images from the order's cart are shown in a horizontal list.
        rvImages.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ProductImageAdapter imageAdapter = new ProductImageAdapter(mOrderModel.getCart());
        rvImages.setAdapter(imageAdapter);
    }

    /**
     * Shows the cashback row only for a strictly positive earned cashback; zero or a negative
     * value hides it.
     */
    public void setCashbackValue() {
        if (mOrderModel == null) {
            return;
        }
        double earnedCashback = mOrderModel.getBilling().getEarnedCashback();
        if (earnedCashback > 0.0) {
            // The amount is formatted by MyTextUtils and prefixed with a fixed currency character.
            String value = MyTextUtils.formatMoneyFloatValue(earnedCashback, this);
            tvCashbackAmount.setText("\u0111" + value);
            layoutCashback.setVisibility(View.VISIBLE);
        }
        else {
            layoutCashback.setVisibility(View.GONE);
        }
    }

    /**
     * add listener
     */
    private void setListener() {
        // Each rating change re-evaluates whether submit is allowed.
        mRatingLayout.setOnRatingChanged(new RatingLayout.OnRatingChanged() {
            @Override
            public void onRatingChanged(int rateValue) {
                validateEnableButton();
            }
        });
        mBtnClose.setOnClickListener(this);
    }

    RatingBar.OnRatingBarChangeListener onRatingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            validateEnableButton();
        }
    };

    /**
     * submit is enabled only when rate value > 0
     */
    private void validateEnableButton() {
        boolean isComplete = mRatingLayout.getRateValue() > 0;
        if (isComplete) {
            mBtnSubmit.setEnabled(true);
        } else {
            mBtnSubmit.setEnabled(false);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        cancelRating();
    }

    /**
     * close screen without rating
     */
    private void cancelRating() {
        try {
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        // Clicks for which MyUtils.handleClickBlock returns true are dropped before dispatch.
        if (MyUtils.handleClickBlock(v))
            return;

        switch (v.getId()) {
            case R.id.btn_close:
                cancelRating();
                break;

            case R.id.btn_submit:
                callApiRatingOrder();
                break;
        }
    }

    /**
     * call api rating order
     */
    private void callApiRatingOrder() {
        //call api
        String orderID = mOrderModel.getOrderId();
        // The rating and the trimmed comment are read at submit time, so an empty comment is sent
        // as an empty string.
        int value = mRatingLayout.getRateValue();
        String comment = mEdtComment.getText().toString().trim();

        // Cancelling the progress dialog cancels whatever request the field holds at that moment,
        // which is the one created below.
        MyDialogUtils.showProgressDialog(this, "", new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ApiCaller.cancelApiRequest(mPutRatingOrderApiRequest);
            }
        });
        //close keyboard
        MyUtils.hideSoftKeyboard(this);

        //cancel request if have
        ApiCaller.cancelApiRequest(mPutRatingOrderApiRequest);
        // The earlier request goes to cancelApiRequest before the field is replaced, so repeated
        // submits leave the field pointing at the newest request.
        mPutRatingOrderApiRequest = new PutRatingOrderApiRequest(orderID,
                5, value, comment,
                this,
                new Response.Listener<ApiRequestBase.MyApiResponse>() {
                    @Override
                    public void onResponse(ApiRequestBase.MyApiResponse response) {
                        // The dialog is dismissed first. An exception in the success path is only
                        // printed, and the screen then stays open.
                        stopProgress();
                        try {
                            onRatingSuccess();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                },//response listener
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        /* Firebase */
                        LorvefenTracking.trackServerError(
                                ActRatingOrder.this,
                                Util.getIdUser(),
                                getString(R.string.error_put_rating_order),
                                "ActRatingOrder.class",
                                "callApiRatingOrder"
                        );

                        stopProgress();

                        MyErrorHandle.handleVolleyError(error, ActRatingOrder.this);
                    }//error response
                } //error listener
        );

        // The request runs on the app-wide Volley queue, and its result comes back through the
        // listeners above.
        MyGlobal.getInstance().getRequestQueue().add(mPutRatingOrderApiRequest);
    }

    /**
     * Stop progress
     */
    private void stopProgress() {
        MyDialogUtils.dismissProgressDialog();
    }

    /**
     * After rating success
     */
    private void onRatingSuccess() {
        //remove data order json save in mem
        TempDataDao.setLastOrderJson("");

        //save rated count
        TempDataDao.increaseCountNumberRated();
        // The rated counter is increased before this check, so the current rating counts. For
        // example, with countToShow 3 and countToHide 2, the third rating gives 3 >= 3 and 0 < 2,
        // so ActSingle opens; once it has been shown twice, 2 < 2 fails and the screen simply
        // closes.
        if (checkShowReferral()) {
            showReferral();
        } else {
            showHome();
        }
    }

    public void showHome() {
        // finish is posted through runOnUiThread, so this method may be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }

    private boolean checkShowReferral() {

        // Users who are not logged in never see the referral screen.
        if (!UserProfileDao.isUserLoggedIn()) {
            return false;
        }
        //rated done
        int countRated = TempDataDao.getCountNumberRated();

        //count showing referral
        int countShowingReferral = TempDataDao.getCountNumberShowingReferral();
        MyLog.d("countRated: " + countRated + " countShowingReferral: " + countShowingReferral);

        // Any exception while reading the settings, such as a missing setting model or referral
        // program, leads to false.
        try {
            //get setting referral
            SettingModel settingModel = MyGlobal.getInstance().getSettingModel();
            MyLog.d("countShowingReferral: " + settingModel.getReferralProgram().getCountToShow() + " getCountToHide: " + settingModel.getReferralProgram().getCountToHide());

            //check condition count show and count hide
            if (countRated >= settingModel.getReferralProgram().getCountToShow()
                    && countShowingReferral < settingModel.getReferralProgram().getCountToHide()) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    public void showReferral() {
        try {
            // ActSingle starts before this screen finishes. The showing counter rises only after
            // startActivity returns, and an exception leaves both the counter and this screen as
            // they were.
            Intent intent = new Intent(this, ActSingle.class);
            startActivity(intent);
            //increase count number show referral
            TempDataDao.increaseCountNumberShowingReferral();
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
