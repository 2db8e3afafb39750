/*
 * Turns a held touch into repeated clicks. ACTION_DOWN clicks at once and schedules repeatRunnable
 * on a main-thread Handler. The runnable posts itself again every normalInterval for as long as
 * touchedView is set and enabled. ACTION_UP or ACTION_CANCEL removes the pending runnable and
 * clears touchedView, which ends the chain.
 */
package com.lorvefen.choppvn.gui.eventhandle;

import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener that clicks once on press and, while the finger stays down, clicks again after
 * initialInterval ms and then every normalInterval ms. Lifting or cancelling stops the repeats.
 */
public class PressAndHoldListener implements View.OnTouchListener {

    private final int initialInterval;
    private final int normalInterval;
    private final View.OnClickListener clickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View touchedView;

    /**
     * The runnable posts its next run before clicking. When the view has been disabled, it skips
     * both the post and the click, so the chain stops without a touch event.
     */
    private final Runnable repeatRunnable = new Runnable() {
        @Override
        public void run() {
            if (touchedView != null && touchedView.isEnabled()) {
                handler.postDelayed(this, normalInterval);
                clickListener.onClick(touchedView);
            }
        }
    };

    public PressAndHoldListener(int initialInterval, int normalInterval, View.OnClickListener clickListener) {
        this.initialInterval = initialInterval;
        this.normalInterval = normalInterval;
        this.clickListener = clickListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Clearing pending runs first keeps a second ACTION_DOWN from starting a second
                // chain alongside the first.
                handler.removeCallbacks(repeatRunnable);
                touchedView = view;
                touchedView.setPressed(true);
                handler.postDelayed(repeatRunnable, initialInterval);
                clickListener.onClick(view);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                handler.removeCallbacks(repeatRunnable);
                if (touchedView != null) {
                    touchedView.setPressed(false);
                }
                touchedView = null;
                return true;
        }
        // Any other action, such as ACTION_MOVE, is not consumed. The pending repeats keep
        // running.
        return false;
    }
}
