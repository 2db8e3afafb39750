package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name layouts use for a Lato button; ButtonFontLato does the font work.
 */
public class FontButton extends ButtonFontLato {

    public FontButton(Context context) {
        super(context);
    }

    public FontButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
