/*
 * Spinner that reports a selection even when the chosen position is already selected; the base
 * Spinner calls onItemSelected only when the position changes. Both setSelection overloads record
 * whether the position is unchanged, let Spinner apply it, and in that case call the listener by
 * hand. setError puts the error state on the selected item's TextView.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SpinnerReSelectAble extends Spinner {
    public SpinnerReSelectAble(@NonNull Context context) {
        super(context);
    }

    public SpinnerReSelectAble(@NonNull Context context, int mode) {
        super(context, mode);
    }

    public SpinnerReSelectAble(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SpinnerReSelectAble(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public SpinnerReSelectAble(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public SpinnerReSelectAble(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, int mode) {
        super(context, attrs, defStyleAttr, defStyleRes, mode);
    }

    public SpinnerReSelectAble(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, int mode, @Nullable Resources.Theme popupTheme) {
        super(context, attrs, defStyleAttr, defStyleRes, mode, popupTheme);
    }

    // Re-selecting the current item still notifies the listener
    @Override
    public void setSelection(int position, boolean animate) {
        // This check must come before super.setSelection, because afterwards the selected position
        // always equals position.
        boolean sameItem = position == getSelectedItemPosition();
        super.setSelection(position, animate);
        if (sameItem && getOnItemSelectedListener() != null) {
            // This manual call happens only for an unchanged position, which the base class does
            // not report itself.
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    @Override
    public void setSelection(int position) {
        boolean sameItem = position == getSelectedItemPosition();
        super.setSelection(position);
        if (sameItem && getOnItemSelectedListener() != null) {
            getOnItemSelectedListener().onItemSelected(this, getSelectedView(), position, getSelectedItemId());
        }
    }

    public void setError() {
        try {
            // This works only when the selected view is a TextView; a null or different view
            // throws, and the exception is caught and printed, so nothing changes.
            TextView tv = (TextView) this.getSelectedView();
            // An empty message still sets the error state, so the error icon appears without text.
            tv.setError("");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
