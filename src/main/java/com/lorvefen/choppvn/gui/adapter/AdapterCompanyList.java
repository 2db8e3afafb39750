/*
 * Shows companies as image rows, each loading the first photo that MyImageUtils extracts from a
 * CompanyDbModel. getView inflates item_company only when no recycled view is offered, sizes the
 * image once and stores a ViewHolder in the view's tag, and recycled views reuse that holder.
 * getView, getItem and isAlive all read the list passed to the constructor, which is also handed
 * to the ArrayAdapter base.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.MyImageUtils;

import java.util.ArrayList;

public class AdapterCompanyList extends ArrayAdapter<CompanyDbModel> {
    private ArrayList<CompanyDbModel> mObjects;
    private Context mContext;

    public AdapterCompanyList(Context context,  ArrayList<CompanyDbModel> objects) {
        super(context, R.layout.item_company, objects);

        this.mObjects = objects;
        this.mContext = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder viewHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_company, parent,
                    false);
            viewHolder = new ViewHolder();

            viewHolder.imgCompanyTheme = (ImageView) convertView.findViewById(R.id.img_company_theme);

            // The cast requires the adapter's context to be an Activity. Sizing runs only on first
            // inflation, since recycled rows keep their size.
            MyImageUtils.resizeCompanyImageView((Activity) getContext(), viewHolder.imgCompanyTheme);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        CompanyDbModel item = mObjects.get(position);
        // The image is cleared before any load, so a recycled row shows no stale image when its
        // company is null or has no photos.
        viewHolder.imgCompanyTheme.setImageBitmap(null);
        if (item != null) {
            ArrayList<PhotoModel> listCompanyPhoto = MyImageUtils.getPhotoFromCompanyObject(item);
            if (listCompanyPhoto != null && listCompanyPhoto.size() > 0) {
                String urlCompanyTheme = listCompanyPhoto.get(0).getUrl();
                viewHolder.imgCompanyTheme.setImageBitmap(null);
                GlideImageLoader.loadImage(mContext, viewHolder.imgCompanyTheme, urlCompanyTheme);
            }
        }

        return convertView;
    }

    /**
     * Returns false for a null entry. An out-of-range position makes ArrayList.get throw, unlike
     * getItem.
     */
    public boolean isAlive(int position) {
        CompanyDbModel companyDbModel = mObjects.get(position);

        if (companyDbModel != null) {
            return companyDbModel.isLive();
        } else return false;
    }

    @Override
    public CompanyDbModel getItem(int position) {
        // Returns null instead of throwing for positions outside 0..size-1. Example: with 3
        // companies, getItem(3) and getItem(-1) are both null.
        if(position >= 0 && position < mObjects.size())
            return mObjects.get(position);
        else return null;
    }

    class ViewHolder {

        ImageView imgCompanyTheme;
    }
}
