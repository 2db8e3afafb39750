// Stand-in for willy's BaseRatingBar: a star rating bar built on android.widget.RatingBar (android:numStars, android:stepSize, android:rating set it up).
package com.willy.ratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * This extends RatingBar, unlike the library, whose BaseRatingBar is a LinearLayout of star views.
 * RatingBar's methods are therefore available only in this stub.
 */
public class BaseRatingBar extends RatingBar {
    public interface OnRatingChangeListener {
        void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser);
    }

    public BaseRatingBar(Context context) {
        super(context);
    }

    public BaseRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BaseRatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnRatingChangeListener(final OnRatingChangeListener listener) {
        if (listener == null) {
            setOnRatingBarChangeListener(null);
            return;
        }
        setOnRatingBarChangeListener(new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onRatingChange(BaseRatingBar.this, rating, fromUser);
            }
        });
    }
}
