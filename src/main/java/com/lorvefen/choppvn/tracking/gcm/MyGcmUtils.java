package com.lorvefen.choppvn.tracking.gcm;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.PrefUtils;
import com.lorvefen.choppvn.utility.MyUtils;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;

@Deprecated
public class MyGcmUtils {
    /**
     * Request code for the Play Services error dialog. The result comes back to the activity's
     * onActivityResult under this code.
     */
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;

    /**
     * The context is cast to Activity, so callers must pass an Activity. Returns "" when Play
     * Services is unavailable or no valid ID is saved. A background registration started here does
     * not change the returned value.
     */
    public static String registerGcmId(Context context, boolean showDialog) {
        String regId = "";
        if (MyGcmUtils.checkPlayServices((Activity) context, showDialog)) {
            regId = MyGcmUtils.getRegistrationIdSaved(context);
            MyLog.i("GCM-saving reference regid:" + regId);
            if (TextUtils.isEmpty(regId)) {
                MyGcmUtils.registerInBackground(context);
            }
        } else {
            MyLog.e("GCM-No valid Google Play Services APK found.");
            return "";
        }
        return regId;
    }

    /**
     * Gets the saved registration ID, if there is one.
     * <p>
     * If result is empty, no valid registration ID is saved.
     *
     * @return registration ID, or empty string if there is no existing registration ID.
     */
    private static String getRegistrationIdSaved(Context context) {
        String registrationId = PrefUtils.getStringFromPrefs(context, GcmDefines.PROPERTY_REG_ID, "");
        if (registrationId.isEmpty()) {
            MyLog.i("GCM-Registration reference not found.");
            return "";
        }
        // Check if app was updated; if so, it must clear the reference
        // since the existing regID is not guaranteed to work with the new
        // app version.
        int registeredVersion = PrefUtils.getIntFromPrefs(context, GcmDefines.PROPERTY_APP_VERSION, Integer.MIN_VALUE);
        int currentVersion = MyUtils.getAppVersionCode(context);
        if (registeredVersion != currentVersion) {
            MyLog.i("GCM-App version changed.");
            return "";
        }
        return registrationId;
    }

    /**
     * Starts a background task that stores the registration ID and the app versionCode in the application's shared preferences.
     */
    private static void registerInBackground(Context context) {
        (new RegisterGcmIdTask(context, null)).execute();
    }

    /**
     * Check the device to make sure it has the Google Play Services APK. If it doesn't and the error is resolvable,
     * optionally display a dialog that lets the user fix it.
     */
    private static boolean checkPlayServices(Activity activity, boolean showErrorDialog) {
        // Starts as true, so an exception during the check is treated as services available.
        boolean result = true;
        try {
            GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
            int resultCode = googleAPI.isGooglePlayServicesAvailable(activity);
            if (resultCode != ConnectionResult.SUCCESS) {
                // The dialog is shown only when the caller asks for it and the error is
                // user-resolvable. Otherwise it just reports false.
                if (googleAPI.isUserResolvableError(resultCode) && showErrorDialog) {
                    googleAPI.getErrorDialog(activity, resultCode, PLAY_SERVICES_RESOLUTION_REQUEST).show();
                }
                result = false;
            }
        } catch (Exception e) {
        }
        return result;
    }
}
