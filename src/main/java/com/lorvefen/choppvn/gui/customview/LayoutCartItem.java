/*
 * View group that only passes the four standard constructors through to its parent. Its onLayout
 * has an empty body, so this class gives its children no position of its own.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

public class LayoutCartItem extends ViewGroup {
    
    public LayoutCartItem(Context context) {
        super(context);
    }
    
    public LayoutCartItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public LayoutCartItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    
    public LayoutCartItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }
    
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    
    }
}
