/*
 * Calls a listener once a minute by registering a receiver for the system's minute tick broadcast.
 * The receiver lives until destroy unregisters it. It also unregisters itself when there is no
 * listener or the callback throws.
 */
package com.lorvefen.choppvn.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class TimerListener {
    OnSystemTimePassedListener mOnSystemTimePassedListener;
    Context mContext;
    BroadcastReceiver _broadcastReceiver;

    public TimerListener(Context context, final OnSystemTimePassedListener onSystemTimePassedListener) {
        // With a null context nothing is registered and the receiver stays null, so destroy does
        // nothing.
        if (context == null) {
            return;
        }
        try {

            mContext = context;
            _broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // Only the minute tick action triggers the callback. Any other action is
                        // ignored.
                        if (intent.getAction().compareTo(Intent.ACTION_TIME_TICK) == 0) {


                            if (onSystemTimePassedListener != null) {
                                onSystemTimePassedListener.passedAMinute();
                            } else {

                                // A null listener makes every tick useless, so the receiver
                                // removes itself.
                                destroy();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        destroy();
                    }

                }
            };

            // ACTION_TIME_TICK is delivered only to receivers registered at runtime, which is why
            // this is registered from code.
            mContext.registerReceiver(_broadcastReceiver, new IntentFilter(
                    Intent.ACTION_TIME_TICK));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The owner must call this to stop the ticks. A second call makes unregisterReceiver throw,
     * and that exception is caught and printed.
     */
    public void destroy() {
        try {
            if (_broadcastReceiver != null) {
                mContext.unregisterReceiver(_broadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public interface OnSystemTimePassedListener {
        public void passedAMinute();
    }
}
