package com.lorvefen.choppvn.utility;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.lorvefen.choppvn.app.MyGlobal;

public class MyUtils {

    /**
     * How long clicks stay blocked after an accepted one.
     */
    private static final long CLICK_BLOCK_TIME = 500;
    private static final Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Double-click guard shared by all screens. Returns true when a click came within
     * CLICK_BLOCK_TIME of the last accepted one (the caller drops it); otherwise accepts this one,
     * blocks further clicks for CLICK_BLOCK_TIME and returns false. The view may be null.
     */
    public static boolean handleClickBlock(View view) {
        final MyGlobal global = MyGlobal.getInstance();
        if (global.isBlockClick()) {
            return true;
        }
        global.setIsBlockClick(true);
        sMainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                global.setIsBlockClick(false);
            }
        }, CLICK_BLOCK_TIME);
        return false;
    }

    public static void hideSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        try {
            View view = activity.getCurrentFocus();
            if (view == null) {
                view = activity.getWindow().getDecorView();
            }
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the keyboard for the view that has focus in the activity.
     */
    public static void showSoftKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }
        showSoftKeyboard(activity, activity.getCurrentFocus());
    }

    public static void showSoftKeyboard(Activity activity, View view) {
        if (activity == null || view == null) {
            return;
        }
        try {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The language of the phone (system setting), e.g. "vi" or "en", whatever language the app
     * itself shows.
     */
    public static String getGlobalLanguageCode() {
        return Resources.getSystem().getConfiguration().getLocales().get(0).getLanguage();
    }

    /**
     * The manifest's versionCode, or 0 if the package cannot be read.
     */
    public static int getAppVersionCode(Context context) {
        try {
            return getPackageInfo(context).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The manifest's versionName, e.g. "2.11.7", or "" if the package cannot be read.
     */
    public static String getVersionName(Context context) {
        try {
            return getPackageInfo(context).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return "";
        }
    }

    private static PackageInfo getPackageInfo(Context context) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
    }

    /**
     * Size of the activity's display in pixels.
     */
    public static Point getWindowSizeInPixel(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(point);
        return point;
    }
}
