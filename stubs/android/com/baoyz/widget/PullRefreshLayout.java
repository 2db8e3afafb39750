// Stand-in for baoyz's PullRefreshLayout: pull-to-refresh handed on to AndroidX SwipeRefreshLayout; a set refresh drawable replaces the spinner's picture.
package com.baoyz.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class PullRefreshLayout extends SwipeRefreshLayout {
    public interface OnRefreshListener extends SwipeRefreshLayout.OnRefreshListener {
    }

    private int[] colorSchemeColors = new int[0];

    public PullRefreshLayout(Context context) {
        super(context);
    }

    public PullRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setColorSchemeColors(int... colors) {
        super.setColorSchemeColors(colors);
        colorSchemeColors = colors == null ? new int[0] : colors.clone();
    }

    int[] getColorSchemeColorsSet() {
        return colorSchemeColors;
    }

    /** Shows drawable in the refresh spinner (SwipeRefreshLayout's own circle view). */
    public void setRefreshDrawable(Drawable drawable) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof ImageView) {
                ((ImageView) child).setImageDrawable(drawable);
                return;
            }
        }
    }
}
