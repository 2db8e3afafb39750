/*
 * Spinner adapter for cities in which only cities marked live can be chosen. getView and
 * getDropDownView let ArrayAdapter build a TextView from item_my_spinner, then overwrite its text
 * with the city name and grey out and disable cities that are not live. isEnabled tells the
 * drop-down list which rows may be picked.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.CityModel;

import java.util.List;

public class AdapterCitySpinner extends ArrayAdapter<CityModel> {

    /**
     * The same list passed to ArrayAdapter, kept so getItem can read it directly.
     */
    private List<CityModel> mObjects;

    public AdapterCitySpinner(Context context, List<CityModel> objects) {
        super(context, R.layout.item_my_spinner, objects);
        mObjects = objects;
    }

    @Override
    public CityModel getItem(int position) {
        CityModel cityModel = null;

        // Returns null only when the list is null or empty. A position past the end of a non-empty
        // list still throws.
        if (mObjects != null && mObjects.size() > 0) {
            cityModel = mObjects.get(position);
        }

        return cityModel;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // The cast requires the root of item_my_spinner to be a TextView.
        TextView view = (TextView) super.getView(position, convertView, parent);

        CityModel cityModel = getItem(position);
        if (cityModel != null) {
            if(cityModel.name != null) {
                // The closed spinner shows the trimmed name, while drop-down rows show it
                // untrimmed. When the name is null, the text ArrayAdapter set from the item stays.
                view.setText(cityModel.name.trim());
            }
            view.setEnabled(cityModel.live);
            if (!cityModel.live) {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            } else {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
            }
        }

        return view;
    }

    @Override
    public boolean isEnabled(int position) {
        CityModel cityModel = getItem(position);
        // The drop-down list consults isEnabled to decide whether a row can be clicked, so cities
        // that are not live cannot be selected. A null item is treated the same way.
        return cityModel == null ? false : cityModel.live;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getDropDownView(position, convertView, parent);

        CityModel cityModel = getItem(position);
        if (cityModel != null){
            if(cityModel.name != null) {
                view.setText(cityModel.name);
            }

            view.setEnabled(cityModel.live);
            if (!cityModel.live) {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
            } else {
                view.setTextColor(ContextCompat.getColor(getContext(), R.color.text_black));
            }
        }

        return view;
    }

}
