/*
 * Button that replaces its typeface with a Lato face held by FontUtils. Each constructor that
 * receives attributes runs initAttr. initAttr reads a weight choice from the TVFontLato styleable
 * into myTextStyle, then applies the matching face. Later setTypeface calls go through the same
 * lookup. getTypeface(int) maps a Typeface style to a face and loads that single font file when
 * its FontUtils getter is null. Both callers then retry once after loading all fonts.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.Button;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.FontUtils;

public class ButtonFontLato extends Button {
    /**
     * Weight chosen in XML, used only for the normal style: 4 selects Black and 5 selects Light.
     * Any other value, including the -1 default, gives Regular.
     */
    private int myTextStyle = -1;

    public static final int TEXT_STYLE_NONE = 0;
    public static final int TEXT_STYLE_BLACK = 4;
    public static final int TEXT_STYLE_LIGHT = 5;

    public ButtonFontLato(Context context) {
        super(context);
    }

    public ButtonFontLato(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Check if already have type face
        try {
            // getTypeface() can be null at this point, and the resulting exception sends the style
            // to TEXT_STYLE_NONE, which equals Typeface.NORMAL (0).
            int style = getTypeface().getStyle();
            initAttr(attrs, style);
        } catch (Exception e) {
            initAttr(attrs, TEXT_STYLE_NONE);
        }
    }

    public ButtonFontLato(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttr(attrs, getTypeface() != null ? getTypeface().getStyle() : TEXT_STYLE_NONE);
    }

    public ButtonFontLato(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initAttr(attrs, getTypeface() != null ? getTypeface().getStyle() : TEXT_STYLE_NONE);
    }

    private void initAttr(AttributeSet attrs, int style) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TVFontLato, style, 0);
        // Must be set before getTypeface(style) below, which reads myTextStyle to choose among
        // Black, Light and Regular.
        myTextStyle = typedArray.getInt(0, -1);
        Typeface typeface = getTypeface(style);
        if (typeface == null) {
            FontUtils.INSTANCE.loadAllFont(getContext());
            typeface = getTypeface(style);
        }
        if (typeface != null) {
            // Calls the superclass directly so the overriding setTypeface does not repeat the
            // lookup.
            super.setTypeface(typeface, style);
        }
        typedArray.recycle();
    }

    @Override
    public void setTypeface(Typeface tf, int style) {
        // In the layout editor the call is dropped entirely, so neither a Lato face nor tf is
        // applied.
        if (!isInEditMode()) {
            Typeface typeface = getTypeface(style);
            if (typeface == null) {
                FontUtils.INSTANCE.loadAllFont(getContext());
                typeface = getTypeface(style);
            }
            if (typeface != null) {
                super.setTypeface(typeface, style);
            } else {
                // The caller's tf is used only when no Lato face is available even after
                // loadAllFont; otherwise tf is ignored.
                super.setTypeface(tf, style);
            }
        }
    }

    private Typeface getTypeface(int style) {
        // NORMAL and every value other than BOLD, ITALIC and BOLD_ITALIC land in default. Those
        // three styles pick a fixed face whatever myTextStyle holds, so style BOLD with
        // myTextStyle 4 gives Bold, not Black.
        switch (style) {
            default:
                if (myTextStyle == TEXT_STYLE_BLACK) {
                    if (FontUtils.INSTANCE.getLatoBlack900() == null) {
                        // If the getter is still null after this load, null is returned and the
                        // callers fall back to loadAllFont.
                        FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_Black.ttf");
                    }
                    return FontUtils.INSTANCE.getLatoBlack900();
                } else if (myTextStyle == TEXT_STYLE_LIGHT) {
                    if (FontUtils.INSTANCE.getLatoLight300() == null) {
                        FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_Light.ttf");
                    }
                    return FontUtils.INSTANCE.getLatoLight300();
                } else {
                    if (FontUtils.INSTANCE.getLatoRegular400() == null) {
                        FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_Regular.ttf");
                    }
                    return FontUtils.INSTANCE.getLatoRegular400();
                }
            case Typeface.BOLD:
                if (FontUtils.INSTANCE.getLatoBold700() == null) {
                    FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_Bold.ttf");
                }
                return FontUtils.INSTANCE.getLatoBold700();
            case Typeface.ITALIC:
                if (FontUtils.INSTANCE.getLatoRegularItalic400() == null) {
                    FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_Italic.ttf");
                }
                return FontUtils.INSTANCE.getLatoRegularItalic400();
            case Typeface.BOLD_ITALIC:
                if (FontUtils.INSTANCE.getLatoBoldItalic700() == null) {
                    FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_BoldItalic.ttf");
                }
                return FontUtils.INSTANCE.getLatoBoldItalic700();
        }
    }
}
