/*
 * Signs a user in with email and password and returns the outcome to the calling activity through
 * setResult before finishing. A tap on login shows a progress dialog, and validateInput decides
 * whether RestfulController is called. Its Handler callback turns the reply into a
 * UserProfileModel, saves it as logged in, starts an asynchronous favorites fetch, tracks the
 * login and finishes. A server error object opens an alert dialog instead. Sign-up either finishes
 * this screen or returns the typed email, and forgot-password opens a separate screen.
 */
package com.lorvefen.choppvn.gui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.customview.ButtonFontLato;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.UserProfileEmailModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.email.ErrorLoginJson;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTrackingDefine;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.Util;
import com.lorvefen.choppvn.utility.Validation;
import com.lorvefen.choppvn.utility.dd;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActLoginEmail extends ActBase {

    @BindView(R.id.iv_view_pass)
    ImageView ivViewPass;

    @BindView(R.id.edt_email)
    EditText edtEmail;

    @BindView(R.id.edt_pass)
    EditText edtPass;

    @BindView(R.id.action_back)
    FrameLayout actionBack;

    @BindView(R.id.btn_login)
    ButtonFontLato btnLogin;

    @BindView(R.id.tv_forgot_pass)
    TextView tvForgotPass;

    @BindView(R.id.tv_sign_up)
    TextView tvSignUp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_login_email);

        ButterKnife.bind(this);

        initView();
    }

    private void initView() {
        tvSignUp.setText(Html.fromHtml(getString(R.string.no_account) + " <b><u>" + getString(R.string.sign_up) + "</u>.</b>"));

        // The activity is the single click listener, and onClick dispatches by view id.
        ivViewPass.setOnClickListener(this);
        actionBack.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvForgotPass.setOnClickListener(this);
        tvSignUp.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);

        switch (v.getId()) {
            case R.id.iv_view_pass:
                onShowPassToggle();
                break;
            case R.id.action_back:
                finish();
                break;
            case R.id.btn_login:
                // show progress dialog
                Util.showProgressDialog(this);

                onLoginClick();
                break;
            case R.id.tv_forgot_pass:
                openActForgotPass();
                break;
            // Sign-up only finishes this screen, with no result set.
            case R.id.tv_sign_up:
                finish();
                break;
        }
    }

    /**
     * Does nothing while the field is empty. An input type of exactly TYPE_CLASS_TEXT means the
     * password is visible, so a tap masks it and greys the icon, and any other type is switched to
     * plain text with a black icon.
     */
    private void onShowPassToggle() {
        String strCurrentPass = edtPass.getText().toString();
        if (!strCurrentPass.equals("")) {
            if (edtPass.getInputType() == InputType.TYPE_CLASS_TEXT) {
                ivViewPass.setColorFilter(Color.parseColor("#BDBDBD"));
                edtPass.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
            } else {
                ivViewPass.setColorFilter(Color.parseColor("#000000"));
                edtPass.setInputType(InputType.TYPE_CLASS_TEXT);
            }
        }
    }

    private void onLoginClick() {
        // validateInput returns true when there is an error, so the negation means the request is
        // sent only for valid input.
        if (!validateInput()) {
            RestfulController.loginViaEmail(this,
                    "ActLoginEmail.class", "onLoginClick",
                    edtEmail.getText().toString().trim(),
                    edtPass.getText().toString().trim(), new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            if (msg != null && msg.obj != null) {
                                // create user profile from object data model parsed from json
                                UserProfileEmailModel userProfileEmailModel = (UserProfileEmailModel) msg.obj;
                                UserProfileModel userProfileModel = new UserProfileModel(userProfileEmailModel);

                                dd.v("User " + userProfileModel.toString());
                                // A reply carrying an error object is shown as a dialog and
                                // nothing is saved.
                                if (userProfileModel.error != null) {
                                    showMessageAlertDialog(userProfileModel.error);
                                } else if (userProfileModel.getLorvefenId() != null) {
                                    // update custom fields depend on server response
                                    if (TextUtils.isEmpty(userProfileModel.getLanguage())) {
                                        // fall back to the current display language when the server returns none
                                        userProfileModel.setLanguage(TempDataDao.getDisplayLanguage());
                                    }

                                    // update fields
                                    userProfileModel.setIsLoggedIn(true);

                                    // save into db
                                    userProfileModel.setId(userProfileModel.save());
                                    // The value returned by the first save is stored as the
                                    // model's id, then the model is saved again with that id set.
                                    userProfileModel.save();

                                    // get favorite products
                                    callGetFavoriteProductsApi(userProfileModel);

                                    // tracking login event
                                    LorvefenTracking
                                            .trackLogin(ActLoginEmail.this, LorvefenTrackingDefine.AuthenticationMethod.EMAIL.name());

                                    // identify user for tracking
                                    LorvefenTracking.identify(ActLoginEmail.this, userProfileModel);

                                    // return login result to the caller
                                    onConfirmProfileDoneToLogin();
                                } else {
                                    // A reply with no error and no Lorvefen id is treated as a failed
                                    // login.
                                    Toast.makeText(ActLoginEmail.this, getString(R.string.error_login_via_email_fail), Toast.LENGTH_SHORT).show();
                                }

                                // hide progress dialog
                                if (Util.dialog != null) {
                                    // The progress dialog is dismissed here for every branch that
                                    // received a model object.
                                    Util.dialog.dismiss();
                                }
                            } else {
                                // A null message, or one with no object, is reported as a generic
                                // email-login error toast.
                                Toast.makeText(ActLoginEmail.this, getString(R.string.error_login_via_email), Toast.LENGTH_SHORT).show();
                            }

                            // Returning false tells Handler that the callback did not fully handle
                            // the message, so Handler's own handleMessage also runs.
                            return false;
                        }
                    }));
        } else {
            // hide progress dialog when validation fails
            if (Util.dialog != null) {
                // Validation failed, so the dialog shown in onClick is closed here and the field
                // errors stay visible.
                Util.dialog.dismiss();
            }
        }
    }

    /**
     * Gives the caller RESULT_OK with EXTRA_IS_OPEN_PROFILE_TO_LOGIN set to true. It is used both
     * after a direct login and after sign-up returns on request 1001.
     */
    private void onConfirmProfileDoneToLogin() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_IS_OPEN_PROFILE_TO_LOGIN", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private boolean validateInput() {
        boolean error = false;

        String email = edtEmail.getText().toString().trim();
        String pass = edtPass.getText().toString().trim();

        if (TextUtils.isEmpty(email)) {
            edtEmail.setError("");
            error = true;
        }

        if (TextUtils.isEmpty(pass)) {
            edtPass.setError("");
            error = true;
        }

        if (!Validation.isEmail(email)) {
            edtEmail.setError("");
            return true;
        }

        return error;
    }

    private void showMessageAlertDialog(ErrorLoginJson errorLoginJson) {
        // build alert dialog
        if (!isFinishing()) {
            // Code 113 gets the wrong-password message with only an OK button. Every other code
            // gets the login-failed dialog, which offers check again or sign up.
            if (errorLoginJson.code == 113) {
                new AlertDialog.Builder(mContext).setTitle(R.string.title_message)
                        .setMessage(getString(R.string.message_sign_in_password_wrong))
                        .setNegativeButton(getString(R.string.ok), null).show();
            } else {
                new AlertDialog.Builder(mContext).setTitle(R.string.title_message)
                        .setMessage(getString(R.string.message_login_fail))
                        .setNegativeButton(getString(R.string.btn_check_again),
                                new ButtonClickedListener(getString(R.string.btn_check_again)))
                        .setPositiveButton(getString(R.string.btn_sign_up),
                                new ButtonClickedListener(getString(R.string.btn_sign_up))).show();
            }
        }
    }

    /**
     * Tells dialog buttons apart by comparing the stored label with the string resources rather
     * than by the which argument. Check again just lets the dialog close, and sign up returns the
     * typed email to the caller.
     */
    private class ButtonClickedListener implements DialogInterface.OnClickListener {
        private String mShowWhenClicked;

        public ButtonClickedListener(String showWhenClicked) {
            mShowWhenClicked = showWhenClicked;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {
            // confirm what button was clicked and execute code
            if (mShowWhenClicked.equals(getString(R.string.btn_check_again))) {
                // nothing to do, the dialog just closes
            } else if (mShowWhenClicked.equals(getString(R.string.btn_sign_up))) {
                returnToSignUp();
            }
        }
    }

    private void openActSignUpViaEmail(String email) {
        try {
            Intent intent = new Intent(this, ActSignUp.class);
            intent.putExtra("EMAIL", email);
            // Request code 1001 is matched in onActivityResult, where a successful sign-up is
            // passed on as a completed login.
            startActivityForResult(intent, 1001);

            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the untrimmed typed email under the key email with RESULT_OK, unlike the login
     * result, which carries EXTRA_IS_OPEN_PROFILE_TO_LOGIN.
     */
    private void returnToSignUp() {
        Intent intent = new Intent();
        intent.putExtra("email", edtEmail.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    private void openActForgotPass() {
        try {
            Intent intent = new Intent(this, ActForgotPass.class);
            intent.putExtra("EMAIL", edtEmail.getText().toString());
            // Started without a request code, so whatever the forgot-password screen does has no
            // effect on this one.
            startActivity(intent);

            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch on the window hides the soft keyboard while a view has focus. The event is
        // still passed on normally afterwards.
        if (getCurrentFocus() != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(ev);
    }

    private void callGetFavoriteProductsApi(UserProfileModel userProfileModel) {
        // The request is sent only when the profile has a non-empty Lorvefen id, and a non-200
        // response is ignored.
        String userId = userProfileModel.getLorvefenId();
        try {
            if (!TextUtils.isEmpty(userId)) {
                RestfulController.getFavoriteProducts(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> resp) {
                        if (resp.code() == 200) {
                            try {
                                String js = resp.body().string();
                                List<ProductToParseJsonModel> listFromJson = new ArrayList<>();
                                // Only a body whose trimmed text starts with '[' is parsed, and
                                // anything else leaves the list empty. An empty body throws inside
                                // charAt, which is caught, so the global favorites stay unchanged.
                                if (js.trim().charAt(0) == '[') { // is json array
                                    listFromJson = new Gson().fromJson(js, new TypeToken<List<ProductToParseJsonModel>>() {
                                    }.getType());
                                }

                                // prepare product model
                                ArrayList<ProductDbModel> arrayListFavoriteProducts = new ArrayList<>();
                                for (ProductToParseJsonModel productToParseJsonModel : listFromJson) {
                                    arrayListFavoriteProducts.add(new ProductDbModel(productToParseJsonModel));
                                }

                                // check cart
                                List<CartItemModel> cartItemModelList = CartItemDao.getAll();
                                for (ProductDbModel productDbModel : arrayListFavoriteProducts) {
                                    if (cartItemModelList.size() > 0) {
                                        // The lookup depends on CartItemModel's equals matching a
                                        // ProductDbModel. For example, if a favorite is already in
                                        // the cart with quantity 3, its quantityFromCart becomes
                                        // 3. An empty cart skips the search.
                                        int indexOf = cartItemModelList.indexOf(productDbModel);
                                        if (indexOf >= 0) {
                                            productDbModel.setQuantityFromCart(cartItemModelList.get(indexOf).getQuantity());
                                        }
                                    }
                                }

                                // store favorite products globally
                                MyGlobal.getInstance().setListFavoriteProduct(arrayListFavoriteProducts);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        t.printStackTrace();
                        LorvefenTracking.trackServerError(ActLoginEmail.this, Util.getIdUser(),
                                getString(R.string.error_get_favorite_products),
                                "ActLoginEmail.class", "callGetFavoriteProductsApi");
                        // On a network failure the error is tracked and the shared progress dialog
                        // is closed through MyDialogUtils.
                        MyDialogUtils.dismissProgressDialog();
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful result for request 1001, the sign-up screen, is handled. The result
        // goes up as a login, and super still runs for every result.
        if (resultCode == RESULT_OK && requestCode == 1001) {
            try {
                onConfirmProfileDoneToLogin();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
