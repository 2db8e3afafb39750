/*
 * Feeds a spinner with districts, showing each name with surrounding spaces trimmed in both the
 * closed field and the drop-down.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.DistrictModel;

import java.util.List;

public class AdapterDistrictSpinner extends ArrayAdapter<DistrictModel> {

    /**
     * Read directly by getItem and the view methods instead of going through the superclass.
     */
    private List<DistrictModel> mObjects;

    public AdapterDistrictSpinner(Context context, List<DistrictModel> objects) {
        super(context, R.layout.item_my_spinner, objects);
        mObjects = objects;
    }

    /**
     * The superclass holds the same list, so it alone removes the district.
     */
    @Override
    public void remove(DistrictModel object) {
        super.remove(object);
    }

    @Override
    public boolean isEnabled(int position) {
        // Every district row can be picked.
        return true;
    }

    @Override
    public DistrictModel getItem(int position) {
        // Never returns null: an index past the end, or a negative one that throws and is caught,
        // yields a new empty DistrictModel.
        try {
            if (mObjects != null && position < mObjects.size()) {
                return mObjects.get(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new DistrictModel();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass builds the row from item_my_spinner, whose root must be a TextView, and
        // fills it with the item's toString; the trimmed name then replaces that text when the
        // name is not null.
        TextView view = (TextView) super.getView(position, convertView, parent);

        if (mObjects != null && mObjects.get(position) != null && mObjects.get(position).name != null) {
            view.setText(mObjects.get(position).name.trim());
        }
        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);
        if (mObjects != null && mObjects.get(position) != null && mObjects.get(position).name != null) {
            view.setText(mObjects.get(position).name.trim());
        }
        return view;
    }
}
