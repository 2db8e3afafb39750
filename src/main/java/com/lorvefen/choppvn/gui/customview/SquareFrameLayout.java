/*
 * Frame layout whose height is its width divided by an integer ratio, 1 by default, which makes it
 * square. onMeasure derives the height spec from the width spec, and setRatioWidthHeight changes
 * the divisor.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SquareFrameLayout extends FrameLayout {
    private int ratioWidthHeight = 1;

    public SquareFrameLayout(@NonNull Context context) {
        super(context);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SquareFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height keeps the width's mode; e.g. 300 px EXACTLY with ratio 2 gives a 150 px
        // EXACTLY height. The ratio must not be zero.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec) / ratioWidthHeight, MeasureSpec.getMode(widthMeasureSpec)));
    }

    public void setRatioWidthHeight(int ratioWidthHeight) {
        this.ratioWidthHeight = ratioWidthHeight;
        if (getMeasuredWidth() > 0) {
            // If the view has already been measured, it is measured again right away with exact
            // specs from the last width: the width stays the same and only the height follows the
            // new ratio.
            measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(getMeasuredWidth() / this.ratioWidthHeight, MeasureSpec.EXACTLY));
        }
    }
}
