// Stand-in for the Facebook LoginManager (no Facebook service here): a login signs in the account named by the string setting standin_facebook_id and hands back its result through the caller's onActivityResult and CallbackManager, as the Facebook login screen would.
package com.facebook.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookAuthorizationException;
import com.facebook.FacebookCallback;
import com.facebook.FacebookSdk;
import com.facebook.internal.CallbackManagerImpl;

import java.util.Collection;

/**
 * Signs in with no login screen and no permission prompt, whereas the Facebook SDK opens its login
 * flow. logIn reads standin_facebook_id, puts the user id and a token derived from it (or an
 * error) into an Intent, and posts it as RESULT_OK under LOGIN_REQUEST_CODE to the host's
 * onActivityResult. The permissions are ignored, and so is the fragment overload's
 * callbackManager. registerCallback casts the manager to CallbackManagerImpl and sets the current
 * token only on success.
 */
public class LoginManager {
    private static final String EXTRA_USER_ID = "com.facebook.standin.USER_ID";
    private static final String EXTRA_TOKEN = "com.facebook.standin.TOKEN";
    private static final String EXTRA_ERROR = "com.facebook.standin.ERROR";

    private static final LoginManager INSTANCE = new LoginManager();

    private LoginManager() {
    }

    public static LoginManager getInstance() {
        return INSTANCE;
    }

    public void registerCallback(CallbackManager callbackManager, final FacebookCallback<LoginResult> callback) {
        ((CallbackManagerImpl) callbackManager).registerCallback(CallbackManagerImpl.LOGIN_REQUEST_CODE,
                new CallbackManagerImpl.Callback() {
                    @Override
                    public boolean onActivityResult(int resultCode, Intent data) {
                        if (callback == null) {
                            return false;
                        }
                        if (resultCode == Activity.RESULT_CANCELED || data == null) {
                            callback.onCancel();
                        } else if (data.getStringExtra(EXTRA_ERROR) != null) {
                            callback.onError(new FacebookAuthorizationException(data.getStringExtra(EXTRA_ERROR)));
                        } else {
                            AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN),
                                    data.getStringExtra(EXTRA_USER_ID));
                            AccessToken.setCurrentAccessToken(token);
                            callback.onSuccess(new LoginResult(token));
                        }
                        return true;
                    }
                });
    }

    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }

    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        logIn(activity, activity);
    }

    public void logInWithReadPermissions(Fragment fragment, Collection<String> permissions) {
        logIn(fragment, fragment.getContext());
    }

    public void logInWithReadPermissions(Fragment fragment, CallbackManager callbackManager, Collection<String> permissions) {
        logIn(fragment, fragment.getContext());
    }

    private void logIn(Object host, Context context) {
        FacebookSdk.sdkInitialize(context);
        context = FacebookSdk.getApplicationContext();
        String userId = "";
        if (context != null) {
            int id = context.getResources().getIdentifier("standin_facebook_id", "string", context.getPackageName());
            userId = id == 0 ? "" : context.getString(id).trim();
        }
        Intent data = new Intent();
        if (userId.isEmpty()) {
            data.putExtra(EXTRA_ERROR, "No stand-in Facebook account: string resource standin_facebook_id is not set");
        } else {
            data.putExtra(EXTRA_USER_ID, userId);
            data.putExtra(EXTRA_TOKEN, "standin-token-" + userId);
        }
        CallbackManagerImpl.deliverResult(host, CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
    }
}
