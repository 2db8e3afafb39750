package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;

/**
 * Adds no behaviour to TabLayout. Each constructor passes straight to the matching super
 * constructor.
 */
public class MainTabLayout extends TabLayout {
    
    
    public MainTabLayout(Context context) {
        super(context);
    }
    
    public MainTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    public MainTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
