/*
 * Exposes the views of the item_day_picker layout: a LinearLayout root, a RecyclerView and two
 * TVFontLato labels. Inflation through either inflate overload ends in bind, and bind also accepts
 * a view the caller already holds. bind looks up rv_hour_indicator, tv_day_number and
 * tv_day_of_week in that order and returns a binding only if all three exist; the first missing
 * one is named in a NullPointerException.
 */
package com.lorvefen.choppvn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.customview.TVFontLato;

public final class ItemDayPickerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The same LinearLayout as rootView, taken by casting the root inside bind.
     */
    @NonNull
    public final LinearLayout layoutDayPicker;

    @NonNull
    public final RecyclerView rvHourIndicator;

    @NonNull
    public final TVFontLato tvDayNumber;

    @NonNull
    public final TVFontLato tvDayOfWeek;

    /**
     * Private, so callers always go through bind, which validates every required view.
     */
    private ItemDayPickerBinding(
            @NonNull LinearLayout rootView,
            @NonNull LinearLayout layoutDayPicker,
            @NonNull RecyclerView rvHourIndicator,
            @NonNull TVFontLato tvDayNumber,
            @NonNull TVFontLato tvDayOfWeek
    ) {
        this.rootView = rootView;
        this.layoutDayPicker = layoutDayPicker;
        this.rvHourIndicator = rvHourIndicator;
        this.tvDayNumber = tvDayNumber;
        this.tvDayOfWeek = tvDayOfWeek;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemDayPickerBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent; nothing is attached and no container layout params are
        // applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDayPickerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Returns the inflated root, not the parent, because attachToRoot is false; attaching
        // happens below only on request. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_day_picker, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDayPickerBinding bind(@NonNull View rootView) {
        // Leaves the block with id set to the first required view that is missing.
        int id;
        missingId:
        {
            id = R.id.rv_hour_indicator;
            // The three lookups are nested, so a later one runs only if the earlier ones
            // succeeded; with both tv_day_number and tv_day_of_week absent, the exception names
            // tv_day_number.
            RecyclerView rvHourIndicator = rootView.findViewById(id);
            if (rvHourIndicator != null) {
                id = R.id.tv_day_number;
                TVFontLato tvDayNumber = rootView.findViewById(id);
                if (tvDayNumber != null) {
                    id = R.id.tv_day_of_week;
                    TVFontLato tvDayOfWeek = rootView.findViewById(id);
                    if (tvDayOfWeek != null) {
                        // The cast is reached only after all three lookups succeed; a root of
                        // another type then throws ClassCastException.
                        LinearLayout layoutDayPicker = (LinearLayout) rootView;

                        return new ItemDayPickerBinding((LinearLayout) rootView, layoutDayPicker,
                                rvHourIndicator, tvDayNumber, tvDayOfWeek);
                    }
                }
            }
            break missingId;
        }
        // Resolves the id left by the failing lookup into its resource name for the error text.
        String missingResourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingResourceName));
    }
}
