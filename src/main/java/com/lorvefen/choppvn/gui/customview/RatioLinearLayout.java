/*
 * LinearLayout that derives one dimension from the other by a horizontal:vertical ratio. The ratio
 * and the fixed side come from XML attributes in init, or later from setRatio. onMeasure uses them
 * to replace the spec of the side that is not fixed with an exact size, then lets normal
 * LinearLayout measuring run.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.lorvefen.choppvn.R;

public class RatioLinearLayout extends LinearLayout implements RatioBase {
    /**
     * The defaults give a 1:1 square with the width fixed; the one-argument constructor keeps them
     * because it skips init.
     */
    private float verticalRatio = 1;
    private float horizontalRatio = 1;
    private FixedAttribute fixedAttribute = FixedAttribute.WIDTH;

    public RatioLinearLayout(Context context) {
        super(context);
    }

    public RatioLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public RatioLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        // Reads the RatioRelativeLayout styleable by index: 0 is the fixed side, 1 the horizontal
        // ratio and 2 the vertical ratio, each falling back to its default.
        final TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.RatioRelativeLayout);

        this.fixedAttribute = FixedAttribute.fromId(ta.getInt(0, 0));
        this.horizontalRatio = ta.getFloat(1, 1);
        this.verticalRatio = ta.getFloat(2, 1);

        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);

        if (this.fixedAttribute == FixedAttribute.WIDTH) {
            // Example: a width of 300 with ratio 16:9 gives 300 * 0.5625 = 168.75, truncated to
            // 168 px.
            int newHeight = (int) (width * (verticalRatio / horizontalRatio));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(newHeight, MeasureSpec.EXACTLY));
        } else {
            // With the height fixed, the width is height * horizontal / vertical, truncated the
            // same way.
            int newWidth = (int) (height * (horizontalRatio / verticalRatio));
            super.onMeasure(MeasureSpec.makeMeasureSpec(newWidth, MeasureSpec.EXACTLY), heightMeasureSpec);
        }
    }

    public void setRatio(float horizontalRatio, float verticalRatio) {
        setRatio(this.fixedAttribute, horizontalRatio, verticalRatio);
    }

    public void setRatio(FixedAttribute fixedAttribute, float horizontalRatio, float verticalRatio) {
        this.fixedAttribute = fixedAttribute;

        this.horizontalRatio = horizontalRatio;
        this.verticalRatio = verticalRatio;

        // requestLayout makes the next measure pass use the new ratio; invalidate redraws the
        // view.
        invalidate();
        requestLayout();
    }

    public float getHorizontalRatio() {
        return this.horizontalRatio;
    }

    public float getVerticalRatio() {
        return this.verticalRatio;
    }

    public FixedAttribute getFixedAttribute() {
        return this.fixedAttribute;
    }
}
