/*
 * Pushes a number onto the app's launcher badge through ShortcutBadger, either a given count or
 * the size of CartItemDao.getAll, and finds this app's launcher activity class. Every method
 * prints any exception instead of throwing it.
 */
package com.lorvefen.choppvn.utility;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.utility.Badge.ShortcutBadger;

import java.util.List;

public class BadgeUtils {
    public static void setBadge(Context context, int count) {
        try {
            ShortcutBadger.applyCount(context, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setBadgeByCart(Context context) {
        try {
            // The badge follows the cart's item count, so an empty cart gives 0; if the query
            // throws, the badge is left as it was.
            int count = CartItemDao.getAll().size();
            setBadge(context, count);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getLauncherClassName(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            //create the intent with default start activity for your application
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            // Queries every activity that answers a MAIN/LAUNCHER intent and returns the first one
            // whose package matches this app, ignoring case; null means no match or a failed
            // query.
            List<ResolveInfo> infos = pm.queryIntentActivities(intent, 0);
            for (ResolveInfo info : infos) {
                if (info.activityInfo.applicationInfo.packageName
                        .equalsIgnoreCase(context.getPackageName())) {
                    return info.activityInfo.name;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
