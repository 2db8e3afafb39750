/*
 * Linear layout whose height is derived from its width: the measured height is two thirds of the
 * width offered by the parent.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class CategoryItemLayout extends LinearLayout {
    public CategoryItemLayout(Context context) {
        super(context);
    }

    public CategoryItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CategoryItemLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CategoryItemLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Height is forced to two thirds of the width
        try {
            int width = MeasureSpec.getSize(widthMeasureSpec);
            int height = MeasureSpec.getSize(heightMeasureSpec);
            int widthMode;
            int heightMode;
            float ratio = 2f / 3f;
            widthMode = MeasureSpec.EXACTLY;
            heightMode = MeasureSpec.EXACTLY;
            // Both specs become EXACTLY, so the parent's height size and both modes are ignored.
            // Width 300 gives height (int)(300 * 2/3) = 200, and the cast drops any fraction. An
            // UNSPECIFIED width spec carrying size 0 yields 0 by 0.
            super.onMeasure(MeasureSpec.makeMeasureSpec(width, widthMode),
                    MeasureSpec.makeMeasureSpec((int) (width * ratio), heightMode));
        } catch (Exception e) {
            e.printStackTrace();
            // If anything throws, the layout is measured with the original specs unchanged.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }
}
