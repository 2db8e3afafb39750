/*
 * Shows the featured slides of one GroupExploreModel as image cards, reading the group's slide
 * list directly, so the item count follows that list. Each card loads the slide's 2x photo: as an
 * animated GIF when the photo type says so, and otherwise as a rounded or full-screen still,
 * depending on the mode fixed at construction. A tap first reports the position, slide and group
 * to an optional listener. Then, when the host is ActMain, the slide is passed on with the
 * adapter's origin.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.holder.OnFeatureSlideListener;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.GroupExploreModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.GlideImageLoader;

public class FeaturedSlideRecyclerAdapter extends RecyclerView.Adapter<FeaturedSlideRecyclerAdapter.SlideViewHolder> {

    private Activity activity;
    private boolean isFullScreen;
    /**
     * Not copied, so whoever changes group.featuredSlides must follow the change with a notify
     * call.
     */
    private GroupExploreModel group;
    private String origin;
    /**
     * Optional and read at click time, so a listener set after binding still receives clicks.
     */
    private OnFeatureSlideListener mListener;

    public FeaturedSlideRecyclerAdapter(Activity activity, GroupExploreModel group,
                                        boolean isFullScreen, String origin) {
        this.activity = activity;
        this.group = group;
        this.isFullScreen = isFullScreen;
        this.origin = origin;
    }

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_slider, parent, false);
        return new SlideViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SlideViewHolder holder, int position) {
        // position must be within group.featuredSlides, which is read here without a copy.
        holder.bind(group.featuredSlides.get(position), position);
    }


    @Override
    public int getItemCount() {
        return group.featuredSlides != null ? group.featuredSlides.size() : 0;
    }

    public void setListener(OnFeatureSlideListener listener) {
        this.mListener = listener;
    }

    protected class SlideViewHolder extends RecyclerView.ViewHolder {
        ProgressBar progressBar;
        ImageView imageView;

        protected SlideViewHolder(View view) {
            super(view);
            progressBar = view.findViewById(R.id.progress_bar);
            imageView = view.findViewById(R.id.image);
        }

        protected void bind(FeaturedSlideJsonModel model, int position) {
            try {
                // The 2x photo is always used here, whatever the screen density. A null type or an
                // empty photo list throws; the image is then cleared and the progress bar hidden.
                PhotoModel photoModel = model.fields.photo2x.get(0);
                if (photoModel != null) {
                    String type = photoModel.getType();
                    if (!isFullScreen) {
                        // GIFs are loaded the same way in both modes, without rounding; only still
                        // images depend on isFullScreen.
                        if (type.equals("image/gif")) {
                            GlideImageLoader.loadGifHasProgressBar(activity, imageView, photoModel.getUrl(), progressBar);
                        } else {
                            GlideImageLoader.loadRoundedImageHasProgressBar(activity, imageView, photoModel.getUrl(), progressBar, 10);
                        }
                    } else {
                        if (type.equals("image/gif")) {
                            GlideImageLoader.loadGifHasProgressBar(activity, imageView, photoModel.getUrl(), progressBar);
                        } else {
                            GlideImageLoader.loadImageHasProgressBar(activity, imageView, photoModel.getUrl(), progressBar);
                        }
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                imageView.setImageDrawable(null);
                progressBar.setVisibility(View.GONE);
            }


            // position and model are captured when the card is bound, so the listener gets the
            // values from that bind.
            itemView.setOnClickListener(v -> {
                AppLogger.v("onFeatureClicked ");
                FeatureDbModel dbModel = new FeatureDbModel(model);
                // The listener is called before ActMain removes its fragment and handles the
                // feature.
                if (mListener != null)
                    mListener.onFeatureClicked(position, dbModel, group);
                //if activity is ActMain then remove its top fragment
                if (activity instanceof ActMain) {
                    // The in-store origin keeps ActMain's top fragment; any other origin pops it
                    // before the feature is handled.
                    if (!origin.equals("EXTRA_DEEP_LINK_ORIGIN_IN_STORE")) {
                        ((ActMain) activity).removeTopFragment();
                    }
                    ((ActMain) activity).onFeatureClicked(dbModel, origin);
                }
            });
        }
    }
}
