/*
 * Wrap-content tooltip built in code: a frame holding one TVFontLato with the given text, white
 * background and black text, centered, with 10 px of padding at the top and bottom. setMaxWidth
 * limits the text width, so long text wraps inside the tooltip.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.lorvefen.choppvn.R;

public class TutorialToolTip extends FrameLayout {
    TVFontLato description;

    public TutorialToolTip(@NonNull Context context, String text) {
        super(context);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        description = new TVFontLato(context);
        description.setText(text);
        description.setBackgroundColor(Color.WHITE);
        description.setTextColor(getResources().getColor(R.color.black));
        description.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        description.setGravity(Gravity.CENTER);
        description.setPadding(0, 10, 0, 10);
        addView(description);

    }

    public void setMaxWidth(int width) {
        description.setMaxWidth(width);
    }
}
