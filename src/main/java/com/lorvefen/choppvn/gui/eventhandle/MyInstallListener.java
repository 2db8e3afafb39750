/*
 * Receives the install broadcast and logs its referrer extra. It then passes the same context and
 * intent to Branch's InstallListener, so Branch still does its own processing.
 */
package com.lorvefen.choppvn.gui.eventhandle;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import io.branch.referral.InstallListener;

/**
 * Logs the install referrer and forwards the broadcast to Branch's {@link InstallListener}.
 */
public class MyInstallListener extends BroadcastReceiver {
    private static final String TAG = "MyInstallListener";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String rawReferrerString = "";
            // A null intent is only logged here, and it is still forwarded to Branch below.
            if (intent != null) {
                rawReferrerString = intent.getStringExtra("referrer");
            } else {
                Log.d(TAG, "onReceive: intent null");
            }

            Log.d(TAG, "MyInstallListener onReceive rawReferrerString " + rawReferrerString);
            new InstallListener().onReceive(context, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
