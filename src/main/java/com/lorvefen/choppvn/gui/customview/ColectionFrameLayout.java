/*
 * Frame layout whose height is set from its width in a 205 to 175 proportion, making it slightly
 * taller than it is wide.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ColectionFrameLayout extends FrameLayout {
    private int ratioWidthHeight = 1;

    public ColectionFrameLayout(Context context) {
        super(context);
    }

    public ColectionFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ColectionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ColectionFrameLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width comes from the parent's spec. With no width size the height spec is left as
        // is.
        int widthMeasure = MeasureSpec.getSize(widthMeasureSpec);
        if (widthMeasure > 0) {
            // Multiplies before dividing so integer division loses only the final fraction. Width
            // 350 gives 350*205/175 = 410, and width 100 gives 20500/175 = 117.
            int heightMeasure = widthMeasure * 205 / 175;
            // The width spec goes on unchanged with its own mode, and only the height is forced to
            // EXACTLY.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightMeasure, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
