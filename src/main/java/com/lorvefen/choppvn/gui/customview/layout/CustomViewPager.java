package com.lorvefen.choppvn.gui.customview.layout;

import android.content.Context;
import android.util.AttributeSet;

import com.lorvefen.choppvn.gui.customview.MySwipeViewPager;

/**
 * Pager of the main tabs. Swiping is off, so the tabs change only through setCurrentItem and
 * horizontal lists inside a tab keep their swipes.
 */
public class CustomViewPager extends MySwipeViewPager {

    public CustomViewPager(Context context) {
        super(context);
        setSwipeEnabled(false);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSwipeEnabled(false);
    }
}
