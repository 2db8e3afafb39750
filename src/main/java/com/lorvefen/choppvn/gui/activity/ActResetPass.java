/*
 * Lets a user set a new password with a reset token received through the launching Intent, then
 * signs them in with that password. The submit click trims and checks the input, calls the reset
 * endpoint, and on success logs in by email using the returned address and the same password. A
 * successful login saves the profile as logged in, starts a background fetch of favorite products
 * into the global store, records tracking events, and finishes with a result. The eye icon
 * switches the password field between hidden and visible text.
 */
package com.lorvefen.choppvn.gui.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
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
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ActResetPass extends ActBase {

    private static final String TAG = ActResetPass.class.getSimpleName();

    /**
     * Filled in by ButterKnife.bind in onCreate, so these are only usable after that call.
     */
    @BindView(R.id.edt_pass) EditText edtPass;
    @BindView(R.id.iv_view_pass) ImageView ivViewPass;
    @BindView(R.id.btn_submit) Button btnSubmit;

    /**
     * token comes from the Intent in initView; newPassword is set by validateInput just before the
     * reset call and reused for the follow-up login.
     */
    private String token, newPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pass);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        btnSubmit.setOnClickListener(this);
        ivViewPass.setOnClickListener(this);

        Intent intent = getIntent();
        // A missing "TOKEN" extra leaves token null, and it is still sent to the reset endpoint.
        token = intent.getStringExtra("TOKEN");
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int id = v.getId();
        switch (id) {
            case R.id.btn_submit:
                if (!validateInput()) {
                    // An empty error string still marks the field without showing message text;
                    // the request is never sent while the trimmed input is empty.
                    edtPass.setError("");
                } else {
                    Util.showProgressDialog(this);
                    // The progress dialog opened above is closed on each path that ends here: by
                    // showMessageAlertDialog on an error, by the explicit dismiss calls, or when
                    // the activity finishes after login.
                    RestfulController.resetPassword(this, TAG, "OnClick", token, newPassword, new Handler(new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            // A null message or payload means no usable reset response, so only
                            // the progress dialog is closed.
                            if (null != msg && null != msg.obj) {
                                UserProfileModel userProfileModel = (UserProfileModel) msg.obj;
                                if (null != userProfileModel.getError()) {
                                    showMessageAlertDialog(userProfileModel.getError());
                                } else {
                                    String email = userProfileModel.getEmail();
                                    // Logs in with the address the reset response returned and the
                                    // password just set, so the user does not have to sign in
                                    // again.
                                    RestfulController.loginViaEmail(ActResetPass.this, TAG, "OnClick", email, newPassword, new Handler(new Handler.Callback() {
                                        @Override
                                        public boolean handleMessage(Message msg) {
                                            if(null != msg && null != msg.obj){
                                                UserProfileEmailModel userProfileEmailModels = (UserProfileEmailModel) msg.obj;
                                                // The email login payload is wrapped in a
                                                // UserProfileModel so the same error and id checks
                                                // serve both calls.
                                                UserProfileModel userProfileModel = new UserProfileModel(userProfileEmailModels);
                                                if (null != userProfileModel.getError()) {
                                                    showMessageAlertDialog(userProfileModel.error);
                                                } else if (null != userProfileModel.getLorvefenId()) {
                                                    if (TextUtils.isEmpty(userProfileModel.getLanguage())) {
                                                        // Falls back to the app's current display language
                                                        // when the server sends none.
                                                        userProfileModel.setLanguage(TempDataDao.getDisplayLanguage());
                                                    }
                                                    userProfileModel.setIsLoggedIn(true);
                                                    // The first save returns the row id; setting it on
                                                    // the model and saving again stores the record with
                                                    // its own id.
                                                    long id = userProfileModel.save();
                                                    userProfileModel.setId(id);
                                                    userProfileModel.save();
                                                    // Runs asynchronously, so the activity can finish
                                                    // below before the favorites arrive.
                                                    callGetFavoriteProductsApi(userProfileModel);
                                                    LorvefenTracking.trackLogin(ActResetPass.this, LorvefenTrackingDefine.AuthenticationMethod.EMAIL.name());
                                                    LorvefenTracking.identify(ActResetPass.this, userProfileModel);

                                                    if (Util.dialog != null) {
                                                        Util.dialog.dismiss();
                                                    }

                                                    // Finishing here hands RESULT_OK back to the caller;
                                                    // the dismiss that follows still runs.
                                                    onConfirmProfileDoneToLogin();
                                                }

                                                if (Util.dialog != null) {
                                                    Util.dialog.dismiss();
                                                }
                                            }
                                            return false;
                                        }
                                    }));
                                }
                                return true;
                            } else {
                                if (Util.dialog != null) {
                                    Util.dialog.dismiss();
                                }
                            }
                            return false;
                        }
                    }));
                }
                break;
            case R.id.iv_view_pass:
                // Toggling only happens when the field has text; on an empty field a tap does
                // nothing.
                if (!edtPass.getText().toString().equals("")) {
                    // Only the exact plain-text type counts as visible; any other type, such as
                    // the password variation, goes to the branch that reveals the text.
                    if (edtPass.getInputType() == InputType.TYPE_CLASS_TEXT) {
                        // Grey tint marks the hidden state and black the visible state.
                        ivViewPass.setColorFilter(Color.parseColor("#BDBDBD"));
                        edtPass.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    } else {
                        ivViewPass.setColorFilter(Color.parseColor("#000000"));
                        edtPass.setInputType(InputType.TYPE_CLASS_TEXT);
                    }
                }
                break;
            default:
                // Do nothing
                break;
        }
    }

    /**
     * Maps known error codes to local strings: 113 shows the wrong-password text, 125 the
     * expired-token text, and any other code shows the server's own message. Nothing is shown once
     * the activity is finishing.
     */
    private void showMessageAlertDialog(ErrorLoginJson error) {
        if (!isFinishing()) {
            String message;
            if (error.code == 113) {
                message = getString(R.string.message_sign_in_password_wrong);
            } else if (error.code == 125) {
                message = getString(R.string.message_reset_password_token_expired);
            } else {
                message = error.message;
            }

            new AlertDialog.Builder(mContext)
                    .setTitle(R.string.dialog_title)
                    .setMessage(message)
                    .setNegativeButton(getString(R.string.ok), null)
                    .show();
            // Also closes the progress dialog, so callers that route errors here need no separate
            // dismiss.
            if (null != Util.dialog) {
                Util.dialog.dismiss();
            }
        }
    }

    /**
     * Fetches the user's favorite products and stores them in MyGlobal with cart quantities
     * applied. Only a 200 response changes the stored list; other codes are ignored and failures
     * are only tracked.
     */
    private void callGetFavoriteProductsApi(final UserProfileModel userProfileModel) {
        // The Lorvefen id serves as the token; an empty id skips the request entirely.
        String token = userProfileModel.getLorvefenId();
        try {
            if (TextUtils.isEmpty(token)) {
                return;
            }
            RestfulController.getFavoriteProducts(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (200 == response.code()) {
                        try {
                            String result = response.body().string();
                            List<ProductToParseJsonModel> productToParseJsonList = new ArrayList<>();
                            // Only a body starting with '[' after trimming is parsed, so a JSON
                            // object yields an empty list; an empty body throws at charAt and is
                            // caught below, leaving the stored list unchanged.
                            if (result.trim().charAt(0) == '[') {
                                Gson gson = new Gson();
                                productToParseJsonList = gson.fromJson(result, new TypeToken<List<ProductToParseJsonModel>>() {
                                }.getType());
                            }
                            ArrayList<ProductDbModel> tempList = new ArrayList<>();
                            for (ProductToParseJsonModel productToParseJsonModel : productToParseJsonList) {
                                ProductDbModel productModel = new ProductDbModel(productToParseJsonModel);
                                tempList.add(productModel);
                            }
                            final List<CartItemModel> listCartItem = CartItemDao.getAll();
                            for (ProductDbModel product : tempList) {
                                if (listCartItem.size() > 0) {
                                    // indexOf calls product.equals on each cart item, so a match
                                    // depends on how ProductDbModel compares itself to a
                                    // CartItemModel. For example, a favorite found at cart index 2
                                    // takes that item's quantity.
                                    int index = listCartItem.indexOf(product);
                                    if (index >= 0) {
                                        product.setQuantityFromCart(listCartItem.get(index).getQuantity());
                                    }
                                }
                            }
                            // Replaces the global favorites list; an empty parsed list replaces it
                            // with an empty one.
                            MyGlobal.getInstance().setListFavoriteProduct(tempList);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    LorvefenTracking.trackServerError(ActResetPass.this, Util.getIdUser(), getString(R.string.error_get_favorite_products), "ActResetPass.class", "callGetFavoriteProductsApi");
                    MyDialogUtils.dismissProgressDialog();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The true "EXTRA_IS_OPEN_PROFILE_TO_LOGIN" flag tells the calling activity to handle the
     * finished login.
     */
    private void onConfirmProfileDoneToLogin() {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_IS_OPEN_PROFILE_TO_LOGIN", true);
        setResult(RESULT_OK, intent);
        finish();
    }

    private boolean validateInput() {
        // Stored in the field because the reset call and the later login both read newPassword.
        newPassword = edtPass.getText().toString().trim();
        return !TextUtils.isEmpty(newPassword);
    }
}
