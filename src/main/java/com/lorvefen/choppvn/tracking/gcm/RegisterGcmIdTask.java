/*
 * Saves a device registration ID with the current app version code, then re-registers a logged-in
 * user's profile on the server when that ID differs from the profile's stored token.
 * doInBackground runs storeRegistrationId then updateForOldUser on the worker thread; an exception
 * ends the run and its text is kept in message. onPostExecute, on the main thread, sends a
 * GcmResponseObj with that error, the returned ID and the display language to the Handler if one
 * was given. MyGcmUtils starts it with a null Handler, so that path only saves and re-registers.
 */
package com.lorvefen.choppvn.tracking.gcm;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.PostRegisterApiRequest;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.PrefUtils;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;

@Deprecated
public class RegisterGcmIdTask extends AsyncTask<Object, Object, String> {
    private Context mContext;
    private Handler mHandler;
    /**
     * Error text written by doInBackground and read by onPostExecute and getErrorMessage; null
     * when no exception was caught.
     */
    private String message;

    public RegisterGcmIdTask(Context context, Handler handler) {
        mContext = context;
        mHandler = handler;
    }

    @Override
    protected String doInBackground(Object... params) {
        try {
            // Storing comes first, so the ID and version are saved even if the server update
            // returns early.
            String regId = "";

            //Save reg ID
            this.storeRegistrationId(regId);

            // Add hook for update old user
            this.updateForOldUser(regId);

        } catch (Exception e) {
            MyLog.e("GCM RegisteGcmIdTask error: " + e);
            // Falls back to toString when the exception has no message, so message is non-null
            // whenever an exception was caught.
            if (e.getMessage() != null) {
                message = e.getMessage();
            } else {
                message = e.toString();
            }
        }
        return "";
    }

    /**
     * Sends nothing when there is no profile, the user is not logged in, the ID is empty, or it
     * equals the profile's current device token; e.g. a logged-in user whose token already matches
     * triggers no network call. Exceptions here are swallowed.
     */
    private void updateForOldUser(final String registrationId) {
        try {
            UserProfileModel userProfileModel = UserProfileDao.getUserProfile();
            if (userProfileModel == null) {
                MyLog.d("RegisterGcmIdTask: userProfileModel == null");
                return;
            }

            if (!userProfileModel.isLoggedIn()) {
                MyLog.d("RegisterGcmIdTask: userProfileModel not logged in");
                return;
            }

            if (TextUtils.isEmpty(registrationId)) {
                MyLog.d("RegisterGcmIdTask: registrationId is empty");
                return;
            }

            String oldDeviceToken = userProfileModel.getDeviceToken();
            if (registrationId.equals(oldDeviceToken)) {
                MyLog.d("RegisterGcmIdTask: registrationId equal oldDeviceToken");
                return;
            }

            //update token
            userProfileModel.setDeviceToken(registrationId);
            // The profile is sent with the current display language along with the new token.
            userProfileModel.setLanguage(TempDataDao.getDisplayLanguage()); //reset language

            // The response is only logged; on error a server-error event is tracked and logged,
            // and the token set on the model above is not reverted.
            PostRegisterApiRequest mPostRegisterApiRequest = new PostRegisterApiRequest(userProfileModel, this.mContext, new Response.Listener<ApiRequestBase.MyApiResponse>() {
                @Override
                public void onResponse(ApiRequestBase.MyApiResponse response) {
                    MyLog.d("mPostRegisterApiRequest done from RegisterGcmIdTask: response: " + response.data);
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LorvefenTracking.trackServerError(mContext, Util.getIdUser(), mContext.getString(R.string.error_post_register), "RegisterGcmIdTask.class", "updateForOldUser");
                    MyLog.e("mPostRegisterApiRequest from RegisterGcmIdTask error: " + error);
                }
            });
            ApiCaller.cancelApiRequest(mPostRegisterApiRequest);
            // Queued on the app-wide Volley queue, so the listeners run later, possibly after this
            // task has finished.
            MyGlobal.getInstance().getRequestQueue().add(mPostRegisterApiRequest);
        } catch (Exception e) {
        }
    }

    @Override
    protected void onPostExecute(String regid) {
        MyLog.i("GCM RegisteGcmIdTask regid: " + regid);
        // Without a Handler nothing is reported back to the caller.
        if (this.mHandler != null) {
            GcmResponseObj result = new GcmResponseObj();
            result.errorMessage = message;
            result.regId = regid;
            result.language = TempDataDao.getDisplayLanguage();
            // The handler receives the GcmResponseObj in obj; its errorMessage is null on success.
            Message respMessage = new Message();
            respMessage.obj = result;
            this.mHandler.sendMessage(respMessage);
        }
        super.onPostExecute(regid);
    }

    public String getErrorMessage() {
        return this.message;
    }

    /**
     * Stores the registration ID and the app versionCode in the application's {@code SharedPreferences}.
     *
     * @param registrationId registration ID
     */
    private void storeRegistrationId(String registrationId) {
        // The version code is saved with the ID because MyGcmUtils.getRegistrationIdSaved treats a
        // saved ID as absent when the stored version differs from the current one.
        int appVersion = MyUtils.getAppVersionCode(this.mContext);
        MyLog.i("GCM-Saving regId on app version " + appVersion);
        PrefUtils.saveStringToPrefs(this.mContext, GcmDefines.PROPERTY_REG_ID, registrationId);
        PrefUtils.saveIntToPrefs(this.mContext, GcmDefines.PROPERTY_APP_VERSION, appVersion);
    }
}
