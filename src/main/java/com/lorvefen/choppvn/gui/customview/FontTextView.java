package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The name layouts use for a Lato TextView; TVFontLato does the font work.
 */
public class FontTextView extends TVFontLato {

    public FontTextView(Context context) {
        super(context);
    }

    public FontTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
