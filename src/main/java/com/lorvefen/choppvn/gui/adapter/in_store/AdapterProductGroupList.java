/*
 * Shows a store's product groups in a RecyclerView. The one group marked by a fixed header id
 * becomes an auto-swiping feature image slider, and every other group becomes a two-column product
 * grid with a title and an optional category menu. The constructor gathers the slider's photos and
 * their matching features into two parallel lists before any row is bound. Binding the slider row
 * copies that row's pager and indicator into adapter fields, which the pager setup, the swipe
 * timer and the attach listener all share. Tapping a product opens its detail screen, and tapping
 * the trailing placeholder asks the hosting fragment to open the whole group.
 */
package com.lorvefen.choppvn.gui.adapter.in_store;

import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CompanyDbDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.adapter.AdapterFeatureImagePager;
import com.lorvefen.choppvn.gui.fragment.FragGroupProductList;
import com.lorvefen.choppvn.gui.fragment.category.FragGroupProductListCategory;
import com.lorvefen.choppvn.gui.fragment.store.FragInStore;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.utility.MyImageUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class AdapterProductGroupList extends RecyclerView.Adapter<AdapterProductGroupList.ProductListStoreVH>{
    private Fragment fragment;
    private ArrayList<ProductGroupDbModel> productGroupList;
    private ActMain mActMain;
    /**
     * Slider photos. Index i pairs with index i of mListFeatureShowing, so a click on page i
     * resolves to that feature.
     */
    public ArrayList<PhotoModel> mPhotoToShowing = new ArrayList<>();
    public ArrayList<FeatureDbModel> mListFeatureShowing = new ArrayList<>();
    public ArrayList<FeatureDbModel> mListFeatureAll = new ArrayList<>();
    private ViewPager mViewPagerFeature;
    private Timer mSwipeTimer;
    /**
     * The page the next timer tick will show. Each tick advances it, and a page change by the user
     * resets it.
     */
    private int mCurrentPage = 0;
    /**
     * Photo count captured when the slider is set up. A tick wraps mCurrentPage back to 0 when it
     * reaches this value.
     */
    private int NUM_PAGES = 0;
    private CirclePageIndicator indicator;
    /**
     * Kept so that a rebind can remove the previous listener before adding a new one.
     */
    private View.OnAttachStateChangeListener mSwipeAttachListener;

    public AdapterProductGroupList(ActMain mActMain, Fragment fragment, ArrayList<ProductGroupDbModel> productGroupList) {
        this.fragment = fragment;
        this.productGroupList = productGroupList;
        this.mActMain = mActMain;
        // Runs before any bind, so the slider lists are already filled when initFeaturePager reads
        // them.
        loadFeatureDataByCompany();
    }

    @NonNull
    @Override
    public ProductListStoreVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_group, parent, false);

        return new ProductListStoreVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ProductListStoreVH holder, int position) {
        holder.bind(productGroupList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list makes the adapter show no rows instead of throwing.
        if(productGroupList == null)
            return 0;
        return productGroupList.size();
    }

    protected class ProductListStoreVH extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_group_title)
        TextView tvGroupTitle;
        @BindView(R.id.rv_product_list)
        RecyclerView rvProductList;
        @BindView(R.id.fl_category_menu)
        FrameLayout flCategoryMenu;
        @BindView(R.id.layout_list_data)
        FrameLayout listData;

        @BindView(R.id.layout_feature)
        ViewGroup mLayoutFeature;
        @BindView(R.id.pager_feature)
        ViewPager mViewPager;
        @BindView(R.id.layout_feature_operating_hour)
        ViewGroup mLayoutOperatingHour;
        @BindView(R.id.indicator)
        CirclePageIndicator mIndicator;

        public ProductListStoreVH(@NonNull View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the matching view-binding class.
            ButterKnife.bind(this, itemView);
        }

        public void bind(ProductGroupDbModel productGroupDbModel) {
            // A group whose header id equals this fixed value shows the feature slider and hides
            // the product list. The value is compared as it stands.
            if(productGroupDbModel.getHeaderId() == 1234321){

                mLayoutFeature.setVisibility(View.VISIBLE);
                mLayoutOperatingHour.setVisibility(View.VISIBLE);
                listData.setVisibility(View.GONE);

                // The adapter holds only one slider pager and indicator, so the most recently
                // bound slider row replaces any earlier one.
                mViewPagerFeature = mViewPager;
                indicator = mIndicator;

                initFeaturePager();

            } else {
                mLayoutFeature.setVisibility(View.GONE);
                mLayoutOperatingHour.setVisibility(View.GONE);
                listData.setVisibility(View.VISIBLE);

                ArrayList<ProductDbModel> mProductList = new ArrayList<>();
                // A group with exactly 12 products keeps its first 11 and gets a null appended, so
                // 12 items become 11 products plus one null. The click handler below treats that
                // null as a request to open the whole group. Any other count passes through
                // unchanged.
                if (productGroupDbModel.getProducts().size() == 12) {
                    for (int i = 0; i < productGroupDbModel.getProducts().size() - 1; i++) {
                        ProductDbModel tmpProductDbModel = productGroupDbModel.getProducts().get(i);
                        mProductList.add(tmpProductDbModel);
                    }

                    mProductList.add(null);
                } else {
                    mProductList.addAll(productGroupDbModel.getProducts());
                }
                AdapterProductExplores adapterProductExplores = new AdapterProductExplores(mProductList, mActMain, rvProductList);
                adapterProductExplores.setOnProductItemClickListener(new AdapterProductExplores.OnItemClickProduct() {
                    @Override
                    public void onItemClickProduct(ProductDbModel productDbModel, FrameLayout layoutViewMore, LinearLayout viewMoreContainer) {
                        if( productDbModel == null ){
                            // The view-more layout is shown while the host fragment navigates,
                            // then hidden once that call returns.
                            layoutViewMore.setVisibility(View.VISIBLE);
                            // product grid
                            if (fragment instanceof FragGroupProductList) {
                                ((FragGroupProductList) fragment).goToProductListFrag(productGroupDbModel);
                            } else if(fragment instanceof FragInStore) {
                                ((FragInStore) fragment).goToProductListFrag(productGroupDbModel);
                            } else if(fragment instanceof FragGroupProductListCategory) {
                                ((FragGroupProductListCategory) fragment).goToProductListFrag(productGroupDbModel);
                            }
                            layoutViewMore.setVisibility(View.GONE);
                        }else {
                            try {
                                // check mua tang
                                String lastProductGiftProductId = TempDataDao.getLastGiftProductId();
                                // When this product matches the stored last gift product id, its
                                // type is set to gift on the model object itself. Unless the host
                                // is the search fragment, that type then becomes the location
                                // passed below.
                                if( !TextUtils.isEmpty(lastProductGiftProductId)){
                                    if( lastProductGiftProductId.equals(productDbModel.getProductId()))
                                        productDbModel.setType("gift");
                                }
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                            try {
                                // open product detail frag
                                String location = "";

                                // The search fragment reports the location search. Every other
                                // host passes the product's type, which may have just been changed
                                // to gift.
                                if(fragment instanceof FragGroupProductList)
                                    location = "search";
                                else
                                    location = productDbModel.getType();

                                if (mActMain != null)
                                    mActMain.openProductDetail(productDbModel, location);
                            } catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                    }
                });
                rvProductList.setAdapter(adapterProductExplores);

                // The product list is laid out as a grid of two columns.
                GridLayoutManager manager = new GridLayoutManager(mActMain , 2);
                rvProductList.setLayoutManager(manager);

                String tag = "";
                Boolean isNameOfCompany = false;
                // Title lookup: the first company whose store ids include the group's tag id
                // supplies its name. The flag stops both loops at that first match.
                for (CompanyDbModel item: CompanyDbDao.getAll()) {
                    for (String i : item.getStores()) {
                        if (i.equals(productGroupDbModel.getTag().getId())) {
                            tag = item.getName();
                            isNameOfCompany = true;
                            break;
                        }
                    }
                    if (isNameOfCompany)
                        break;
                }
                // When no company matches, the tag's own name becomes the title.
                if (!isNameOfCompany) {
                    tag = productGroupDbModel.getTag().getName();
                }

                tvGroupTitle.setText(tag);
                // Only the in-store fragment shows the category menu, and a click on it is
                // forwarded to that fragment.
                if(fragment instanceof FragInStore){
                    flCategoryMenu.setVisibility(View.VISIBLE);
                    flCategoryMenu.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ((FragInStore) fragment).onCategoryMenuClicked();
                        }
                    });
                }
            }
        }
    }

    /**
     * Starts the auto-swipe timer: after 5 seconds, and every 5 seconds after that, it posts
     * update to handler.
     */
    private void startSwipeTimer(final Handler handler, final Runnable update) {
        // java.util.Timer runs its task on a background thread, so the task only posts update to
        // the handler, which runs it on that handler's thread.
        mSwipeTimer = new Timer();
        mSwipeTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(update);
            }
        }, 5000, 5000);
    }

    /**
     * Needs mViewPagerFeature and indicator to have been set by bind, and the slider lists to have
     * been filled by loadFeatureDataByCompany.
     */
    private void initFeaturePager() {
        final AdapterFeatureImagePager mAdapterFeaturePager = new AdapterFeatureImagePager(mActMain,mPhotoToShowing, mListFeatureShowing);
        mViewPagerFeature.setAdapter(mAdapterFeaturePager);
        indicator.setViewPager(mViewPagerFeature);

        float radius = mActMain.getResources().getDimension(R.dimen.indicator_size);
        float strokeWidth = mActMain.getResources().getDimension(R.dimen.indicator_stroke_size);
        indicator.setRadius(radius);
        indicator.setStrokeWidth(strokeWidth);

        NUM_PAGES = mPhotoToShowing.size();
        // Created during binding on the UI thread, so every posted swipe update runs on the UI
        // thread's looper.
        final Handler handler = new Handler();
        final Runnable Update = new Runnable() {
            public void run() {
                // Worked example with 3 photos: ticks show pages 0, 1 and 2, then mCurrentPage
                // reaches 3, wraps to 0, and page 0 is shown again.
                if (mCurrentPage == NUM_PAGES) {
                    mCurrentPage = 0;
                }
                try {
                    // The post-increment shows the current page and leaves mCurrentPage pointing
                    // at the next one.
                    mViewPagerFeature.setCurrentItem(mCurrentPage++, true);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        };
        // Cancels the timer from any previous bind, so two timers do not both drive the pager.
        if (mSwipeTimer != null) {
            mSwipeTimer.cancel();
        }
        startSwipeTimer(handler, Update);

        // Stops the auto-swipe while the slider is off the window and starts it again on return.
        if (mSwipeAttachListener != null) {
            mViewPagerFeature.removeOnAttachStateChangeListener(mSwipeAttachListener);
        }
        // Clearing mSwipeTimer on detach is what allows the attach callback to start a fresh
        // timer. The check on v ignores callbacks from a pager that is no longer the current
        // slider.
        mSwipeAttachListener = new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (mSwipeTimer == null && v == mViewPagerFeature) {
                    startSwipeTimer(handler, Update);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                if (mSwipeTimer != null && v == mViewPagerFeature) {
                    mSwipeTimer.cancel();
                    mSwipeTimer = null;
                }
            }
        };
        mViewPagerFeature.addOnAttachStateChangeListener(mSwipeAttachListener);

        indicator.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // After page position is selected by a swipe or a tick, the next tick moves to the
                // page after it; for example, selecting page 1 makes the next tick show page 2.
                mCurrentPage = position + 1;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        mAdapterFeaturePager.setOnFeatureClick((position1, featureDbModel) -> {
            try {
                // The click is dropped whenever handleClickBlock returns true.
                if(MyUtils.handleClickBlock(null))
                    return;

                if(mActMain!=null){
                    // The in-store origin string is passed along with the clicked feature.
                    mActMain.onFeatureClicked(featureDbModel, "EXTRA_DEEP_LINK_ORIGIN_IN_STORE");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        });
    }

    /**
     * Rebuilds the two parallel slider lists for the company selected in the activity: the
     * company's cover photos come first, then the photos of matching features, with one feature
     * entry added per photo. An exception outside the per-feature loop is printed and leaves
     * whatever was added up to that point.
     */
    public void loadFeatureDataByCompany() {
        try {
            if(mPhotoToShowing == null)
                mPhotoToShowing = new ArrayList<>();
            if(mListFeatureShowing == null)
                mListFeatureShowing = new ArrayList<>();

            // Clearing first makes a repeated call rebuild the lists rather than append to them.
            mListFeatureShowing.clear();
            mPhotoToShowing.clear();

            mListFeatureAll = MyGlobal.getInstance().getListFeatures();

            // add photo from cover photo company
            ArrayList<PhotoModel> mCompanyPhotoList = MyImageUtils.getPhotoFromCompanyObject(mActMain.getMCompanySelectedModel());
            if (mCompanyPhotoList != null && mCompanyPhotoList.size() > 0) {
                // companyobj is featureobj
                FeatureDbModel tmpCompanyDbModel = new FeatureDbModel(mActMain.getMCompanySelectedModel());
                for (PhotoModel mCompanyPhoto : mCompanyPhotoList) {
                    mPhotoToShowing.add(mCompanyPhoto);
                    mListFeatureShowing.add(tmpCompanyDbModel);
                }
            }

            for (FeatureDbModel mFeatureDbModel : mListFeatureAll) {
                try {
                    ArrayList<PhotoModel> mFeaturePhotoList = MyImageUtils.getPhotoFromFeatureObject(mActMain, mFeatureDbModel);
                    if (mFeaturePhotoList != null && mFeaturePhotoList.size() > 0) {
                        ArrayList<String> featureCompanies = mFeatureDbModel.getCompanies();
                        // A feature whose type contains store matches only when its first company
                        // id equals the selected company's id.
                        if (mFeatureDbModel.getType() != null && mFeatureDbModel.getType().contains("store")) {
                            if (featureCompanies != null && featureCompanies.size() > 0 && featureCompanies.get(0).equals(mActMain.getMCompanySelectedModel().getCompanyId())) {
                                for (PhotoModel mFeaturePhoto : mFeaturePhotoList) {
                                    mPhotoToShowing.add(mFeaturePhoto);
                                    mListFeatureShowing.add(mFeatureDbModel);
                                }
                            }
                        } else {
                            // Any other feature matches when a non-empty listed company equals the
                            // selected one, or when it lists no companies at all.
                            boolean isContaintYourCompany = false;
                            if (featureCompanies != null && featureCompanies.size() > 0) {
                                for (String tmpCompany : featureCompanies) {
                                    if (!TextUtils.isEmpty(tmpCompany)) {
                                        if (tmpCompany.equals(mActMain.getMCompanySelectedModel().getCompanyId())) {
                                            isContaintYourCompany = true;
                                            break;
                                        }
                                    }
                                }
                            } else {
                                isContaintYourCompany = true;
                            }
                            if (isContaintYourCompany) {
                                for (PhotoModel mFeaturePhoto : mFeaturePhotoList) {
                                    mPhotoToShowing.add(mFeaturePhoto);
                                    mListFeatureShowing.add(mFeatureDbModel);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    MyLog.e(getClass().getSimpleName() + "-loadDataForFeatureSlider error " + e);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
