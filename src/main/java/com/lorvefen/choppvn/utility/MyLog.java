/*
 * A thin static front for the Logger library, plus one helper that gathers device and app facts
 * into a single info line.
 */
package com.lorvefen.choppvn.utility;

import android.app.Activity;
import android.os.Build;
import android.util.DisplayMetrics;

import com.orhanobut.logger.Logger;

/**
 * Each method forwards the message to Logger at the matching level.
 */
public class MyLog {
    public static void d(String msg) {
        Logger.d(msg);
    }

    public static void i(String msg) {
        Logger.i(msg);
    }

    /**
     * Logger.t applies the tag to the next log call, which is this i.
     */
    public static void i(String tag, String msg) {
        Logger.t(tag).i(msg);
    }

    public static void w(String msg) {
        Logger.w(msg);
    }

    public static void e(String msg) {
        Logger.e(msg);
    }

    /**
     * Logs the device, the Android version, the screen and the app version.
     */
    public static void logDeviceInfo(Activity activity) {
        // Any exception, such as one from a null activity, is printed and nothing is logged.
        try {
            DisplayMetrics metrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // Goes through i, so it logs at info level. The version parts fall back to "" and 0
            // when the package cannot be read.
            i("Device: " + Build.MANUFACTURER + " " + Build.MODEL
                    + ", Android " + Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"
                    + ", screen " + metrics.widthPixels + "x" + metrics.heightPixels + " @" + metrics.densityDpi + "dpi"
                    + ", app " + MyUtils.getVersionName(activity) + " (" + MyUtils.getAppVersionCode(activity) + ")");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
