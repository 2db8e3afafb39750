/*
 * Runs a Facebook sign-in screen. Pressing the Facebook button starts a Facebook login; its result
 * comes back through onActivityResult into the callback manager, which on success fetches the
 * user's Graph profile, saves it and looks the Facebook id up on the backend. When that lookup
 * answers, the profile screen opens for result with request code 106 and carries whether a backend
 * account was found. If the profile screen returns RESULT_OK with the profile-to-login flag, this
 * screen finishes with RESULT_OK and isRegistered true. A register path posts the profile, clears
 * local order data, loads favourite products and marks each with its cart quantity before
 * finishing the same way.
 */
package com.lorvefen.choppvn.gui.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.PostRegisterApiRequest;
import com.lorvefen.choppvn.api.PostUserByFacebookIdApiRequest;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.OrderLocalDao;
import com.lorvefen.choppvn.database.SingleTon;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.customview.MyToast;
import com.lorvefen.choppvn.gui.customview.TVFontLato;
import com.lorvefen.choppvn.model.AuthenticationOption;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTrackingDefine;
import com.lorvefen.choppvn.tracking.gcm.MyGcmUtils;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyFacebookUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;

public class ActLoginFacebook extends ActBase {

    private static final String TAG = ActLoginFacebook.class.getSimpleName();
    /**
     * Receives Facebook login results. onActivityResult must forward every result to it, or the
     * callback registered in initForFacebook never fires.
     */
    private CallbackManager callbackManager;
    /**
     * Holds the latest lookup request so that a new lookup, the progress dialog's cancel, or
     * finish can cancel it.
     */
    private PostUserByFacebookIdApiRequest mPostUserByFacebookIdApiRequest;
    private Button mBtnLoginFacebook;

    @BindView(R.id.action_back)
    FrameLayout ivBack;

    /**
     * Holds the latest register request. It is cancelled before a new one is built and when its
     * progress dialog is cancelled.
     */
    private PostRegisterApiRequest mPostRegisterApiRequest;

    /**
     * Starts false and is only ever set to true, by a lookup that returns a profile with a
     * non-empty Lorvefen id; nothing here resets it.
     */
    private boolean isRegistered;

    @BindView(R.id.tv_login)
    TVFontLato tvLogin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Facebook callback is registered before the layout is set, so it exists before any
        // click can start a login.
        initForFacebook();
        super.setContentView(R.layout.activity_login_facebook);
        ButterKnife.bind(this);
        initView();
        LorvefenTracking.screenAuthGate(this);

        // A null shared option list is replaced by an empty one. That leaves both entry points
        // visible, since only a disabled option hides a view.
        if(SingleTon.authenticationOptions == null) {
            SingleTon.authenticationOptions = new ArrayList<>();
        }
        // Option types other than the three cases are ignored, and the apple option changes
        // nothing here. If a type appears twice, any disabled entry hides its view, because
        // nothing here sets a view back to visible.
        for(AuthenticationOption authenticationOption : SingleTon.authenticationOptions) {
            switch (authenticationOption.getType()) {
                case "facebook": {
                    if(!authenticationOption.isEnabled()) {
                        mBtnLoginFacebook.setVisibility(View.GONE);
                    }
                    break;
                }
                case "email": {
                    if(!authenticationOption.isEnabled()) {
                        tvLogin.setVisibility(View.GONE);
                    }
                    break;
                }
                case "appleid": {
                    break;
                }
            }
        }

    }

    /**
     * Registers the login callback on the shared LoginManager for this activity's callback
     * manager. A successful login continues into requestUserProfile.
     */
    private void initForFacebook() {
        Log.e(TAG, "initForFacebook");
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager,
                new FacebookCallback<LoginResult>() {
                    @Override
                    public void onSuccess(LoginResult loginResult) {
                        Log.e(TAG, "initForFacebook: onSuccess");
                        requestUserProfile(loginResult);
                    }

                    @Override
                    public void onCancel() {
                        Log.e(TAG, "initForFacebook: onCancel");
                        // A cancelled login also logs out of Facebook, so the next attempt starts
                        // from a logged-out state.
                        LoginManager.getInstance().logOut();
                    }

                    @Override
                    public void onError(FacebookException error) {
                        Log.e(TAG, "initForFacebook: onError", error);
                        // Only authorization errors are acted on; other Facebook errors are just
                        // logged. When a current token exists, the session is dropped and login
                        // starts again with the same permission list; otherwise a toast is shown.
                        if (error instanceof FacebookAuthorizationException) {
                            //for logother Facebook
                            if (AccessToken.getCurrentAccessToken() != null) {
                                LoginManager.getInstance().logOut();
                                LoginManager.getInstance().logInWithReadPermissions(ActLoginFacebook.this, MyFacebookUtils.LIST_KEYS);
                            } else {
                                MyToast.showToast(mContext, getString(R.string.face_book_error));
                            }
                        }

                    }
                });
    }

    private void initView() {
        mBtnLoginFacebook = (Button) findViewById(R.id.btn_login_facebook);
        // All three views route to this activity's onClick, which switches on the view id.
        mBtnLoginFacebook.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // When handleClickBlock returns true the click goes no further, although the ActBase
        // handling above has already run.
        if (MyUtils.handleClickBlock(view)) {
            return;
        }

        switch (view.getId()) {
            case R.id.btn_login_facebook:
                // Logging out first forces a fresh Facebook login, so an earlier session's token
                // is not reused.
                LoginManager.getInstance().logOut();
                LoginManager.getInstance().logInWithReadPermissions(this, MyFacebookUtils.LIST_KEYS);
                Log.e(TAG, "btn_login_facebook");
                break;
            case R.id.action_back:
                finish();
                break;
            case R.id.tv_login:
                // The email entry opens sign-up with a null EMAIL extra.
                openActSignUpViaEmail(null);

        }
    }

    /**
     * Shows a cancellable progress dialog, then fetches the Graph "me" profile for the login's
     * access token, using the fields from MyFacebookUtils.getParameter. Cancelling the dialog
     * cancels only the backend lookup field, not this Graph request, whose callback still runs.
     */
    public void requestUserProfile(LoginResult loginResult) {
        MyDialogUtils.showProgressDialog(this, getString(R.string.msg_cho_chut_nha), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ApiCaller.cancelApiRequest(mPostUserByFacebookIdApiRequest);
            }
        });
        GraphRequest request = GraphRequest.newMeRequest(
                loginResult.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // On a Graph error the dialog is dismissed here. On success, a parse or
                        // save exception also dismisses the dialog and shows the error toast.
                        if (response.getError() != null) {
                            // handle error
                            MyDialogUtils.dismissProgressDialog();
                            MyToast.showToast(mContext, getString(R.string.face_book_error));
                            MyLog.e("onError login Facebook GraphRequest: " + response.getError());
                        } else {
                            MyLog.i("success login Facebook GraphRequest");
                            try {
                                // The profile is saved locally before the lookup. The token sent
                                // to the backend is the one parsed into the profile, not the
                                // LoginResult's.
                                UserProfileModel userProfileModel = MyFacebookUtils.parseUserProfileInfo(response);
                                userProfileModel.save();
                                searchUserByFacebookId(userProfileModel, userProfileModel.getAccessToken());
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                MyDialogUtils.dismissProgressDialog();
                                MyToast.showToast(mContext, getString(R.string.face_book_error));
                            }

                        }
                    }

                });
        Bundle parameters = MyFacebookUtils.getParameter();
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void finish() {
        super.finish();
        cancelAllBackGroundWorking();
    }

    private void cancelAllBackGroundWorking() {
        ApiCaller.cancelApiRequest(mPostUserByFacebookIdApiRequest);
    }

    /**
     * Cancels any previous lookup, then queues a new one on the shared Volley queue. The dialog
     * shown by requestUserProfile stays up until this request answers, and both the success and
     * the error listener hide it.
     */
    private void searchUserByFacebookId(final UserProfileModel params, final String token) {
        ApiCaller.cancelApiRequest(mPostUserByFacebookIdApiRequest);
        mPostUserByFacebookIdApiRequest = new PostUserByFacebookIdApiRequest(params.getFacebookId(), token, this, new Response.Listener<ApiRequestBase.MyApiResponse>() {
            @Override
            public void onResponse(ApiRequestBase.MyApiResponse response) {
                MyLog.d("mPostUserByFacebookIdApiRequest done from UI: response: " + response.data);
                hideProgressDialog();
                UserProfileModel userProfileModel = new UserProfileModel();
                // The instanceof check already rules out null. Any response without a Lorvefen id
                // leaves isRegistered unchanged, yet the profile screen still opens.
                if (response.data instanceof UserProfileModel && (userProfileModel = (UserProfileModel) response.data) != null && !TextUtils.isEmpty(userProfileModel.getLorvefenId())) {
                    isRegistered = true;
                    LorvefenTracking.identify(ActLoginFacebook.this, params);
                }

                // Opening the profile screen is posted to the UI thread. By the time it runs,
                // isRegistered has already been updated from this response.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        openFragProfileConfirm();
                    }
                });
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the failure is tracked and passed to MyErrorHandle. The profile screen
                // does not open and the user stays on this screen.
                LorvefenTracking.trackServerError(ActLoginFacebook.this, Util.getIdUser(), getString(R.string.error_post_user_by_facebook_id), "ActLoginFacebook.class", "searchUserByFacebookId");
                hideProgressDialog();
                MyErrorHandle.handleVolleyError(error, ActLoginFacebook.this);
                MyLog.e("mPostUserByFacebookIdApiRequest error: " + error);
            }
        });

        MyGlobal.getInstance().getRequestQueue().add(mPostUserByFacebookIdApiRequest);
    }

    /**
     * A null profile does nothing. Otherwise the keyboard is hidden and a dialog is shown. Any
     * earlier register request is cancelled, the device token from MyGcmUtils is stored on the
     * profile, and the profile is posted as a REGISTER request.
     */
    private void registerUser(final UserProfileModel params) {
        if (params == null) {
            return;
        }
        MyUtils.hideSoftKeyboard(this);
        MyDialogUtils.showProgressDialog(this, getString(R.string.msg_cho_chut_nha), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ApiCaller.cancelApiRequest(mPostRegisterApiRequest);
            }
        });

        // The dialog's cancel listener reads the field when it fires, so it always targets
        // whichever register request is current at that moment.
        ApiCaller.cancelApiRequest(mPostRegisterApiRequest);
        params.setDeviceToken(MyGcmUtils.registerGcmId(this, false));

        mPostRegisterApiRequest = new PostRegisterApiRequest(params, this, new Response.Listener<ApiRequestBase.MyApiResponse>() {
            @Override
            public void onResponse(ApiRequestBase.MyApiResponse response) {
                MyLog.d("mPostRegisterApiRequest done from UI: response: " + response.data);

                // An account response leaves the dialog up for the favourite-products step. Every
                // other outcome, including a caught exception, hides it below.
                boolean needHideDialog = true;
                try {
                    if (response.data instanceof UserProfileModel) {
                        UserProfileModel responseModel = (UserProfileModel) response.data;
                        // A new account starts with no locally stored orders and an empty saved
                        // deep-link referrer code.
                        OrderLocalDao.deleteAll();
                        TempDataDao.setKeyReferrerCodeDeepLinkSaved("");
                        needHideDialog = false;
                        callGetFavoriteProductsApi(responseModel);

                    } else {
                        // A non-account payload is parsed as JSON text. A top-level "error" object
                        // gets specific messages, a reply without one goes to the generic handler
                        // with a null error, and text that is not JSON throws into the
                        // unknown-error path.
                        JSONObject json = new JSONObject(response.data.toString());
                        JSONObject error = json.optJSONObject("error");
                        if (error != null) {
                            showRegisterErrorMess(error);
                        } else {
                            MyErrorHandle.handleVolleyError(null, ActLoginFacebook.this);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyErrorHandle.handleUnKnownError(ActLoginFacebook.this, false);
                }
                if (needHideDialog) {
                    hideProgressDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LorvefenTracking.trackServerError(ActLoginFacebook.this, Util.getIdUser(), getString(R.string.error_post_register), "ActLoginFacebook.class", "registerUser");
                MyLog.e("mPostRegisterApiRequest error: " + error);
                hideProgressDialog();
                MyErrorHandle.handleVolleyError(error, ActLoginFacebook.this);
            }
        });

        mPostRegisterApiRequest.setType(PostRegisterApiRequest.Type.REGISTER);
        MyGlobal.getInstance().getRequestQueue().add(mPostRegisterApiRequest);
    }

    /**
     * Loads the account's favourite products. Once they are stored on MyGlobal, login completes
     * through goNext.
     */
    private void callGetFavoriteProductsApi(final UserProfileModel userProfileModel) {
        String chopId = userProfileModel.getLorvefenId();
        try {
            // An empty Lorvefen id returns without fetching or calling goNext, so login does not
            // complete from here.
            if (TextUtils.isEmpty(chopId)) {
                return;
            }
            RestfulController.getFavoriteProducts(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, retrofit2.Response<ResponseBody> response) {
                    // Only a 200 reply continues; any other code returns without storing
                    // favourites or completing login.
                    if (response.code() != 200) {
                        return;
                    }
                    try {
                        String json = response.body().string();
                        List<ProductToParseJsonModel> list = new ArrayList<>();
                        // A body whose trimmed text does not start with '[' leaves the list empty.
                        // For example, "{}" still completes login with no favourites. An empty
                        // body throws from charAt(0) and is caught below, so login does not
                        // complete.
                        char firstCharacter = json.trim().charAt(0);
                        if (firstCharacter == '[') {
                            Gson gson = new Gson();
                            Type listType = new TypeToken<List<ProductToParseJsonModel>>() {
                            }.getType();
                            list = gson.fromJson(json, listType);
                        }
                        ArrayList<ProductDbModel> result = new ArrayList<>();
                        for (ProductToParseJsonModel model : list) {
                            ProductDbModel favoriteProducts = new ProductDbModel(model);
                            result.add(favoriteProducts);
                        }
                        // Each favourite takes the quantity of a matching cart item. indexOf calls
                        // the ProductDbModel's equals against each cart model, so that equals
                        // decides what counts as a match. With an empty cart the lookup is
                        // skipped.
                        List<CartItemModel> cartItemDbModels = CartItemDao.getAll();
                        for (ProductDbModel p :
                                result) {
                            if (cartItemDbModels.size() > 0) {
                                int index = cartItemDbModels.indexOf(p);
                                if (index >= 0) {
                                    p.setQuantityFromCart(cartItemDbModels.get(index).getQuantity());
                                }
                            }
                        }
                        MyGlobal.getInstance().setListFavoriteProduct(result);
                        goNext(userProfileModel);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    t.printStackTrace();
                    LorvefenTracking.trackServerError(ActLoginFacebook.this, Util.getIdUser(), getString(R.string.error_get_favorite_products), "ActLoginFacebook.class", "callGetFavoriteProductsApi");
                    MyDialogUtils.dismissProgressDialog();
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the dismissal to the UI thread, so it can be called from any request callback.
     */
    private void hideProgressDialog() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                MyDialogUtils.dismissProgressDialog();
            }
        });
    }

    /**
     * Opens the profile screen for result with request code 106 and the flag that onActivityResult
     * checks on return. isRegistered tells that screen whether the lookup found an account.
     */
    private void openFragProfileConfirm() {
        try {
            Intent i = new Intent(this, ActProfile.class);
            i.putExtra("EXTRA_IS_OPEN_PROFILE_TO_LOGIN", true);
            i.putExtra("isRegistered", isRegistered);

            super.startActivityForResult(i, 106);
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void openActLoginViaEmail() {
        try {
            Intent intent = new Intent(this, ActLoginEmail.class);
            super.startActivityForResult(intent, 106);
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sign-up uses the same request code 106, so its result passes through the same check in
     * onActivityResult.
     */
    private void openActSignUpViaEmail(String s) {
        try {
            Intent intent = new Intent(this, ActSignUp.class);
            intent.putExtra("EMAIL", s);
            startActivityForResult(intent, 106);
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the current isRegistered value, whereas onLogInSuccessAndReturn always returns true.
     */
    private void goBack() {
        Intent i = new Intent();
        i.putExtra("isRegistered", isRegistered);
        setResult(Activity.RESULT_OK, i);
        finish();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.e(TAG, "onActivityResult");
        super.onActivityResult(requestCode, resultCode, data);
        try {
            // Every result goes to the Facebook callback manager first, because the Facebook login
            // screen also reports back through this method.
            callbackManager.onActivityResult(requestCode, resultCode, data);
            Log.e(TAG, "onActivityResult login Facebook");
            // Only a RESULT_OK from a 106 screen that sets EXTRA_IS_OPEN_PROFILE_TO_LOGIN to true
            // ends this screen. For example, a cancelled profile screen, or one returning no
            // extras, leaves the user here.
            if (resultCode == Activity.RESULT_OK && requestCode == 106 && data != null) {
                if (data.getBooleanExtra("EXTRA_IS_OPEN_PROFILE_TO_LOGIN", false)) {
                    onLogInSuccessAndReturn();
                    return;
                }
            }
        } catch (Exception ex) {
            Log.e(TAG, "onActivityResult", ex);
        }
    }

    /**
     * Reports success to the caller with isRegistered set to true, whatever the lookup found, and
     * closes this screen.
     */
    private void onLogInSuccessAndReturn() {
        Intent i = new Intent();
        i.putExtra("isRegistered", true);
        setResult(Activity.RESULT_OK, i);
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar home button closes the screen, and the event is still passed to the
        // superclass.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Runs on the UI thread. Code 118 shows the phone-existed message and code 130 the used-promo
     * message. A phone flag, an inviteCode flag, or code 119 or 130 counts as a known error.
     */
    private void showRegisterErrorMess(final JSONObject error) {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Flags accept either JSON true or the number 1. optBoolean covers true
                        // and optInt covers 1, so both {"phone":true} and {"phone":1} count.
                        boolean isErrorByPhone = error.optBoolean("phone") || error.optInt("phone") == 1;
                        boolean isErrorByInvitationCode = error.optInt("code", -1) == 118;
                        boolean isErrorByReferralCode = error.optBoolean("inviteCode") || error.optInt("inviteCode") == 1 || error.optInt("code") == 130 || error.optInt("code") == 119 ;
                        if (isErrorByInvitationCode) {
                            try {
                                MyDialogUtils.showActMessage(ActLoginFacebook.this, getString(R.string.msg_phone_existed), 101, false);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }

                        }
                        // The promo message needs code 130 itself. An inviteCode flag alone marks
                        // the error as known but shows nothing.
                        if (isErrorByReferralCode && error.optInt("code", -1) == 130) {
                            try {
                                MyDialogUtils.showActMessage(ActLoginFacebook.this, getString(R.string.msg_this_promo_code_is_used), 101, false);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }

                        // Example: {"code":119} shows nothing at all. {"code":118} with no phone
                        // flag shows only the phone-existed message.
                        if (!isErrorByPhone && !isErrorByReferralCode && !isErrorByInvitationCode) {
                            MyErrorHandle.handleUnKnownError(ActLoginFacebook.this, false);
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
     * Records the login in tracking under the FACEBOOK method name, then reports success and
     * finishes this screen.
     */
    private void goNext(UserProfileModel userProfileModel) {
        try {
            LorvefenTracking.trackLogin(this, LorvefenTrackingDefine.AuthenticationMethod.FACEBOOK.name());
            onLogInSuccessAndReturn();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
