/*
 * Hosts the stores tab. Creating its view opens a FragStoreList in the frag_favorite_products
 * container, and later calls can replace that content with a product search list or open a store.
 * Store detail either reloads a FragInStore that is currently visible, or saves the choice on the
 * main activity and starts StoreActivity. Category navigation scrolls the visible FragInStore, or
 * retries once later through a main-looper Handler whose pending work is dropped on destroy.
 */
package com.lorvefen.choppvn.gui.fragment.store;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.in_store.StoreActivity;
import com.lorvefen.choppvn.gui.fragment.FragTabBase;
import com.lorvefen.choppvn.gui.fragment.category.FragProductListSearch;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;
import com.lorvefen.choppvn.utility.dd;

/**
 * FragTabStores.java
 * - open {@link FragStoreList} having a list of store
 */
public class FragTabStores extends FragTabBase {

    private static final String TAG = FragTabStores.class.getSimpleName();

    /**
     * Public so callers can reach the current list; each openStoreList call replaces it.
     */
    public FragStoreList mFragStoreList;
    private FragInStore mFragInStore;
    private FragProductListSearch mFragProductListSearch;

    /**
     * Set only by openStoreDetail; onCreateView passes it to the store list, and onResume skips
     * tracking while it is true.
     */
    private boolean isFromSearch = false;

    /**
     * Bound to the main looper, so delayed retries touch fragments on the UI thread; shared by
     * goToStoreCategory and onDestroy.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public static FragTabStores newInstance() {
        FragTabStores fragment = new FragTabStores();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tab_stores, container, false);
        ButterKnife.bind(this, view);
        // Opens a new list on every view creation, using whatever isFromSearch holds at that
        // moment.
        openStoreList(isFromSearch);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Tracks the store-selection screen only when not arriving from search, the list's
            // menu is visible and the list is the top fragment.
            if (!isFromSearch) {
                if (mFragStoreList != null && mFragStoreList.isMenuVisible()) {
                    if (getTopFragment() instanceof FragStoreList) {
                        LorvefenTracking.screenStoreSelection(getContext());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        mIsVisited = true;
    }

    @Override
    public boolean updateActionBar() {
        try {
            // When the base class returns false, this tab sets the HOME state and the stores title
            // itself, not upper-cased, and returns true. When the base returns true, it returns
            // false and leaves the bar alone.
            boolean superCallingResult = super.updateActionBar();
            if (!superCallingResult) {
                mActMain = getActMain();

                if (mActMain != null) {
                    MyLog.e("updateActionBar FragTabStores  ");
                    mActMain.updateActionBarState(ExtraDefine.MainTabToolBarState.HOME);
                    mActMain.updateActionBarTitle(getString(R.string.tab_main_stores));
                }

                return true;
            } else {
                return false;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return super.updateActionBar();
        }
    }

    /**
     * stores list {@link FragStoreList}
     */
    public void openStoreList(boolean isFromSearch) {

        try {
            // A null activity throws here and is only logged, so no list opens; otherwise the list
            // is created and opened on the UI thread.
            getActivity().runOnUiThread(() -> {
                try {
                    mFragStoreList = FragStoreList.newInstance(isFromSearch);
                    openFragment(R.id.frag_favorite_products, mFragStoreList, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * open store detail: reload the visible {@link FragInStore} or start {@link StoreActivity}
     */
    public void openStoreDetail(int pos, final CompanyDbModel companyDbModel, String productId, String productTagId, boolean isFromSearch) {
        dd.v("openStoreDetail in Tab Store");
        // Stored before the UI work, so a later onCreateView or onResume sees the caller's search
        // origin.
        this.isFromSearch = isFromSearch;
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // A visible FragInStore is reloaded in place; otherwise the position and
                        // store are saved on the main activity before StoreActivity starts with
                        // the product and tag ids.
                        if (mFragInStore != null && mFragInStore.isVisible()) {
                            mFragInStore.reloadViewByStore(companyDbModel);
                        } else {
                            mActMain.saveSelectedStoreInfo(pos, companyDbModel);
                            dd.v("open store activity");
                            StoreActivity.Companion.startActivity(requireContext(), companyDbModel, productId, productTagId);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                        // On failure the progress dialog is hidden, so it is not left open.
                        hideProgressDialog();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            hideProgressDialog();
        }

    }

    public void goToStoreCategory(final String categoryId) {
        if (mFragInStore != null && mFragInStore.isVisible()) {
            mFragInStore.scrollListToAGroupPosition(categoryId);
        } else {
            // Retries once after 3000 ms on the main thread if a FragInStore is visible by then.
            mHandler.removeCallbacksAndMessages(null);
            // Earlier pending retries were just cancelled, so only the latest categoryId is
            // retried; if no FragInStore is visible when the delay ends, the request is dropped.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (mFragInStore != null && mFragInStore.isVisible()) {
                        mFragInStore.scrollListToAGroupPosition(categoryId);
                    }
                }
            }, 3000);
        }
    }

    public void openProductList(String storeName, final String storeId, ProductGroupDbModel model) {

        try {
            // The category lookup runs on the calling thread before posting; if it throws, nothing
            // opens and the error is only logged.
            final CategoryDbModel categoryDbModel = ReuseCodeUtils.getCategory(model.getTag().getId());
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mFragProductListSearch = FragProductListSearch.newInstance(storeId, storeName, categoryDbModel, "", false);
                        openFragment(R.id.frag_favorite_products, mFragProductListSearch);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        // Drops any pending category retry, so it cannot run after the tab is destroyed.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onMyFragmentResume() {
        super.onMyFragmentResume();
        // Refreshes the action bar each time the base class signals this tab's resume.
        updateActionBar();
    }

}
