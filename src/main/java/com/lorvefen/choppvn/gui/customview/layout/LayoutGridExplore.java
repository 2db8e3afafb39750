/*
 * Binds one explore-feed section: a heading, an optional description and a vertical staggered grid
 * of featured slides. setup fills the heading and description, then either pushes new slides into
 * the existing adapter or, on the first call, builds the adapter and grid. Tapping the heading
 * reports the group id to the listener set through setListener.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvefen.choppvn.databinding.LayoutGridExploreBinding;
import com.lorvefen.choppvn.gui.adapter.FeaturedGridRecyclerAdapter;
import com.lorvefen.choppvn.gui.adapter.explore.OnGroupHeadingClickListener;
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;

public class LayoutGridExplore extends RecyclerView.ViewHolder {
    public LayoutGridExploreBinding binding;
    private Context context;
    private String origin;
    /**
     * Owned list that is handed to the adapter once; later setups clear and refill this same
     * instance instead of replacing it.
     */
    private ArrayList<FeaturedSlideJsonModel> listSlides = new ArrayList<>();
    private FeaturedGridRecyclerAdapter adapter;
    private OnGroupHeadingClickListener listener;
    public String groupId;

    public LayoutGridExplore(LayoutGridExploreBinding binding, String origin) {
        super(binding.getRoot());
        this.binding = binding;
        this.context = binding.getRoot().getContext();
        this.origin = origin;
    }

    public void setup(Activity activity, ArrayList<FeaturedSlideJsonModel> listSlides, String groupTitle, String description, String groupId, int spanNumber, boolean isFirst, boolean isExpandHorizontal) {
        try {
            binding.tvGroupName.setText(groupTitle);
            if (description != null && !description.isEmpty()) {
                binding.tvDescription.setText(description);
                binding.tvDescription.setVisibility(View.VISIBLE);
            } else {
                binding.tvDescription.setVisibility(View.GONE);
            }

            // Clearing before both branches keeps rebinding from appending to the previous group's
            // slides.
            this.listSlides.clear();
            // When the holder is rebound, only the slide data is refreshed. The span count, title,
            // group id, origin and isExpandHorizontal given to the adapter keep their first-call
            // values.
            if (adapter != null) {
                this.listSlides.addAll(listSlides);
                adapter.updateData(this.listSlides);
            } else {
                this.groupId = groupId;
                this.listSlides.addAll(listSlides);
                adapter = new FeaturedGridRecyclerAdapter(activity, this.listSlides, groupTitle, groupId, isExpandHorizontal, origin);
                // spanNumber columns stacked vertically; for example, 2 gives two columns of
                // slides with differing heights.
                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(spanNumber, StaggeredGridLayoutManager.VERTICAL);
                binding.rvGrid.setAdapter(adapter);
                binding.rvGrid.setLayoutManager(staggeredGridLayoutManager);
            }

            // The listener is replaced on every setup, so a tap reports the groupId passed to the
            // latest call.
            binding.ctTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // The heading callback runs only when handleClickBlock returns false and a
                        // listener has been set.
                        if (!MyUtils.handleClickBlock(binding.ctTitle)) {
                            listener.onHeadingClicked(groupId);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnGroupHeadingClickListener listener) {
        this.listener = listener;
    }
}
