/*
 * Binds a group of featured slides as a horizontally scrolling staggered grid whose row count
 * comes from the slide count and the items per row. setup shows or hides the heading. When the
 * same slides list object comes back it only notifies the existing adapter; otherwise it builds a
 * new adapter and layout manager. Viewed positions go to the OnFeatureSlideListener, first as {0}
 * at bind time and then on each scroll stop. Heading taps go to the group heading listener.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lorvefen.choppvn.databinding.LayoutSlideExploreBinding;
import com.lorvefen.choppvn.gui.adapter.FeaturedSlideRecyclerAdapter;
import com.lorvefen.choppvn.gui.adapter.explore.OnGroupHeadingClickListener;
import com.lorvefen.choppvn.gui.holder.OnFeatureSlideListener;
import com.lorvefen.choppvn.model.GroupExploreModel;
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;

public class LayoutSlideExplore extends RecyclerView.ViewHolder {
    public LayoutSlideExploreBinding binding;
    /**
     * Compared by reference in setup to choose between a plain refresh and a full rebuild.
     */
    private ArrayList<FeaturedSlideJsonModel> listSlides;
    private FeaturedSlideRecyclerAdapter adapter;
    private OnGroupHeadingClickListener groupHeadingClickListener;
    private String origin;
    /**
     * Read by the scroll listener, which therefore queries whichever manager the last rebuild
     * installed.
     */
    private StaggeredGridLayoutManager lm;

    public LayoutSlideExplore(LayoutSlideExploreBinding _binding, String _origin) {
        super(_binding.getRoot());
        this.binding = _binding;
        origin = _origin;
    }

    public void setup(Activity activity, final GroupExploreModel groupModel, int nbItemRender, boolean showTitle,
                      boolean isCollection, OnFeatureSlideListener _listener) {
        try {
            final ArrayList<FeaturedSlideJsonModel> slidesList = groupModel.featuredSlides;
            if (showTitle) {
                binding.ctTitle.setVisibility(View.VISIBLE);
                binding.tvGroupName.setText(groupModel.name);
                String mDescription = groupModel.description;
                if (mDescription != null && !mDescription.isEmpty()) {
                    binding.tvDescription.setText(mDescription);
                    binding.tvDescription.setVisibility(View.VISIBLE);
                } else {
                    binding.tvDescription.setVisibility(View.GONE);
                }
            } else {
                binding.ctTitle.setVisibility(View.GONE);
            }
            // Slide rv
            if (adapter != null && listSlides == slidesList) {
                listSlides = slidesList;
                adapter.notifyDataSetChanged();
            } else {
                listSlides = slidesList;
                int size = listSlides.size();
                // Rows are the ceiling of size / nbItemRender, used as the span count of the
                // horizontal grid; 7 slides at 3 per row give 7/3 = 2, plus 1 for the remainder,
                // so 3 rows. A zero nbItemRender throws ArithmeticException, which the outer catch
                // prints, leaving this call's grid unbound.
                int nbLine = size / nbItemRender + (size % nbItemRender == 0 ? 0 : 1);
                adapter = new FeaturedSlideRecyclerAdapter(activity, groupModel, isCollection, origin);
                adapter.setListener(_listener);
                lm = new StaggeredGridLayoutManager(nbLine, StaggeredGridLayoutManager.HORIZONTAL);
                this.binding.rvSlide.setAdapter(adapter);
                this.binding.rvSlide.setLayoutManager(lm);
                // The first slide counts as viewed as soon as the grid is bound, before any
                // scroll.
                int[] visibleIndexes = {0};
                if (_listener != null) {
                    _listener.onFeatureSlideViewed(visibleIndexes, groupModel);
                }
                try {
                    // Earlier scroll listeners are removed, so each scroll stop is reported once,
                    // with the group from this rebuild.
                    this.binding.rvSlide.clearOnScrollListeners();
                    this.binding.rvSlide.addOnScrollListener(new RecyclerView.OnScrollListener() {
                        @Override
                        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                            super.onScrolled(recyclerView, dx, dy);
                        }

                        @Override
                        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                            // Positions are reported only when scrolling comes to rest.
                            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                super.onScrollStateChanged(recyclerView, newState);
                                // Collect first and last visible positions of every span
                                int[] first = lm.findFirstVisibleItemPositions(null);
                                int[] last = lm.findLastVisibleItemPositions(null);
                                int firstSize = first.length;
                                int lastSize = last.length;
                                // One first and one last position per span, firsts before lasts;
                                // with 3 rows the array holds 6 entries.
                                int[] visibleIndexes = new int[firstSize + lastSize];
                                System.arraycopy(first, 0, visibleIndexes, 0, firstSize);
                                System.arraycopy(last, 0, visibleIndexes, firstSize, lastSize);
                                if (_listener != null) {
                                    _listener.onFeatureSlideViewed(visibleIndexes, groupModel);
                                }
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Open see all group
                binding.ctTitle.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Reports the group's idGroupExplore unless MyUtils.handleClickBlock
                        // returns true for the title view; while no listener is set, taps are
                        // ignored.
                        if (groupHeadingClickListener != null && !MyUtils.handleClickBlock(binding.ctTitle)) {
                            groupHeadingClickListener.onHeadingClicked(groupModel.idGroupExplore);
                        }
                    }
                });
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setListener(OnGroupHeadingClickListener _listener) {
        this.groupHeadingClickListener = _listener;
    }
}
