/*
 * Runs the e-mail sign-up screen: it collects e-mail, password, phone and first and last name,
 * checks them, and sends them through RestfulController.registerViaEmail. The reply arrives in a
 * Handler callback. A success is saved as a logged-in UserProfileModel, and the screen finishes
 * with RESULT_OK; an error code picks which dialog is shown. The private string fields link the
 * steps: validateInput fills them from the inputs and onSignUpClick reads them right after. The
 * login link opens ActLoginEmail for request 1002. onActivityResult either copies the returned
 * e-mail into the form or finishes this screen with a result.
 */
package com.lorvefen.choppvn.gui.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.InputType;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.model.UserProfileEmailModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.email.ErrorLoginJson;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTrackingDefine;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.Validation;

/**
 * Passes itself as the click listener of its views in initView, so each click arrives in onClick
 * below and is routed by view id.
 */
public class ActSignUp extends ActBase {
    @BindView(R.id.edt_email)
    EditText edtEmail;
    @BindView(R.id.edt_pass)
    EditText edtPass;
    @BindView(R.id.edt_phone)
    EditText edtPhone;
    @BindView(R.id.edt_first_name)
    EditText edtFirstName;
    @BindView(R.id.edt_last_name)
    EditText edtLastName;
    @BindView(R.id.btn_sign_up)
    ButtonFontLato btnSignUp;
    @BindView(R.id.tv_more_info_login)
    TextView tvMoreInfoLogin;
    @BindView(R.id.action_back)
    FrameLayout actionBack;
    @BindView(R.id.iv_view_pass)
    ImageView ivViewPass;

    /**
     * Set from the EMAIL extra at start, then overwritten with trimmed input by validateInput;
     * onSignUpClick reads them only after that check passes.
     */
    private String email;
    private String pass;
    private String phone;
    private String firstName;
    private String lastName;
    private String referralCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.verbose("ActSignUp onCreate");

        setContentView(R.layout.act_sign_up);
        ButterKnife.bind(this);
        // Must run before initView, which pre-fills the e-mail box from the field this sets.
        parseIntent();

        initView();
    }

    private void parseIntent() {
        // The extra is optional; when it is absent the field is null, and initView skips the
        // pre-fill.
        email = getIntent().getStringExtra("EMAIL");
    }

    private void initView() {
        // A null or empty address leaves the box as the layout defines it.
        if (email != null && !email.equals("")) {
            edtEmail.setText(email);
        }
        // The HTML makes the login word bold and underlined; the whole TextView is clickable and
        // opens the e-mail login screen.
        tvMoreInfoLogin.setText(Html.fromHtml(
                getString(R.string.already)
                        + " <b><u>"
                        + getString(R.string.login_base) + "</u>.</b>"));

        // All four views share the one listener, so onClick tells them apart by id.
        actionBack.setOnClickListener(this);
        btnSignUp.setOnClickListener(this);
        tvMoreInfoLogin.setOnClickListener(this);
        ivViewPass.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.action_back:
                finish();
                break;
            case R.id.btn_sign_up:
                onSignUpClick();
                break;
            case R.id.tv_more_info_login:
                openActLoginViaEmail();
                break;
            case R.id.iv_view_pass:
                // The toggle does nothing while the password is empty. A plain TYPE_CLASS_TEXT
                // input means the password is shown, so it goes back to the password variation;
                // any other type is switched to plain text. The icon's colour filter changes with
                // each switch.
                if (!edtPass.getText().toString().equals("")) {
                    if (edtPass.getInputType() == InputType.TYPE_CLASS_TEXT) {
                        ivViewPass.setColorFilter(Color.parseColor("#BDBDBD"));
                        edtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        ivViewPass.setColorFilter(Color.parseColor("#000000")); // BLACK color
                        edtPass.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                }
                break;
        }
    }

    /**
     * Returns true when something is wrong, not when the input is valid. No check returns early,
     * so every bad field gets its error mark in one pass. An empty e-mail fails two checks, and
     * both mark the same box.
     */
    private boolean validateInput() {
        boolean isError = false;
        email = edtEmail.getText().toString().trim();
        // The password is trimmed as well, so leading and trailing spaces never reach the server.
        pass = edtPass.getText().toString().trim();
        phone = edtPhone.getText().toString().trim();
        firstName = edtFirstName.getText().toString().trim();
        lastName = edtLastName.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            edtEmail.setError("");
            isError = true;
        }
        if (TextUtils.isEmpty(pass)) {
            edtPass.setError("");
            isError = true;
        }
        if (!Validation.isEmail(email)) {
            edtEmail.setError("");
            isError = true;
        }

        if (TextUtils.isEmpty(phone)) {
            edtPhone.setError("");
            isError = true;
        }
        if (TextUtils.isEmpty(firstName)) {
            edtFirstName.setError("");
            isError = true;
        }
        if (TextUtils.isEmpty(lastName)) {
            edtLastName.setError("");
            isError = true;
        }

        // testing valid phone
        phone = phone.replace(" ", "");
        // Spaces are removed before the check, and this stripped value is the one sent: "090 123
        // 4567" becomes "0901234567".
        boolean isValidPhone = MyTextUtils.isValidPhoneNumber(phone);
        if (!isValidPhone) {
            edtPhone.setError("");
            isError = true;
        }

        return isError;
    }

    private void onSignUpClick() {
        AppLogger.verbose("onSignUpClick");

        // validate
        boolean isError = validateInput();

        // Any failed check stops here, before the progress dialog or the request.
        if (isError) {
            return;
        }

        // The dialog shown here is closed through Util.dialog in the callback, on both the reply
        // and no-reply paths.
        Util.showProgressDialog(this);

        // For first name "A" and last name "B" this gives "A B", sent along with the separate
        // parts.
        String fullName = firstName + " " + lastName;
        // The Handler is built here on the UI thread with no explicit Looper, so the callback runs
        // on that thread and can update views and show dialogs.
        RestfulController.registerViaEmail(this, "ActSignUp.class", "onSignUpClick",
                email, pass, phone, firstName, lastName, fullName, referralCode, new Handler(new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message message) {
                        // A null message or null payload counts as no reply: only the dialog is
                        // closed, and false is returned.
                        if (message != null && message.obj != null) {
                            UserProfileModel userProfileModel;
                            UserProfileEmailModel userProfileEmailModel = (UserProfileEmailModel) message.obj;
                            // Tracking runs for every reply with a payload, before the error
                            // check, so it covers replies that carry an error too.
                            LorvefenTracking.trackSignUp(ActSignUp.this, LorvefenTrackingDefine.AuthenticationMethod.EMAIL.name());
                            // A reply counts as failed only when both error and its message are
                            // set; otherwise its profile is saved.
                            if (userProfileEmailModel.error != null && userProfileEmailModel.error.message != null) {
                                showMessageError(userProfileEmailModel.error);
                            } else {
                                // save profile
                                userProfileModel = new UserProfileModel(userProfileEmailModel);
                                LorvefenTracking.identify(ActSignUp.this, userProfileModel);
                                // A profile with no language gets the app's current display
                                // language, so the stored row always has one.
                                if (TextUtils.isEmpty(userProfileModel.getLanguage())) {
                                    userProfileModel.setLanguage(TempDataDao.getDisplayLanguage());

                                }
                                // The logged-in flag is set before saving, so the stored row
                                // carries it.
                                userProfileModel.setIsLoggedIn(true);
                                long id = userProfileModel.save();
                                userProfileModel.setId(id);

                                userProfileModel.save();

                                // Passing true tells the caller this came from a new registration,
                                // not from a login.
                                onConfirmProfileDoneToLogin(true);
                            }

                            if (Util.dialog != null) {
                                Util.dialog.dismiss();
                            }
                            return true;
                        }

                        if (Util.dialog != null) {
                            Util.dialog.dismiss();
                        }
                        return false;
                    }
                }));

    }

    private void showMessageError(ErrorLoginJson errorLoginJson) {
        // No dialog is built while the activity is finishing, because its window is going away.
        if (isFinishing()) return;
        // Codes 115, 116 and 118 each show their own message. Any other code shows the generic
        // failure text, then ": ", then the server's message in quotes, then the please_try_again
        // text. For message X that reads: failure text, ": ", "X", then the retry text.
        switch (errorLoginJson.code) {
            case 115:
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.title_message)
                        .setMessage(getString(R.string.message_sign_up_email_exist))
                        .setPositiveButton(getString(R.string.ok), null).show();
                break;
            case 116:
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.title_message)
                        .setMessage(getString(R.string.message_sign_up_phone_invalid))
                        .setPositiveButton(getString(R.string.ok), null).show();
                break;
            case 118:
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.title_message)
                        .setMessage(getString(R.string.message_sign_up_phone_exist))
                        .setPositiveButton(getString(R.string.ok), null).show();
                break;
            default:
                new AlertDialog.Builder(mContext)
                        .setTitle(R.string.title_message)
                        .setMessage(getString(R.string.message_sign_up_fail)
                                + ": "
                                + "\"" + errorLoginJson.message + "\""
                                + getString(R.string.please_try_again))
                        .setPositiveButton(getString(R.string.ok), null).show();

        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(ActBase.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void openActPINConfirm(UserProfileEmailModel userProfileEmailModel) {
        try {
            Intent intent = new Intent(this, ActPINConfirm.class);
            intent.putExtra("USER_PROFILE_EMAIL_MODEL", userProfileEmailModel);
            startActivityForResult(intent, 1000);
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only successful results are handled. Request 1000 (ActPINConfirm) always finishes this
        // screen as not a sign-up. Request 1002 (ActLoginEmail) puts a returned "email" extra into
        // the form and stays; without that extra it finishes as a login. The try blocks also catch
        // a null data intent.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    try {
                        onConfirmProfileDoneToLogin(false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
                case 1002:
                    try {
                        if (data.getStringExtra("email") != null) {
                            edtEmail.setText(data.getStringExtra("email"));
                        } else {
                            onConfirmProfileDoneToLogin(false);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    break;
            }

        }
        // Runs for every result, handled or not, so ActBase and any fragments still receive it.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the result the caller reads: EXTRA_IS_OPEN_PROFILE_TO_LOGIN is always true, and
     * EXTRA_IS_SIGN_UP tells a registration (true) from a login result (false). Then it finishes.
     */
    private void onConfirmProfileDoneToLogin(boolean isSignUp) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_IS_OPEN_PROFILE_TO_LOGIN", true);
        intent.putExtra("EXTRA_IS_SIGN_UP", isSignUp);
        setResult(Activity.RESULT_OK, intent);
        finish();

    }

    private void openActLoginViaEmail() {
        try {
            Intent intent = new Intent(this, ActLoginEmail.class);
            // Request code 1002 must match the case in onActivityResult that reads the returned
            // e-mail.
            startActivityForResult(intent, 1002);
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
