/*
 * TextView that replaces the typeface it is given with a Lato face from FontUtils, picked by the
 * typeface style together with a text-style attribute read in initAttr. The constructors take the
 * current style, falling back to Typeface.NORMAL, and apply the face once; every later
 * two-argument setTypeface call goes through the same lookup, so style changes stay in Lato.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.FontUtils;

public class TVFontLato extends AppCompatTextView {

    private int myTextStyle = -1;
    private Typeface mTypeface;

    public TVFontLato(Context context) {
        super(context);
    }

    public TVFontLato(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Skipped in the layout editor; a null typeface throws, which is caught and treated as
        // NORMAL.
        if (!isInEditMode()) {
            try {
                int mStyle = getTypeface().getStyle();
                initAttr(attrs, mStyle);
            } catch (Exception e) {
                initAttr(attrs, Typeface.NORMAL);
            }
        }
    }

    public TVFontLato(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Typeface current = getTypeface();
        initAttr(attrs, current != null ? current.getStyle() : Typeface.NORMAL);

    }

    public TVFontLato(Context context, AttributeSet attrs, int def, int defStyle) {
        super(context, attrs, def);
        Typeface current = getTypeface();
        initAttr(attrs, current != null ? current.getStyle() : Typeface.NORMAL);
    }


    private void initAttr(AttributeSet attrs, int defStyle) {
        TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.TVFontLato, defStyle, 0);
        // Kept in a field because each later setTypeface call passes it to FontUtils again; -1
        // means the attribute is absent.
        myTextStyle = a.getInt(0, -1);

        Typeface typeface = FontUtils.INSTANCE.getLatoFontTypeface(getContext(), defStyle, myTextStyle);
        // A miss loads every font through FontUtils and retries once; a second miss leaves the
        // typeface as it was.
        if (typeface == null) {
            FontUtils.INSTANCE.loadAllFont(getContext());
            typeface = FontUtils.INSTANCE.getLatoFontTypeface(getContext(), defStyle, myTextStyle);
        }
        if (typeface != null) {
            // Goes straight to the superclass so the override below does not run the lookup again.
            super.setTypeface(typeface, defStyle);
        }
        a.recycle();
    }

    @Override
    public void setTypeface(Typeface tf) {
        super.setTypeface(tf);
    }


    @Override
    public void setTypeface(Typeface tf, int style) {
        // In the layout editor the call is ignored; otherwise the Lato face wins and tf is used
        // only when no face is found.
        if(!isInEditMode()){
        Typeface typeface = FontUtils.INSTANCE.getLatoFontTypeface(getContext(), style, myTextStyle);
        if (typeface == null) {
            FontUtils.INSTANCE.loadAllFont(getContext());
            typeface = FontUtils.INSTANCE.getLatoFontTypeface(getContext(), style, myTextStyle);
        }
        if (typeface != null) {
            super.setTypeface(typeface, style);
        } else {
            super.setTypeface(tf, style);
        }}
    }

}
