/*
 * Tab fragment that shows favorite products inside its child container frag_favorite_products, and
 * can replace them with a group-by-company list or a product search list. The first time the tab
 * is reported visible, the one-shot mInitLayoutTask opens the favorites list. updateActionBar
 * first lets the topmost visible child FragMainBase set the action bar. If no child does, it
 * applies the HOME state with the favorites title, and it runs again on every onMyFragmentResume.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.adapter.AdapterCategoriesTabList;
import com.lorvefen.choppvn.gui.fragment.account.FragFavoriteProductList;
import com.lorvefen.choppvn.gui.fragment.category.FragCategoryList;
import com.lorvefen.choppvn.gui.fragment.category.FragProductListSearch;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class FragOnboardingItem extends FragTabBase {

    // <editor-fold defaultstate="collapsed" desc="BIẾN">
       private static final String TAG = FragOnboardingItem.class.getSimpleName();


    AdapterCategoriesTabList mAdapterCategoriesTabList;

    private FragCategoryList mFragCategoryList;
    /**
     * The search and group fragments most recently opened into the child container; each open
     * replaces the reference with a new instance.
     */
    private FragProductListSearch mFragProductListSearch;
    private FragGroupProductByCompany mFragGroupProductByCompany;

    //</editor-fold>


    //<editor-fold defaultstate="collapsed" desc="CAC HAM DUOC OVERRIDE">
    public FragOnboardingItem() {
    }

    public static FragOnboardingItem newInstance() {
        FragOnboardingItem fragment = new FragOnboardingItem();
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
        // Inflates frag_tab_favorite, whose frag_favorite_products container receives every child
        // fragment opened below; initView is empty.
        View view = inflater.inflate(R.layout.frag_tab_favorite, container, false);
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (MyUtils.handleClickBlock(view)) return;
        switch (view.getId()) {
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

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Only a report of becoming visible triggers any work; hiding the tab leaves state
        // unchanged.
        if (isVisibleToUser) {
            try {
                // chi khong dang chay moi goi lai
                if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
                    // An AsyncTask runs once, and after its first run its status is no longer
                    // PENDING. Later visibility reports therefore do not reopen the favorites
                    // list, and the empty catch swallows any failure to start.
                    mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                }
            } catch (Exception e) {
            }
            // Set on every visible report, not only the first one.
            mIsVisited = true;
        }
    }

    @Override
    public boolean updateActionBar() {
        try {
            List<Fragment> lstSubFragments = getListChildFragment();
            if (lstSubFragments != null) {
                // Children are checked from last to first, so the most recently added visible
                // FragMainBase gets the first chance. The first child that returns true ends the
                // search.
                for (int i = lstSubFragments.size() - 1; i >= 0; i--) {
                    Fragment fragment = lstSubFragments.get(i);
                    if (fragment != null && fragment.isVisible() && fragment instanceof FragMainBase) {
                        if (((FragMainBase) fragment).updateActionBar()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            mActMain = getActMain();
            if (mActMain != null) {
                MyLog.e("updateActionBar FragTabCategory  ");
                // With no child taking over, the bar switches to the HOME state with the favorites
                // title in upper case.
                mActMain.updateActionBarState(ExtraDefine.MainTabToolBarState.HOME);
                mActMain.updateActionBarTitle(getString(R.string.tab_main_favorites).toUpperCase());
            }
            // True is returned even when there is no ActMain host, so super.updateActionBar is
            // reached only when this block throws.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }

    public void openFavoriteList() {
        try {
            // Posted to the UI thread through mActivity. Each call opens a new
            // FragFavoriteProductList in the child container.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FragFavoriteProductList mFragFavoriteList = FragFavoriteProductList.newInstance();
                    openFragment(R.id.frag_favorite_products, mFragFavoriteList, false);
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openGroupProductList(final ArrayList<ProductGroupDbModel> newListProduct, final CategoryDbModel mCategorySelected) {
        try {
            // Relies on mActMain, which is set only for an ActMain host. With any other host the
            // null is hit here and the exception is printed.
            mActMain.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mFragGroupProductByCompany = FragGroupProductByCompany.newInstance(mCategorySelected, null, newListProduct, "", "");

                    openFragment(R.id.frag_favorite_products, mFragGroupProductByCompany);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void openProductList(final ProductGroupDbModel productGroupDbModel, final CategoryDbModel categoryDbModel) {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The group's tag supplies the id and name passed to the search list, along
                    // with the category.
                    mFragProductListSearch = FragProductListSearch.newInstance(productGroupDbModel.getTag().getId(), productGroupDbModel.getTag().getName(),categoryDbModel, "", false);
                    openFragment(R.id.frag_favorite_products, mFragProductListSearch);
                }
            });

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    @Override
    public boolean onMyBackPress() {
        return super.onMyBackPress();
    }

    @Override
    public void onMyFragmentResume() {
        super.onMyFragmentResume();
        // Re-applies the action bar each time this tab resumes, so a visible child fragment's bar
        // is restored.
        updateActionBar();
    }
    //</editor-fold>



    //<editor-fold defaultstate="collapsed" desc="CAC HAM CO BAN - KHOI TAO">

    private void initView(View view) {


    }
    //</editor-fold>


    //<editor-fold defaultstate="collapsed" desc="ASYNCTASK">

    // Opens the favorite list once, the first time the tab becomes visible
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {
        @Override
        protected void onPreExecute() {
            try {
                openFavoriteList();

            } catch (Exception ex) {
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
        }
    };

    //</editor-fold>
}
