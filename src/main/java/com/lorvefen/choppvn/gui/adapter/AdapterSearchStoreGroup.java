/*
 * Lists the live companies from a given list, each as a row with a photo, name and tagline, so the
 * user can pick a store. Non-live companies are removed from the caller's list in the constructor,
 * before any row is built. Tapping a row puts the store's name and first store id into a result
 * intent, sets RESULT_OK and finishes the activity, so context must be that Activity.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.ArrayList;
import java.util.Iterator;

public class AdapterSearchStoreGroup extends RecyclerView.Adapter<AdapterSearchStoreGroup.GroupItemVH> {

    private Context context;
    private ArrayList<CompanyDbModel> companyList;

    public AdapterSearchStoreGroup(Context context, ArrayList<CompanyDbModel> companyList) {
        this.context = context;
        this.companyList = companyList;
        // Removing through the iterator edits the list while walking it without a
        // ConcurrentModificationException. For example, [live A, non-live B, live C] becomes [A,
        // C]. Companies added to the list later are not filtered.
        Iterator<CompanyDbModel> iterator = this.companyList.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next().isLive()) {
                iterator.remove();
            }
        }
    }

    @Override
    public GroupItemVH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_search_store_item, parent, false);
        return new GroupItemVH(view);
    }

    @Override
    public void onBindViewHolder(GroupItemVH holder, int position) {
        holder.bind(companyList.get(position));
    }

    @Override
    public int getItemCount() {
        return companyList.size();
    }

    protected class GroupItemVH extends RecyclerView.ViewHolder {
        private ImageView image;
        private TextView storeName;
        private TextView tagline;
        private LinearLayout layoutRoot;

        public GroupItemVH(View view) {
            super(view);
            image = view.findViewById(R.id.img_store);
            storeName = view.findViewById(R.id.tv_store_name);
            tagline = view.findViewById(R.id.tv_tagline);
            layoutRoot = view.findViewById(R.id.layout_search_store_item);
        }

        public void bind(final CompanyDbModel model) {
            // Any exception in these steps is printed. The row keeps whatever the earlier steps
            // already set, and everything after the failure still shows the previous store.
            try {
                // Uses the first 3x photo on xxxhigh-density screens and the first 2x photo
                // otherwise. A store without photos shows no image.
                ArrayList<PhotoModel> photos = context.getResources().getDisplayMetrics().densityDpi
                        != DisplayMetrics.DENSITY_XXXHIGH ? model.getPhoto2x() : model.getPhoto3x();
                // Clearing first keeps a recycled row from showing the previous store's image
                // while the new one loads.
                image.setImageDrawable(null);
                GlideImageLoader.loadImage(context, image, photos.isEmpty() ? "" : photos.get(0).getUrl());
                layoutRoot.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        setStoreClickListener(model);
                    }
                });
                storeName.setText(model.getName());
                tagline.setText(model.getTagline());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Both casts below need context to be an Activity; otherwise tapping a row throws
     * ClassCastException.
     */
    private void setStoreClickListener(CompanyDbModel model) {
        Intent intent = new Intent();
        intent.putExtra("EXTRA_STORE_NAME", model.getName());
        intent.putExtra("EXTRA_STORE_ID", model.getFirstStoreId());
        ((Activity) context).setResult(Activity.RESULT_OK, intent);
        ((Activity) context).finish();
    }
}
