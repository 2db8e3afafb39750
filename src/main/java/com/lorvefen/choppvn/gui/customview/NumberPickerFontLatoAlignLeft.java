/*
 * Number picker that restyles each EditText child as it is added: Lato regular if that font is
 * loaded, a fixed text size and color, full width and side padding. All three addView overloads
 * call super first and then updateView. Because of this, the styling also reaches the input field
 * that the picker adds for itself.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.core.content.ContextCompat;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.FontUtils;

/**
 * set font for number pickers
 */
public class NumberPickerFontLatoAlignLeft extends NumberPicker {
	
	
	public NumberPickerFontLatoAlignLeft(Context context) {
		super(context);
	}
	
	public NumberPickerFontLatoAlignLeft(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public NumberPickerFontLatoAlignLeft(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}
	
	public NumberPickerFontLatoAlignLeft(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}
	
	@Override
	public void addView(View child) {
		super.addView(child);
		updateView(child);
	}
	
	@Override
	public void addView(View child, int index, ViewGroup.LayoutParams params) {
		super.addView(child, index, params);
		updateView(child);
	}
	
	@Override
	public void addView(View child, ViewGroup.LayoutParams params) {
		super.addView(child, params);
		updateView(child);
	}
	
	/**
	 * Update the font, color, size, width and padding of the text.
	 */
	private void updateView(View view) {
		if (view instanceof EditText) {
			EditText v = (EditText) view;
			if (FontUtils.INSTANCE.getLatoRegular400() != null) {
				v.setTypeface(FontUtils.INSTANCE.getLatoRegular400());
			}
			// getDimension returns pixels, so the size is set in PX units to avoid scaling it
			// twice.
			v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_16));
			v.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
			// super.addView has already attached layout params, so the width can be changed on
			// them directly.
			v.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
			// The padding is in raw pixels, 10 on each side, and is not scaled by density.
			v.setPadding(10, 0, 10, 0);
		}
	}
	
}
