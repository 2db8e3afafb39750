/*
 * Signs a user in with Facebook and routes the result into the profile flow. A tap on the login
 * button clears any current Facebook session and starts a read-permission login. The outcome
 * returns through onActivityResult to callbackManager, whose success callback requests the Graph
 * "me" profile. That profile is parsed and saved locally, then looked up on the backend by
 * Facebook id and token through PostUserByFacebookIdApiRequest. The reply makes the ActProfile
 * host open its confirm screen. One progress dialog spans both the Graph call and the backend
 * call, and cancelling it cancels the backend request.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.PostUserByFacebookIdApiRequest;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.gui.activity.ActProfile;
import com.lorvefen.choppvn.gui.customview.MyToast;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyFacebookUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;

import org.json.JSONObject;

public class FragLogin extends FragBase {

    // region to bien
    private static final String TAG = FragLogin.class.getSimpleName();
    /**
     * A new one is created in each onCreateView and fed by onActivityResult, so onActivityResult
     * depends on the view having been created first; before that the field is null.
     */
    CallbackManager callbackManager;
    /**
     * The backend lookup most recently started. It is kept so that both the progress dialog's
     * cancel and the next lookup can cancel it, and it stays assigned after the request completes.
     */
    private PostUserByFacebookIdApiRequest mPostUserByFacebookIdApiRequest;
    LoginButton loginButton;
    //endregion

    public FragLogin() {
    }

    /**
     * Returns a fragment with an empty arguments bundle; this class reads no arguments from it.
     */
    public static FragLogin newInstance() {
        FragLogin fragment = new FragLogin();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The login callback is registered before the view is inflated, so it is in place before
        // the user can tap the login button.
        initForFacebook();
        View view = inflater.inflate(R.layout.fragment_login, container, false);
        initView(view);
        // The screen is tracked on every view creation, so coming back to this fragment from the
        // back stack records the screen again.
        LorvefenTracking.screenAuthGate(getContext());

        return view;
    }

    /**
     * Registers the login callback on the shared LoginManager with the new CallbackManager. Login
     * outcomes reach this callback only through callbackManager.onActivityResult.
     */
    private void initForFacebook(){
        callbackManager = CallbackManager.Factory.create();


        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                requestFacebookUserProfile(loginResult);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException e) {
                // Only authorization errors get handling beyond the log. With a current token, the
                // session is logged out and login is retried, started from the activity rather
                // than from this fragment. Without a token, a toast is shown. Every other error is
                // only logged.
                if (e instanceof FacebookAuthorizationException) {
                    if (AccessToken.getCurrentAccessToken() != null) {
                        LoginManager.getInstance().logOut();
                        LoginManager.getInstance().logInWithReadPermissions(getActivity(), MyFacebookUtils.LIST_KEYS);
                    } else {
                        MyToast.showToast(getActivity(), getString(R.string.face_book_error));

                    }
                }
                MyLog.e("Facebook error: " + e);
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView(View parentView) {
        parentView.findViewById(R.id.btn_login_facebook).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // Clicks for which MyUtils.handleClickBlock returns true are dropped before any login
        // starts.
        if (MyUtils.handleClickBlock(view)) return;
        if (view.getId() == R.id.btn_login_facebook) {
            // Clearing the current session first makes every tap start a new login. Its result
            // comes back to this fragment's onActivityResult because the fragment is passed as the
            // caller.
            LoginManager.getInstance().logOut();
            LoginManager.getInstance().logInWithReadPermissions(this, MyFacebookUtils.LIST_KEYS);
        }
    }

    /**
     * Shows a cancellable progress dialog, then fetches the Graph "me" node asynchronously with
     * the login's token. The dialog stays up through the backend lookup that follows and is closed
     * by whichever step finishes or fails.
     */
    public void requestFacebookUserProfile(LoginResult accessToken) {
        MyDialogUtils.showProgressDialog(getContext(), getString(R.string.msg_cho_chut_nha), new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ApiCaller.cancelApiRequest(mPostUserByFacebookIdApiRequest);
            }
        });
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken.getAccessToken(),
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                        // On a Graph error, or a parse or save failure below, the dialog is
                        // dismissed and an error toast is shown.
                        if (response.getError() != null) {
                            MyDialogUtils.dismissProgressDialog();
                            MyToast.showToast(getContext(), getString(R.string.face_book_error));

                        } else {
                            try {
                                // Parse, local save and backend lookup run in this order. A throw
                                // from any of them lands in the catch, so a profile that fails to
                                // parse or save is never sent to the backend.
                                UserProfileModel userProfileModel = MyFacebookUtils.parseUserProfileInfo(response);
                                userProfileModel.save();
                                searchUserByFacebookIdNewApi(userProfileModel.getFacebookId(), userProfileModel.getAccessToken());
                            } catch (Exception ex) {
                                Log.e(TAG, "requestUserProfile", ex);
                                MyDialogUtils.dismissProgressDialog();
                                MyToast.showToast(getContext(), getString(R.string.face_book_error));

                            }
                        }
                    }
                });
        // The fields requested from the Graph come from MyFacebookUtils.getParameter.
        Bundle parameters = MyFacebookUtils.getParameter();
        request.setParameters(parameters);
        request.executeAsync();
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.setActionBarTitle(getString(R.string.profile_title));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded so the CallbackManager can pick out the Facebook login result
        // and invoke the callback registered in initForFacebook.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }


    //region API


    private void searchUserByFacebookIdNewApi(String faceId, String accessToken) {
        // Any earlier lookup is cancelled first, so at most one is pending and a late reply from
        // an older lookup cannot open the confirm screen.
        ApiCaller.cancelApiRequest(mPostUserByFacebookIdApiRequest);
        mPostUserByFacebookIdApiRequest = new PostUserByFacebookIdApiRequest(faceId, accessToken, getContext(), new Response.Listener<ApiRequestBase.MyApiResponse>() {
            @Override
            public void onResponse(final ApiRequestBase.MyApiResponse response) {
                try {
                    MyLog.d("mGetUserByFacebookIdApiRequest done from UI: response: " + response.data);
                    // The dialog is hidden before routing, whatever type the response data has.
                    hideProgressDialog();
                    UserProfileModel myUser = null;
                    // UserProfileModel data opens the confirm screen with true when its Lorvefen id
                    // is non-empty. Any other data, including null, opens it with false.
                    if (response.data instanceof UserProfileModel) {
                        myUser = (UserProfileModel) response.data;
                        if (myUser != null) {
                            // The host activity must be an ActProfile, since both routing branches
                            // cast to it.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    UserProfileModel model = (UserProfileModel) response.data;
                                    ((ActProfile) getActivity()).openFragProfileConfirm(!TextUtils.isEmpty(model.getLorvefenId()));
                                }
                            });
                        }
                    }
                    if (myUser == null) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ((ActProfile) getActivity()).openFragProfileConfirm(false);
                            }
                        });
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                hideProgressDialog();
                // On a network or server error no confirm screen is opened; MyErrorHandle decides
                // what the user sees.
                MyErrorHandle.handleVolleyError(error, getActivity());
                Log.e(TAG, "searchUserByFacebookId", error);
            }
        });
        // The request goes on the app-wide Volley queue held by MyGlobal, which calls the
        // listeners above when it finishes.
        MyGlobal.getInstance().getRequestQueue().add(mPostUserByFacebookIdApiRequest);
    }

    //endregion

}
