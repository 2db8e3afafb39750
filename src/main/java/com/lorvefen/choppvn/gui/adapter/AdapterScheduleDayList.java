/*
 * Feeds schedule days to a spinner as right-aligned text rows built from each model's getDisplay.
 * The list passed in is kept here and also given to the superclass. setList and clearAll change
 * that same list in place before notifying.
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
import com.lorvefen.choppvn.model.ScheduleDayModel;
import com.lorvefen.choppvn.utility.LanguageSupport;

import java.util.List;

public class AdapterScheduleDayList extends ArrayAdapter<ScheduleDayModel> {
    private LayoutInflater mLayoutInflater = null;
    private Context mContext;
    private List<ScheduleDayModel> mObjects;
    private int language;

    public AdapterScheduleDayList(Context context,
                                  List<ScheduleDayModel> objects) {
        super(context, R.layout.item_time_picker, objects);
        mObjects = objects;
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        language = LanguageSupport.getCurrentLanguageInt(mContext);
    }

    @Override
    public ScheduleDayModel getItem(int position) {
        // Returns null for a null list or a position past the end instead of throwing. A negative
        // position still reaches get and throws.
        if (mObjects == null) return null;
        if (position >= mObjects.size()) return null;
        return mObjects.get(position);
    }

    @Override
    public int getCount() {
        return mObjects == null ? 0 : mObjects.size();
    }

    public void setList(List<ScheduleDayModel> lstObject) {
        // A null argument leaves the list as it is. Passing this adapter's own list would clear it
        // first and leave it empty.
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
            // A new row stores its holder as the view tag and sets its gravity once, so recycled
            // rows skip the lookup.
            convertView = mLayoutInflater.inflate(R.layout.item_time_picker, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.tvValue = (TextView) convertView.findViewById(R.id.tv_value);
            viewHolder.tvValue.setGravity(Gravity.RIGHT);
            convertView.setTag(viewHolder);
        } else
            viewHolder = (ViewHolder) convertView.getTag();
        ScheduleDayModel model = mObjects.get(position);
        // A null entry leaves whatever text a recycled row last showed.
        if (model != null) {
            viewHolder.tvValue.setText(model.getDisplay(mContext));
        }
        return convertView;
    }

    class ViewHolder {
        TextView tvValue;
    }
}
