/*
 * Restyles the text input that NumberPicker builds for itself, so the picker shows its value in
 * the app's Lato font, size and colour. Each addView overload first lets the framework attach the
 * child, then passes it to updateView, which restyles only EditText children.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.FontUtils;

public class NumberPickerFontLatoAlignRight extends NumberPicker {
    public NumberPickerFontLatoAlignRight(@NonNull Context context) {
        super(context);
    }

    public NumberPickerFontLatoAlignRight(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberPickerFontLatoAlignRight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public NumberPickerFontLatoAlignRight(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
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
     * Update the {@link EditText} in {@link NumberPicker}
     */
    private void updateView(View view) {
        // Only the editable value field is restyled; other children added to the picker pass
        // through untouched.
        if (view instanceof EditText) {
            EditText editText = (EditText) view;
            // The font is applied only when FontUtils returns one; otherwise the field keeps its
            // default typeface but still gets the size, colour and padding below.
            if (FontUtils.INSTANCE.getLatoRegular400() != null) {
                editText.setTypeface(FontUtils.INSTANCE.getLatoRegular400());
            }
            // getDimension already returns pixels, so the unit is PX to avoid scaling the size a
            // second time.
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.frag_schedule_order_text_size_normal));
            editText.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
            // 10 pixels on the left and right, none on the top and bottom.
            editText.setPadding(10, 0, 10, 0);
        }
    }
}
