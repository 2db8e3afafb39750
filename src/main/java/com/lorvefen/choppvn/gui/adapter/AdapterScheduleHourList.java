/*
 * Feeds schedule hours to a spinner as left-aligned text rows. Each model's getDisplay is given
 * the language code read once in the constructor, so a later language change shows only in a new
 * adapter. setList and clearAll edit the list passed in, in place, before notifying.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.ScheduleHourModel;
import com.lorvefen.choppvn.utility.LanguageSupport;

import java.util.List;

public class AdapterScheduleHourList extends ArrayAdapter<ScheduleHourModel> {
    private LayoutInflater mLayoutInflater = null;
    private Context mContext;
    private List<ScheduleHourModel> mObjects;
    private int language;

    public AdapterScheduleHourList(Context context,
                                   List<ScheduleHourModel> objects) {
        super(context, R.layout.item_time_picker, objects);
        mObjects = objects;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        language = LanguageSupport.getCurrentLanguageInt(mContext);
    }

    @Override
    public int getCount() {
        return mObjects == null ? 0 : mObjects.size();
    }

    public void setList(List<ScheduleHourModel> lstObject) {
        // A null argument leaves the list unchanged. Passing this adapter's own list would clear
        // it and leave it empty.
        if (lstObject == null) return;
        mObjects.clear();
        mObjects.addAll(lstObject);
        notifyDataSetChanged();
    }

    public void clearAll() {
        mObjects.clear();
        notifyDataSetChanged();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        //handle spinner view
        if (convertView == null) {
            // Only a new row inflates and looks up its text view. Recycled rows reuse the holder
            // kept in the view tag.
            convertView = mLayoutInflater.inflate(R.layout.item_time_picker, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvValue = convertView.findViewById(R.id.tv_value);
            viewHolder.tvValue.setGravity(Gravity.LEFT);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();

        ScheduleHourModel model = mObjects.get(position);
        // A null entry keeps whatever text the recycled row last showed.
        if (model != null) {
            viewHolder.tvValue.setText(model.getDisplay(language));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvValue;
    }
}
