/*
 * Watches touches passing through a FrameLayout on the checkout screen without consuming them,
 * since each event still goes on to the normal dispatch. A press stores its point and time, and
 * moves report onDrapping, throttled by SCROLL_TIME. A release calls the checkout activity's
 * callGetServiceFeeApi and reports onDrop, but only when an ActCheckOut has been set.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.graphics.Point;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.lorvefen.choppvn.gui.activity.checkout.ActCheckOut;

public class TouchableWrapper extends FrameLayout {
    /**
     * Static, so a single flag is shared by every instance; it is set false on down, move and
     * other actions.
     */
    public static boolean IS_ACTION_UP = false;
    public ActCheckOut mActCheckout;
    private OnDrapListener mOnDrapListener;
    private long lastTouched = 0;
    private static final long SCROLL_TIME = 100;// 100 MILLISECONDS
    private static final int DISTANCE_DRAP = 100;
    Point pointDown;
    Point pointUp;

    public TouchableWrapper(Context context) {
        super(context);
    }

    public interface OnDrapListener {
        void onDrapping();

        void onDrop();
    }

    /**
     * Both are needed for onDrop: a release with no activity set skips the listener as well.
     */
    public void setIOnDrapListener(OnDrapListener onDrapListener, ActCheckOut actCheckout) {
        this.mOnDrapListener = onDrapListener;
        this.mActCheckout = actCheckout;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        long eventTime = SystemClock.uptimeMillis();
        // getAction keeps the pointer index bits, so events from extra fingers, such as a second
        // pointer going down, fall to the default case.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                IS_ACTION_UP = false;
                pointDown = new Point((int) event.getX(), (int) event.getY());
                lastTouched = SystemClock.uptimeMillis();
                break;
            case MotionEvent.ACTION_MOVE:
                IS_ACTION_UP = false;
                // notify dragging at most once per SCROLL_TIME
                if ((eventTime - lastTouched) > SCROLL_TIME) {
                    lastTouched = SystemClock.uptimeMillis();
                    if (mOnDrapListener != null)
                        mOnDrapListener.onDrapping();
                }

                break;
            case MotionEvent.ACTION_UP:
                if (mActCheckout != null) {
                    mActCheckout.callGetServiceFeeApi("","",false);
                    mActCheckout.callGetServiceFeeApi("","",false);
                    pointUp = new Point((int) event.getX(), (int) event.getY());
                    if (mOnDrapListener != null) {
                        mOnDrapListener.onDrop();
                    }
                }
                break;
            default:
                IS_ACTION_UP = false;
                break;
        }
        // Always forwarded, so child views still receive every touch.
        return super.dispatchTouchEvent(event);
    }
}
