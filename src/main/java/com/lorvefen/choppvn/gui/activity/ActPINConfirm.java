/*
 * Sends the typed PIN through RestfulController and handles the reply in a Handler callback. On
 * success it fetches the user profile with a Volley request, merges it into the stored profile,
 * and finishes with RESULT_OK. A resend link asks the server for a new PIN and leaves the screen
 * open. Every server call takes the user id from the serialized model in the intent, and each call
 * shows the progress dialog that its reply handler hides. Once the PIN is confirmed, all paths end
 * in finishConfirmed, including a failed profile fetch.
 */
package com.lorvefen.choppvn.gui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.GetUserProfileRequest;
import com.lorvefen.choppvn.api.model.response.SendOtpResponse;
import com.lorvefen.choppvn.api.model.response.VerifyOtpResponse;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.Def;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.databinding.ActPinConfirmBinding;
import com.lorvefen.choppvn.model.UserProfileEmailModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;

/**
 * Asks for the PIN sent to the user's phone. The user comes in USER_PROFILE_EMAIL_MODEL. A
 * confirmed PIN reloads the stored profile, which now reads as verified, and returns RESULT_OK.
 */
public class ActPINConfirm extends ActBase {

    private ActPinConfirmBinding binding;
    private UserProfileEmailModel mUserProfileEmailModel;
    /**
     * Kept in a field so that a new reload can cancel the previous request before replacing it.
     */
    private GetUserProfileRequest mGetUserProfileRequest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActPinConfirmBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // This is null if the starter left the extra out, and getProfileUserId then returns null.
        mUserProfileEmailModel = (UserProfileEmailModel) getIntent().getSerializableExtra(Def.USER_PROFILE_EMAIL_MODEL);

        binding.actionBack.setOnClickListener(this);
        binding.btnConfirm.setOnClickListener(this);
        binding.tvSendPinAgain.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.btn_confirm:
                onConfirmClicked();
                break;
            case R.id.tv_send_pin_again:
                onSendPinAgainClicked();
                break;
        }
    }

    /**
     * Returns null when no model came in the intent; the server calls then send a null id.
     */
    private String getProfileUserId() {
        return mUserProfileEmailModel == null ? null : mUserProfileEmailModel.getLorvefenId();
    }

    private void onConfirmClicked() {
        // The text is trimmed, so "  1234 " sends "1234" and "   " counts as empty.
        String pin = binding.edtPin.getText() == null ? "" : binding.edtPin.getText().toString().trim();
        // An empty PIN sends nothing.
        if (TextUtils.isEmpty(pin)) {
            return;
        }
        MyUtils.hideSoftKeyboard(this);
        Util.showProgressDialog(this);
        RestfulController.confirmPIN(this, "ActPINConfirm.class", "onConfirmClicked", getProfileUserId(), pin,
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        Util.hideProgressDialog();
                        // A null message and a null obj both count as failure and show the generic
                        // confirm error. The cast expects the controller to put a
                        // VerifyOtpResponse in obj.
                        VerifyOtpResponse response = msg == null ? null : (VerifyOtpResponse) msg.obj;
                        if (response == null) {
                            MyDialogUtils.showActMessage(ActPINConfirm.this, getString(R.string.error_confirm_PIN), -1);
                            return false;
                        }
                        // The server's own message is shown when it has one; an empty message
                        // falls back to the generic text. The screen stays open for another try.
                        if (response.getError() != null) {
                            String message = response.getError().getMessage();
                            MyDialogUtils.showActMessage(ActPINConfirm.this,
                                    TextUtils.isEmpty(message) ? getString(R.string.error_confirm_PIN) : message, -1);
                            return true;
                        }
                        // Only a reply with no error reaches this point.
                        reloadProfileAndFinish();
                        return true;
                    }
                }));
    }

    /**
     * The server now holds the user as verified; the stored profile takes that over before the
     * caller checks it again.
     */
    private void reloadProfileAndFinish() {
        final UserProfileModel user = UserProfileDao.getUserProfile();
        // Without a stored profile or a user id there is nothing to refresh, so the screen ends as
        // confirmed at once.
        if (user == null || TextUtils.isEmpty(getProfileUserId())) {
            finishConfirmed();
            return;
        }
        Util.showProgressDialog(this);
        // Any earlier profile request is cancelled through ApiCaller before the field points to
        // the new one.
        ApiCaller.cancelApiRequest(mGetUserProfileRequest);
        mGetUserProfileRequest = new GetUserProfileRequest(this, getProfileUserId(),
                new Response.Listener<ApiRequestBase.MyApiResponse>() {
                    @Override
                    public void onResponse(ApiRequestBase.MyApiResponse response) {
                        Util.hideProgressDialog();
                        try {
                            // Only a UserProfileModel reply is merged into the profile object read
                            // before the request. Any other data leaves the stored copy unchanged,
                            // but the screen still finishes.
                            if (response.data instanceof UserProfileModel) {
                                user.update((UserProfileModel) response.data);
                                user.save();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // This runs even when update or save threw, because the PIN itself is
                        // already confirmed.
                        finishConfirmed();
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        Util.hideProgressDialog();
                        MyLog.e("ActPINConfirm reload profile error: " + error);
                        // A failed reload still ends as confirmed; only the stored profile keeps
                        // its old values.
                        finishConfirmed();
                    }
                });
        // Nothing is sent until the request is added to the app's shared queue.
        MyGlobal.getInstance().getRequestQueue().add(mGetUserProfileRequest);
    }

    private void finishConfirmed() {
        setResult(RESULT_OK);
        finish();
    }

    private void onSendPinAgainClicked() {
        Util.showProgressDialog(this);
        RestfulController.resendPIN(this, "ActPINConfirm.class", "onSendPinAgainClicked", getProfileUserId(),
                new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        Util.hideProgressDialog();
                        SendOtpResponse response = msg == null ? null : (SendOtpResponse) msg.obj;
                        if (response == null) {
                            MyDialogUtils.showActMessage(ActPINConfirm.this, getString(R.string.error_resend_PIN), -1);
                            return false;
                        }
                        // An error keeps the user on this screen with the server's message, or the
                        // generic resend text when that message is empty.
                        if (response.error != null) {
                            // For example code 145: a new PIN cannot be asked for yet.
                            String message = response.error.getMessage();
                            MyDialogUtils.showActMessage(ActPINConfirm.this,
                                    TextUtils.isEmpty(message) ? getString(R.string.error_resend_PIN) : message, -1);
                            return true;
                        }
                        // A successful resend shows nothing, so the user just enters the new PIN.
                        return true;
                    }
                }));
    }

    @Override
    public void finish() {
        // overridePendingTransition has to follow super.finish to affect this close. Because the
        // override sits in finish(), every exit uses the same slide-out, including the confirmed
        // ones.
        super.finish();
        overridePendingTransition(R.anim.come_from_behind, R.anim.slide_out_right);
    }
}
