/*
 * Screen measurement helper: it fills a fresh DisplayMetrics from the activity's default display
 * and returns its pixel width.
 */
package com.lorvefen.choppvn.utility;

import android.app.Activity;
import android.util.DisplayMetrics;

public class MyScreenUtils {

    /**
     * Width of the display in pixels.
     */
    public static int getScreenWidth(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }
}
