/*
 * Feeds a list of wards to a spinner, drawing each row from the item_my_spinner layout with the
 * ward's trimmed name. The closed spinner view is styled in code: Lato font, a fixed size, black
 * text, left alignment and no padding. The dropdown rows reuse the same base view and show a
 * placeholder string when a ward has no name. Lookups past the list return a new empty WardModel
 * rather than failing.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.WardModel;
import com.lorvefen.choppvn.utility.FontUtils;

import java.util.List;

public class AdapterWardSpinner extends ArrayAdapter<WardModel> {

    /**
     * Replaced in the constructor by the localized placeholder that is shown for wards with an
     * empty name.
     */
    private String EMPTY = "";

    /**
     * Read directly by position in both view methods.
     */
    private List<WardModel> mObjects;

    public AdapterWardSpinner(@NonNull Context context, @NonNull List<WardModel> objects) {
        super(context, R.layout.item_my_spinner, objects);
        this.mObjects = objects;
        EMPTY = context.getString(R.string.spinner_empty_option);
    }

    @Override
    public void remove(@Nullable WardModel object) {
        // The superclass holds the same list, so it alone removes the ward.
        super.remove(object);
    }

    @Nullable
    @Override
    public WardModel getItem(int position) {
        // An empty list or an out-of-range position both yield a new blank WardModel, so this
        // method never returns null.
        try {
            if (mObjects != null && mObjects.size() > 0) {
                return mObjects.get(position);
            }
            return new WardModel();
        } catch (Exception e) {
            return new WardModel();
        }
    }

    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        try {
            // The base class inflates the layout and fills it with the item's toString, and the
            // cast relies on that layout's root being a TextView. The text is then replaced with
            // the trimmed name.
            TextView v = (TextView) super.getView(position, convertView, parent);
            if (mObjects != null && mObjects.get(position) != null && mObjects.get(position).name != null) {
                v.setText(mObjects.get(position).name.toString().trim());
            }
            // Lato is loaded into the shared FontUtils holder on first use only.
            if (FontUtils.INSTANCE.getLatoRegular400() == null) {
                FontUtils.INSTANCE.loadFont(getContext(), "font/FontLato/Lato_Regular.ttf");
            }
            v.setTypeface(FontUtils.INSTANCE.getLatoRegular400());
            // getDimension already returns pixels, so the size is set in px to avoid scaling it a
            // second time.
            v.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.text_size_14));
            v.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
            v.setGravity(Gravity.LEFT);
            v.setPadding(0, 0, 0, 0);
            return v;
        } catch (Exception e) {
            return convertView;
        }
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        try {
            // This calls super.getView, not the dropdown variant, so open rows share the closed
            // spinner's layout but not the styling applied in getView.
            TextView v = (TextView) super.getView(position, convertView, parent);
            if (mObjects != null && mObjects.get(position) != null && mObjects.get(position).name != null) {
                v.setText(mObjects.get(position).name.toString().trim());
            }

            // getItem is never null, so this shows EMPTY for a blank name, including the blank
            // model returned for an out-of-range position.
            WardModel m = getItem(position);
            if (m == null || TextUtils.isEmpty(m.name))
                v.setText(EMPTY);

            return v;
        } catch (Exception e) {
            return convertView;
        }
    }

    @Override
    public boolean isEnabled(int position) {
        // Every row can be selected, including a placeholder row.
        return true;
    }
}
