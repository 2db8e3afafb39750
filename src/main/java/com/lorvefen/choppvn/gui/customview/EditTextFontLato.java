/*
 * Edit text that swaps its typeface for the Lato face matching the requested style, clears its
 * error whenever the text changes, and can show errors by switching to an error background instead
 * of the error popup. init sets up the watcher, the font and the error resource. The setError
 * overrides route through changeBackGroundOnError, and setTypeface re-applies Lato on every later
 * style change. The one-argument constructor skips init, so those instances get no watcher, font
 * or error background from it.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.FontUtils;

public class EditTextFontLato extends AppCompatEditText {
	
	Drawable	mNormalDrawable;
	int			mErrorResId	= 0;
	
	public EditTextFontLato(Context context) {
		super(context);
	}
	
	public EditTextFontLato(Context context, AttributeSet attrs) {
		super(context, attrs);
		try {
			// getTypeface() can return null at this point; the exception that follows falls back
			// to NORMAL.
			init(attrs, getTypeface().getStyle());
		} catch (Exception e) {
			init(attrs, Typeface.NORMAL);
		}
		
	}
	
	public EditTextFontLato(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
		
	}
	
	public EditTextFontLato(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr);
		init(attrs, getTypeface() != null ? getTypeface().getStyle() : Typeface.NORMAL);
	}
	
	private void init(AttributeSet attrs, int style) {
		
		// Each edit calls setError(null), which also restores the normal background when an error
		// resource is set.
		this.addTextChangedListener(new TextWatcher() {
			
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				setError(null);
				
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				
			}
		});
		
		// The single-font lookup runs first; only if it still yields null are all fonts loaded and
		// the lookup repeated. If both fail, the inherited typeface stays.
		Typeface typeface = getTypeface(style);
		if (typeface == null) {
			FontUtils.INSTANCE.loadAllFont(getContext());
			typeface = getTypeface(style);
		}
		if (typeface != null) {
			super.setTypeface(typeface, style);
		}
		
		try {
			// Captured before any error background is applied, so this is the drawable that is
			// restored when the error clears.
			mNormalDrawable = getBackground();
			TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.TVFontLato, style, 0);
			// Index 1 of the TVFontLato array. An absent value gives -1, which the > 0 check
			// treats as having no error background.
			mErrorResId = ta.getResourceId(1, -1);
			ta.recycle();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void setError(CharSequence error, Drawable icon) {
		// The error text and icon are shown by the default popup.
		super.setError(error, icon);
	}
	
	@Override
	public void setError(CharSequence error) {
		// With an error resource and a non-null error, the background replaces the popup and super
		// is skipped. A null error restores the background and still reaches super, which clears
		// any popup.
		if (!changeBackGroundOnError(error)) {
			super.setError(error);
		}
	}
	
	@Override
	public void setBackground(Drawable background) {
		// Padding is saved and restored because setting a background drawable can replace it with
		// the drawable's own padding.
		int l = getPaddingLeft();
		int t = getPaddingTop();
		int r = getPaddingRight();
		int b = getPaddingBottom();
		super.setBackground(background);
		setPadding(l, t, r, b);
	}
	
	private boolean changeBackGroundOnError(CharSequence error) {
		try {
			if (mErrorResId > 0) {
				if (error == null) {
					setBackground(mNormalDrawable);
					return false;
				} else {
					setBackgroundResource(mErrorResId);
					return true;
				}
				
			}
			return false;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}
	
	@Override
	public void setTypeface(Typeface tf, int style) {
		// In layout preview nothing is applied, not even tf.
		if (isInEditMode()) {
			return;
		}
		// Uses the same lookup as init, but if no Lato face is found the caller's tf is used
		// instead.
		Typeface typeface = getTypeface(style);
		if (typeface == null) {
			FontUtils.INSTANCE.loadAllFont(getContext());
			typeface = getTypeface(style);
		}
		if (typeface != null) {
			super.setTypeface(typeface, style);
		} else {
			super.setTypeface(tf, style);
		}
	}
	
	/**
	 * Return typeface by input style. If it is not loaded, load and return it
	 */
	
	private Typeface getTypeface(int style) {
		Typeface typeface;
		// Styles other than BOLD, ITALIC and BOLD_ITALIC, NORMAL included, map to regular. Each
		// branch loads only its own file when its getter returns null, then reads the getter
		// again, so the result can still be null.
		switch (style) {
			case Typeface.BOLD:
				if (FontUtils.INSTANCE.getLatoBold700() == null) {
					FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_Bold.ttf");
				}
				typeface = FontUtils.INSTANCE.getLatoBold700();
				break;
			case Typeface.ITALIC:
				if (FontUtils.INSTANCE.getLatoRegularItalic400() == null) {
					FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_Italic.ttf");
				}
				typeface = FontUtils.INSTANCE.getLatoRegularItalic400();
				break;
			case Typeface.BOLD_ITALIC:
				if (FontUtils.INSTANCE.getLatoBoldItalic700() == null) {
					FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_BoldItalic.ttf");
				}
				typeface = FontUtils.INSTANCE.getLatoBoldItalic700();
				break;
			default:
				if (FontUtils.INSTANCE.getLatoRegular400() == null) {
					FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_Regular.ttf");
				}
				typeface = FontUtils.INSTANCE.getLatoRegular400();
				break;
		}
		return typeface;
	}
	
}
