/*
 * Image view that forces a 3:2 width-to-height ratio after the normal measure pass.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageCollection extends ImageView {
	
	
	public ImageCollection(Context context) {
		super(context);
	}
	
	public ImageCollection(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public ImageCollection(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public ImageCollection(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		int width = getMeasuredWidth();
		int height = getMeasuredHeight();
		int newWidth = width;
		int newHeight = height;
		// Width wins when it is positive: 300 gives a height of 200, and integer division
		// truncates, so 100 gives 66. With zero width, a height of 200 gives a width of 300.
		if (width > 0) {
			newHeight = (newWidth * 2) / 3;
		} else {
			newWidth = (newHeight * 3) / 2;
		}
		setMeasuredDimension(newWidth, newHeight);
	}
}
