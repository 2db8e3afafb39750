/*
 * Frame layout that is always measured as a square and carries the ProductDbModel of the product
 * it shows. Callers attach the model with setProductDbModel and read it back later, for example
 * when the item is tapped; the view itself never loads or changes the model.
 */
package com.lorvefen.choppvn.gui.customview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvefen.choppvn.model.ProductDbModel;

public class ProductItemLayout extends FrameLayout {
    private ProductDbModel mProductDbModel;

    public ProductItemLayout(@NonNull Context context) {
        super(context);
    }

    public ProductItemLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ProductItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProductItemLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    // Square item: the height follows the width spec
    @SuppressLint("WrongConstant")
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec twice makes the height equal the width, e.g. 240 px wide gives
        // 240 px tall; the lint rule is suppressed because a width spec is used in the height
        // position.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    public ProductDbModel getProductDbModel() {
        return mProductDbModel;
    }

    public void setProductDbModel(ProductDbModel mProductDbModel) {
        this.mProductDbModel = mProductDbModel;
    }
}
