package com.lorvefen.choppvn.sdkservice;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorvefen.choppvn.utility.BadgeUtils;

/**
 * Started by the splash screen and kept while the app runs. When the user removes the app's task
 * from the recent apps, it sets the launcher badge to the number of cart items and stops.
 */
public class RunningService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        BadgeUtils.setBadgeByCart(this);
        stopSelf();
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
