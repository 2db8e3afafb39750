/*
 * View pager that asks a ZoomableImageView child whether it can scroll before the pager claims a
 * horizontal drag, and keeps the standard check for all other views.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class ExtendedViewPager extends ViewPager {
	
	/**
	 * extends ViewPager and override canScroll, for some situations we allow view pager scroll
	 */
	
	
	public ExtendedViewPager(Context context) {
		super(context);
	}
	
	public ExtendedViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	@Override
	protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
		if (v instanceof ZoomableImageView) {
			// dx is negated before the child is asked; a true result makes the pager leave the
			// drag to that child.
			return ((ZoomableImageView) v).canScrollHorizontallyFroyo(-dx);
		}
		return super.canScroll(v, checkV, dx, x, y);
		
	}
}
