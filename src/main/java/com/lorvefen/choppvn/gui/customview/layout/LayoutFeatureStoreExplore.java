/*
 * Shows a paging banner of feature photos inside a store view. setup creates a pager adapter over
 * two parallel lists, the photo at each index belonging to the feature at that index, links both
 * indicators, starts the auto-slide timer and calls loadFeatureData to fill the lists. While the
 * view is attached the pager steps one page forward roughly every five seconds and wraps to the
 * start. A photo tap passes its feature to ActMain with the in-store origin tag.
 */
package com.lorvefen.choppvn.gui.customview.layout;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.adapter.AdapterFeatureImagePager;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.utility.MyImageUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.UnderlinePageIndicator;

import java.util.ArrayList;

public class LayoutFeatureStoreExplore extends RecyclerView.ViewHolder {
    ViewPager mViewPagerFeature;
    ViewGroup mLayoutFeature;
    UnderlinePageIndicator indicatorLine;
    CirclePageIndicator indicator;
    public ArrayList<FeatureDbModel> mListFeatureAll = new ArrayList<>();
    /**
     * setup passes these instances to the adapter, so loadFeatureData clears and refills them in
     * place.
     */
    public ArrayList<PhotoModel> mPhotoToShowing = new ArrayList<>();
    public ArrayList<FeatureDbModel> mListFeatureShowing = new ArrayList<>();
    private AdapterFeatureImagePager mAdapterFeatureImagePager;
    private Context context;
    private int mCurrentPage = 0;
    /**
     * Cached from the adapter after each load; autoSlide goes back to page 0 once the current page
     * reaches NUM_PAGES - 1.
     */
    private int NUM_PAGES = 0;
    /**
     * Created on the thread that calls setup; the attach, detach and page-change callbacks wipe
     * everything pending on it before posting again.
     */
    private Handler featuredAutoSlideHandler;

    public LayoutFeatureStoreExplore(View itemView, Context context) {
        super(itemView);
        this.context = context;
        init(itemView);
    }

    private void init(View view) {
        mViewPagerFeature = view.findViewById(R.id.pager_feature);
        mLayoutFeature = view.findViewById(R.id.layout_feature);
        indicatorLine = view.findViewById(R.id.indicator_line);
        indicator = view.findViewById(R.id.indicator);
    }

    public void setup(ActMain actMain) {
        initFeaturePager(actMain);
    }

    private void initFeaturePager(final ActMain actMain) {
        mAdapterFeatureImagePager = new AdapterFeatureImagePager(actMain, mPhotoToShowing, mListFeatureShowing);
        mViewPagerFeature.setAdapter(mAdapterFeatureImagePager);
        indicator.setViewPager(mViewPagerFeature);
        indicatorLine.setViewPager(mViewPagerFeature);
        indicator.setRadius(actMain.getResources().getDimension(R.dimen.indicator_size));
        indicator.setStrokeWidth(actMain.getResources().getDimension(R.dimen.indicator_stroke_size));

        final Runnable autoSlide = new Runnable() {
            public void run() {
                // A missing window token means the view is detached, so a recycled or off-screen
                // holder does not move its pager.
                if (itemView.getWindowToken() == null) {
                    return;
                }
                try {
                    mCurrentPage = mViewPagerFeature.getCurrentItem();
                    // With 3 pages, page 2 meets 2 >= 2 and goes back to 0, while page 0 moves to
                    // 1; with no pages 0 >= -1 holds and page 0 is selected.
                    if (mCurrentPage >= NUM_PAGES - 1) {
                        mCurrentPage = 0;
                        mViewPagerFeature.setCurrentItem(mCurrentPage, true);
                    } else
                        mViewPagerFeature.setCurrentItem(mCurrentPage + 1, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        featuredAutoSlideHandler = new Handler();
        // The first slide waits 5 s on this handler and 3 s more on a main-looper handler, so it
        // lands about 8 s after setup.
        featuredAutoSlideHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        autoSlide.run();
                    }
                }, 3000);
            }
        }, 5000);

        // Attaching drops any pending slide and posts a new one 5 s out; detaching drops pending
        // slides so none on this handler fire off screen.
        itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                featuredAutoSlideHandler.removeCallbacksAndMessages(null);
                featuredAutoSlideHandler.postDelayed(autoSlide, 5000);
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                featuredAutoSlideHandler.removeCallbacksAndMessages(null);
            }
        });

        mViewPagerFeature.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i2) {

            }

            @Override
            public void onPageSelected(int i) {
                // autoSlide never reposts itself; restarting here is what queues the next slide
                // after every page change, and a manual swipe also waits a full 5 s before the
                // next move.
                mCurrentPage = i;
                featuredAutoSlideHandler.removeCallbacksAndMessages(null);
                featuredAutoSlideHandler.postDelayed(autoSlide, 5000);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        mAdapterFeatureImagePager.setOnFeatureClick(new AdapterFeatureImagePager.OnFeatureClick() {
            @Override
            public void onClicked(int pos, FeatureDbModel featureModel) {
                try {
                    // Clicks are dropped when MyUtils.handleClickBlock returns true; otherwise
                    // ActMain receives the feature with the in-store origin string.
                    if (MyUtils.handleClickBlock(null)) {
                        return;
                    }
                    if (actMain == null || !(actMain instanceof ActMain)) {
                        return;
                    }
                    actMain.onFeatureClicked(featureModel, "EXTRA_DEEP_LINK_ORIGIN_IN_STORE");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        loadFeatureData(actMain);
    }

    /**
     * First come the selected company's own photos, all paired with one FeatureDbModel built from
     * that company, then the photos of each global feature passing the company filter. The page
     * count is then cached, the banner hidden if empty, the adapter refreshed and the pager reset
     * to page 0.
     */
    public void loadFeatureData(final ActMain actMain) {
        try {
            if (mPhotoToShowing == null) {
                mPhotoToShowing = new ArrayList<>();
            }
            if (mListFeatureShowing == null) {
                mListFeatureShowing = new ArrayList<>();
            }
            mListFeatureShowing.clear();
            mPhotoToShowing.clear();
            mListFeatureAll = MyGlobal.getInstance().getListFeatures();
            ArrayList<PhotoModel> lstPhotoCompany = MyImageUtils.getPhotoFromCompanyObject(actMain.getMCompanySelectedModel());
            if (lstPhotoCompany != null && lstPhotoCompany.size() > 0) {
                FeatureDbModel featureDbModel = new FeatureDbModel(actMain.getMCompanySelectedModel());
                for (PhotoModel item : lstPhotoCompany) {
                    mPhotoToShowing.add(item);
                    mListFeatureShowing.add(featureDbModel);
                }
            }

            for (FeatureDbModel featureModel : mListFeatureAll) {
                // A per-feature try lets one failing feature be logged and skipped without
                // stopping the rest.
                try {
                    ArrayList<PhotoModel> lstPhotoFeature = MyImageUtils.getPhotoFromFeatureObject(actMain, featureModel);
                    if (lstPhotoFeature != null && lstPhotoFeature.size() > 0) {
                        ArrayList<String> companies = featureModel.getCompanies();
                        // Store-type features match only on their first company id: with ["A",
                        // "B"] and "B" selected this branch hides the feature, whereas the else
                        // branch shows it since one matching entry is enough.
                        if (featureModel.getType() != null && featureModel.getType().contains("store")) {
                            if (companies != null && companies.size() > 0 && companies.get(0).equals(actMain.getMCompanySelectedModel().getCompanyId())) {
                                for (PhotoModel item : lstPhotoFeature) {
                                    mPhotoToShowing.add(item);
                                    mListFeatureShowing.add(featureModel);
                                }
                            }
                        } else {
                            // a feature without companies is shown for every company
                            boolean createFeature = true;
                            if (companies != null && companies.size() > 0) {
                                createFeature = false;
                                for (String item : companies) {
                                    if (!TextUtils.isEmpty(item) && item.equals(actMain.getMCompanySelectedModel().getCompanyId())) {
                                        createFeature = true;
                                        break;
                                    }
                                }
                            }

                            if (createFeature) {
                                for (PhotoModel item : lstPhotoFeature) {
                                    mPhotoToShowing.add(item);
                                    mListFeatureShowing.add(featureModel);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyLog.e(getClass().getSimpleName() + "-loadDataForFeatureSlider error " + e);
                }
            }

            NUM_PAGES = mAdapterFeatureImagePager.getCount();
            // Visibility and the adapter refresh are done on the UI thread; with no photos the
            // whole banner layout is hidden.
            actMain.runOnUiThread(() -> {
                if (mListFeatureShowing.size() <= 0) {
                    mLayoutFeature.setVisibility(View.GONE);
                } else {
                    mLayoutFeature.setVisibility(View.VISIBLE);
                }
                mAdapterFeatureImagePager.notifyDataSetChanged();
            });
            mCurrentPage = 0;
            mViewPagerFeature.setCurrentItem(0, true);
        } catch (Exception e) {
            // Other failures, for example a null global feature list, are printed, leaving the
            // lists as far as they were filled.
            e.printStackTrace();
        }
    }

}
