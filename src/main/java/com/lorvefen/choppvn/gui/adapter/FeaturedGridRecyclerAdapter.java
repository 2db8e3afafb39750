/*
 * Shows featured slides as image tiles with an optional caption, in one of two modes fixed at
 * construction. In narrow mode a tile is about a third of the screen wide with rounded corners; in
 * full-screen mode it has no padding. The adapter keeps its own copy of the slide list, and
 * updateData replaces that copy wholesale. Tapping a tile wraps its slide in a FeatureDbModel and
 * hands it to the host activity, ActMain or StoreActivity, with an origin string that decides
 * whether ActMain first drops its top fragment.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.in_store.StoreActivity;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;

import java.util.ArrayList;

public class FeaturedGridRecyclerAdapter extends RecyclerView.Adapter<FeaturedGridRecyclerAdapter.SlideViewHolder> {

    /**
     * Owned by the adapter: the constructor and updateData copy entries in, so later edits to the
     * caller's list don't reach the grid until updateData is called.
     */
    private ArrayList<FeaturedSlideJsonModel> listSlides = new ArrayList<FeaturedSlideJsonModel>();
    private Activity activity;
    private boolean isFullScreen;
    private String groupId;
    private String groupName;
    /**
     * Passed to ActMain with each click; the in-store constant keeps ActMain's top fragment in
     * place.
     */
    private String origin;

    public FeaturedGridRecyclerAdapter(Activity activity, ArrayList<FeaturedSlideJsonModel> list,
                                       String groupName, String groupId,
                                       boolean isFullScreen, String origin) {
        this.activity = activity;
        listSlides.clear();
        listSlides.addAll(list);
        this.groupName = groupName;
        this.groupId = groupId;
        this.isFullScreen = isFullScreen;
        this.origin = origin;
    }

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider_grid, parent, false);
        return new SlideViewHolder(view);
    }

    /**
     * Clears and refills the copy, then redraws every item with notifyDataSetChanged, since no
     * per-item changes are tracked.
     */
    public void updateData(ArrayList<FeaturedSlideJsonModel> list) {
        listSlides.clear();
        listSlides.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull SlideViewHolder holder, int position) {
        // position must be within the copied list; the slide at that position drives the whole
        // tile.
        holder.bind(listSlides.get(position), position);
    }


    @Override
    public int getItemCount() {
        return listSlides != null ? listSlides.size() : 0;
    }

    protected class SlideViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView imageView;
        TextView slideName;

        protected SlideViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress_bar);
            imageView = view.findViewById(R.id.image);
            slideName = view.findViewById(R.id.tv_text);
        }

        /**
         * Runs on each bind, so every piece of view state set here (width, image, click listener,
         * caption) is reset for recycled views.
         */
        protected void bind(FeaturedSlideJsonModel model, int position) {

            if (!isFullScreen) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                // Divides the screen width by 3.1. For example, 1080 px gives 348 px, so three
                // tiles fit with part of a fourth showing.
                itemView.getLayoutParams().width = (int) (width / 3.1);
            } else {
                itemView.setPadding(0, 0, 0, 0);
            }

            // Cleared before loading so a recycled tile never shows the previous slide's picture
            // while the new one loads or after loading throws.
            imageView.setImageDrawable(null);
            try {
                int density = activity.getResources().getDisplayMetrics().densityDpi;
                PhotoModel photoModel;
                // On xxhigh and xxxhigh screens the 3x photo is used, otherwise the 2x photo. An
                // empty photo list throws, and the image cleared above stays empty.
                if (density == DisplayMetrics.DENSITY_XXHIGH || density == DisplayMetrics.DENSITY_XXXHIGH) {
                    photoModel = model.fields.photo3x.get(0);
                } else {
                    photoModel = model.fields.photo2x.get(0);
                }
                // Rounded corners are used only in narrow mode; both loaders take the progress bar
                // to show while the image loads.
                if (photoModel != null) {
                    if (!isFullScreen) {
                        GlideImageLoader.loadRoundedImageHasProgressBar(activity, imageView, photoModel.getUrl(), progressBar, 10);
                    } else {
                        GlideImageLoader.loadImageHasProgressBar(activity, imageView, photoModel.getUrl(), progressBar);
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }


            // model is captured at bind time, so the click always refers to the slide shown in
            // this tile.
            itemView.setOnClickListener(v -> {
                FeatureDbModel dbModel = new FeatureDbModel(model);
                if (activity instanceof ActMain) {
                    // A tap that originates in the store view leaves ActMain's top fragment in
                    // place; any other origin pops it before the feature is handled.
                    if (!origin.equals("EXTRA_DEEP_LINK_ORIGIN_IN_STORE")) {
                        ((ActMain) activity).removeTopFragment();
                    }
                    ((ActMain) activity).onFeatureClicked(dbModel, origin);
                }

                // StoreActivity always receives the in-store origin, whatever origin the adapter
                // was built with.
                if (activity instanceof StoreActivity) {
                    ((StoreActivity) activity).onFeatureClicked(dbModel, "EXTRA_DEEP_LINK_ORIGIN_IN_STORE");
                }
            });

            // A blank name hides the caption with GONE, so no empty caption row takes up space.
            if (!TextUtils.isEmpty(model.getFields().getName())) {
                slideName.setText(model.getFields().getName());
                slideName.setVisibility(View.VISIBLE);
            } else {
                slideName.setVisibility(View.GONE);
            }
        }
    }
}
