/*
 * Hosts the explore tab. When its view is first created, a one-shot AsyncTask opens a new
 * FragExplore into the frag_favorite_products container on the UI thread, and openProductList can
 * later place a product search list for a store and category in that same container. The action
 * bar gets the explore title and HOME state when the base class does not handle it, and again
 * whenever onMyFragmentResume runs. Screen tracking fires when an instance is made, and when the
 * store list is on top while the explore page's menu is visible.
 */
package com.lorvefen.choppvn.gui.fragment.explore;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.fragment.FragTabBase;
import com.lorvefen.choppvn.gui.fragment.category.FragProductListSearch;
import com.lorvefen.choppvn.gui.fragment.store.FragStoreList;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;

public class FragTabExplore extends FragTabBase {

    private static final String TAG = FragTabExplore.class.getSimpleName();


    private FragProductListSearch mFragProductListSearch;
    public FragExplore mFragExplore;

    public static FragTabExplore newInstance() {
        FragTabExplore frag = new FragTabExplore();
        Bundle bundle = new Bundle();
        frag.setArguments(bundle);
        // isTracking is still false on a fresh instance, so every call logs the explore screen.
        if (!frag.isTracking) {
            LorvefenTracking.screenExplore(frag.getContext());
        }
        return frag;
    }

    private boolean isTracking = false;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is set only for ActBase hosts; openFragExplore and openProductList post their
        // work through it.
        if (context instanceof ActBase) {
            mActivity = (ActBase) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tab_explore, container, false);
        ButterKnife.bind(this, view);

        try {
            // An AsyncTask can run only once, so only the first onCreateView opens FragExplore;
            // later view recreations skip it.
            if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
                mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            }

            // Logs the store selection screen when the explore page's menu is visible and a
            // FragStoreList is on top.
            if (mFragExplore != null && mFragExplore.isMenuVisible() && getTopFragment() instanceof FragStoreList) {
                LorvefenTracking.screenStoreSelection(getContext());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Marks the tab as visited once its view is built.
        mIsVisited = true;

        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * All the work happens in onPreExecute, which runs on the thread that calls executeOnExecutor
     * (the main thread, from onCreateView); doInBackground returns at once.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {
        @Override
        protected void onPreExecute() {
            try {
                openFragExplore();
            } catch (Exception e) {
                e.printStackTrace();
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // Clicks that MyUtils blocks return before the id switch.
        if (MyUtils.handleClickBlock(v))
            return;
        /* *
         * control click of view in Main Tab View Explore*/

        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Acts only when the base class returns false: it sets the HOME state and explore title, then
     * returns true. When the base returns true, this returns false; on an exception it returns the
     * base result again.
     */
    @Override
    public boolean updateActionBar() {
        try {
            if (!super.updateActionBar()) {
                mActMain = getActMain();
                if (mActMain != null) {
                    MyLog.e("updateActionBar FragTabExplore  ");
                    mActMain.updateActionBarState(ExtraDefine.MainTabToolBarState.HOME);
                    mActMain.updateActionBarTitle(getString(R.string.tab_main_explore));
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return super.updateActionBar();
        }
        return false;
    }

    /**
     * Each call creates a new FragExplore, keeps it in mFragExplore for the menu check in
     * onCreateView, and opens it in frag_favorite_products. A null mActivity throws there, and the
     * exception is printed.
     */
    public void openFragExplore() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mFragExplore = FragExplore.newInstance();
                        openFragment(R.id.frag_favorite_products, mFragExplore, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openProductList(String storeName, String storeId, ProductGroupDbModel groupDbModel) {
        try {
            // The category is looked up from the group's tag id before posting, so a null group or
            // tag throws here, is printed, and nothing opens.
            CategoryDbModel categoryDbModel = ReuseCodeUtils.getCategory(groupDbModel.getTag().getId());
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
    public boolean onMyBackPress() {
        return super.onMyBackPress();
    }

    /**
     * Reapplies the action bar whenever the tab's fragment resumes.
     */
    @Override
    public void onMyFragmentResume() {
        super.onMyFragmentResume();
        updateActionBar();
    }
}
