/*
 * Runs an auto-advancing ViewPager of featured images inside a RecyclerView row. setup connects
 * the adapter and both page indicators to the pager. It schedules the first auto-advance and
 * installs page-change, attach-state and click listeners. loadFeatureData then fills two
 * index-aligned lists from the global feature list, with one photo and its feature per page.
 * Auto-advance is a chain: each page selection cancels pending posts on featuredAutoSlideHandler
 * and reposts autoSlide after 5 s, and autoSlide moves to the next page or wraps to 0. Detaching
 * the row cancels the chain, reattaching restarts it, and viewed and clicked features are reported
 * to the OnFeatureSlideListener.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.adapter.AdapterFeatureImagePager;
import com.lorvefen.choppvn.gui.holder.OnFeatureSlideListener;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.utility.MyImageUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;

public class LayoutSlideShowExplore extends RecyclerView.ViewHolder {

    // View to show featured image slideshow
    ViewPager mViewPagerFeature;

    CirclePageIndicator indicator;
    UnderlinePageIndicator indicatorLine;


    public ArrayList<FeatureDbModel> mListFeatureAll = new ArrayList<>();

    /**
     * Index-aligned with mListFeatureShowing: page i shows entry i of this list and reports entry
     * i of that one, so a feature with three photos fills three consecutive entries in both lists.
     */
    public ArrayList<PhotoModel> mPhotoToShowing = new ArrayList<>();
    public ArrayList<FeatureDbModel> mListFeatureShowing = new ArrayList<>();

    private AdapterFeatureImagePager mAdapterFeatureImagePager;

    ViewGroup mLayoutFeature;

    private Handler featuredAutoSlideHandler;

    private ViewPager.OnPageChangeListener mPageChangeListener;

    private View.OnAttachStateChangeListener mAttachListener;

    /**
     * Set on detach so that the next attach restarts auto-slide; the first attach leaves it false
     * and so does not post a second chain on top of the initial delayed post.
     */
    private boolean mAutoSlideStopped = false;

    private int mCurrentPage = 0;
    /**
     * Page count taken from the adapter near the end of loadFeatureData; autoSlide wraps to page 0
     * once the current page reaches NUM_PAGES - 1.
     */
    private int NUM_PAGES = 0;

    private Context context;

    public LayoutSlideShowExplore(View itemView, Context context) {
        super(itemView);
        this.context = context;
        init(itemView);
    }

    private void init(View v) {
        this.mViewPagerFeature = v.findViewById(R.id.pager_feature);

        this.mLayoutFeature = v.findViewById(R.id.layout_feature);

        this.indicatorLine = v.findViewById(R.id.indicator_line);
        this.indicator = v.findViewById(R.id.indicator);
    }

    /**
     * Can be called again on the same holder, because initFeaturePager drops the previous handler
     * posts and listeners before adding new ones.
     */
    public void setup(Activity mActivity, OnFeatureSlideListener listener) {
        initFeaturePager(mActivity, listener);
    }

    private void initFeaturePager(final Activity mActivity, final OnFeatureSlideListener listener) {
        this.mAdapterFeatureImagePager = new AdapterFeatureImagePager(
                mActivity, this.mPhotoToShowing, this.mListFeatureShowing);

        this.mViewPagerFeature.setAdapter(mAdapterFeatureImagePager);
        this.indicator.setViewPager(mViewPagerFeature);
        this.indicatorLine.setViewPager(mViewPagerFeature);
        this.indicator.setRadius(mActivity.getResources()
                .getDimension(R.dimen.indicator_size));
        this.indicator.setStrokeWidth(mActivity.getResources()
                .getDimension(R.dimen.indicator_stroke_size));

        // Removes pending posts and the listeners from an earlier setup, so rebinding does not
        // stack two auto-slide chains or report every page twice.
        if (this.featuredAutoSlideHandler != null) {
            this.featuredAutoSlideHandler.removeCallbacksAndMessages(null);
        }
        if (this.mPageChangeListener != null) {
            this.mViewPagerFeature.removeOnPageChangeListener(this.mPageChangeListener);
        }
        if (this.mAttachListener != null) {
            this.itemView.removeOnAttachStateChangeListener(this.mAttachListener);
        }
        this.mAutoSlideStopped = false;

        // The no-argument Handler binds to the calling thread's Looper, so setup must run on a
        // thread that has one, normally the main thread.
        this.featuredAutoSlideHandler = new Handler();

        /*After setting the adapter use the timer */
        final Runnable autoSlide = new Runnable() {
            public void run() {
                try {
                    // Reads the pager's position instead of trusting mCurrentPage, because a swipe
                    // may have moved it. With NUM_PAGES = 3, page 1 advances to 2 and page 2 wraps
                    // to 0; with NUM_PAGES of 0 or 1 the check is already true and the pager is
                    // set to 0.
                    mCurrentPage = mViewPagerFeature.getCurrentItem();
                    if (mCurrentPage >= NUM_PAGES - 1) {
                        mCurrentPage = 0;
                        mViewPagerFeature.setCurrentItem(mCurrentPage, true);
                    } else {
                        // autoSlide does not repost itself; the chain goes on only through
                        // onPageSelected, which ViewPager fires when the page actually changes.
                        mViewPagerFeature.setCurrentItem(mCurrentPage + 1, true);
                    }
                } catch (Exception i) {
                    i.printStackTrace();
                }
            }
        };

        // The first auto slide comes after 5000 + 3000 = 8000 ms. The inner post also goes to
        // featuredAutoSlideHandler, so clearing it cancels either post.
        this.featuredAutoSlideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                featuredAutoSlideHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoSlide.run();
                    }
                }, 3000);
            }
        }, 5000);

        /*Add on page change listener*/
        this.mPageChangeListener = new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {
                if (listener != null) {
                    // position indexes mListFeatureShowing directly, which holds because every
                    // page has exactly one entry in that list.
                    listener.onFeatureViewed(position, mListFeatureShowing.get(position), null);
                }

                mCurrentPage = position;

                // Cancel any auto slide
                featuredAutoSlideHandler.removeCallbacksAndMessages(null);

                // Handle auto slide with 5s delay
                featuredAutoSlideHandler.postDelayed(autoSlide, 5000);
            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }
        };
        this.mViewPagerFeature.addOnPageChangeListener(this.mPageChangeListener);

        this.mAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Restarts only after a detach has been seen; cancelling first leaves a single
                // pending autoSlide.
                if (mAutoSlideStopped) {
                    mAutoSlideStopped = false;
                    featuredAutoSlideHandler.removeCallbacksAndMessages(null);
                    featuredAutoSlideHandler.postDelayed(autoSlide, 5000);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Cancels every pending post, including the initial delayed start, so no page
                // changes run while the row is off screen.
                mAutoSlideStopped = true;
                featuredAutoSlideHandler.removeCallbacksAndMessages(null);
            }
        };
        this.itemView.addOnAttachStateChangeListener(this.mAttachListener);


        /*Add feature click listener*/
        this.mAdapterFeatureImagePager.setOnFeatureClick(new AdapterFeatureImagePager.OnFeatureClick() {
            @Override
            public void onClicked(int position, FeatureDbModel featureDbModel) {
                // The listener is told of the click before the click-block check, so it also hears
                // of clicks that MyUtils.handleClickBlock(null) then keeps from reaching ActMain.
                if (listener != null) {
                    listener.onFeatureClicked(position, featureDbModel, null);
                }
                try {
                    if (MyUtils.handleClickBlock(null)) {
                        return;
                    }

                    if (mActivity != null) {
                        // Only an ActMain host opens the feature; in any other Activity the click
                        // ends after the listener call.
                        if (mActivity instanceof ActMain) {
                            ((ActMain) mActivity).onFeatureClicked(
                                    featureDbModel, "EXTRA_DEEP_LINK_ORIGIN_EXPLORE");
                        }
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        /*Do data loading*/
        this.loadFeatureData(mActivity, listener);
    }


    /**
     * Rebuilds both lists from MyGlobal's feature list on each call and points the pager back at
     * page 0. The visibility change and adapter notify are posted with runOnUiThread, while the
     * listener call and setCurrentItem run on the caller's thread.
     */
    public void loadFeatureData(final Activity mActivity,
                                final OnFeatureSlideListener listener) {
        try {
            // Initialize list data
            if (this.mPhotoToShowing == null) {
                this.mPhotoToShowing = new ArrayList<>();
            }

            if (this.mListFeatureShowing == null) {
                this.mListFeatureShowing = new ArrayList<>();
            }

            // Clear old data
            this.mListFeatureShowing.clear();
            this.mPhotoToShowing.clear();

            this.mListFeatureAll = MyGlobal.getInstance().getListFeatures();

            // Iterate through all featured
            for (final FeatureDbModel featureDbModel : this.mListFeatureAll) {
                try {
                    boolean isFeatured;

                    // Get the photos of this feature
                    final ArrayList<PhotoModel> photo =
                            MyImageUtils.getPhotoFromFeatureObject(
                                    mActivity, featureDbModel);

                    // A feature with a null or empty photo list adds no pages.
                    if (photo == null || photo.size() <= 0) {
                        continue;
                    }

                    // Example: a type of null with isFeatured() true is kept, while type "store"
                    // is dropped whatever isFeatured() returns.
                    isFeatured = featureDbModel.getType() != null &&
                            featureDbModel.getType().equals("store");

                    // Only non-store features marked as featured are shown
                    isFeatured = !isFeatured &&
                            featureDbModel.isFeatured();

                    if (!isFeatured) {
                        continue;
                    }

                    for (PhotoModel item : photo) {
                        this.mPhotoToShowing.add(item);
                        this.mListFeatureShowing.add(featureDbModel);
                    }
                } catch (Exception ex) {
                    // A failure on one feature is logged and the loop moves on to the next one;
                    // pages already added for earlier features stay.
                    ex.printStackTrace();
                    MyLog.e(getClass().getSimpleName() + "-loadDataForFeatureSlider error " + ex);
                }
            }

            // Up date ui
            this.NUM_PAGES = this.mAdapterFeatureImagePager.getCount();
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Hides the layout when there are no items and shows it again otherwise.
                    if (mListFeatureShowing.size() <= 0) {
                        mLayoutFeature.setVisibility(View.GONE);
                    } else {
                        mLayoutFeature.setVisibility(View.VISIBLE);
                    }

                    mAdapterFeatureImagePager.notifyDataSetChanged();
                }
            });

            // Notify to outside
            if (listener != null && this.mListFeatureShowing.size() > 0) {
                // Page 0 is reported here because setCurrentItem below does not fire
                // onPageSelected when the pager is already on page 0.
                listener.onFeatureViewed(0, this.mListFeatureShowing.get(0), null);
            }

            this.mCurrentPage = 0;
            this.mViewPagerFeature.setCurrentItem(this.mCurrentPage, true);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
