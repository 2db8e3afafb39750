/*
 * Hosts the search tab's screens as child fragments, all opened into the
 * R.id.frag_favorite_products container. On resume it builds a one-shot AsyncTask whose
 * onPreExecute reads the deep-link arguments and opens FragSearchMainForTab with the stored
 * keyword; its background and post steps do nothing. Other screens then swap group lists or
 * product lists into the same container through openFragment, each run via runOnUiThread.
 * updateActionBar first lets a visible FragMainBase child, newest first, claim the toolbar, and
 * otherwise sets the SEARCH state. The isFromDeepLink flag is shared between the init task, the
 * child factory and onDestroy.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.fragment.category.FragProductListSearch;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class FragTabSearch extends FragTabBase {

    /**
     * An AsyncTask can execute only once, so createInitTask replaces this field whenever the
     * search child has to be opened again.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask;

    private boolean isFromDeepLink = false;
    private String deeplinkOrigin;

    /**
     * The deep-link origin is stored only when isFromDeepLink is true, so setIsFromDeeplink leaves
     * deeplinkOrigin null for ordinary launches.
     */
    public static FragTabSearch newInstance(String mKeyword, boolean isFromDeepLink, String deeplinkOrigin) {
        FragTabSearch fragment = new FragTabSearch();
        Bundle args = new Bundle();
        args.putString("PARAM_KEYWORD", mKeyword);
        args.putBoolean("EXTRA_IS_FROM_DEEP_LINK", isFromDeepLink);
        if (isFromDeepLink) {
            args.putString("EXTRA_DEEP_LINK_ORIGIN", deeplinkOrigin);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_tab_search, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A missing or detached search child gets a fresh PENDING task, even if an earlier task
        // already finished, so the child is reopened below.
        if (getFragSearchMainForTab() == null || getFragSearchMainForTab().isDetached()) {
            createInitTask();
        }

        // Covers a first resume where a search child already exists but this instance has no task
        // yet. The new task still runs below and opens another FragSearchMainForTab.
        if (mInitLayoutTask == null) {
            createInitTask();
        }

        // Only a PENDING task runs. A resume with a live child and a finished task skips both the
        // reopen and this updateActionBar call. executeOnExecutor calls onPreExecute right away on
        // this main thread.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            updateActionBar();
        }
    }

    @Override
    public void onDestroy() {

        // Runs only while isFromDeepLink is still true. The init task sets it to false right after
        // opening the search child, so this fires only if that step was skipped or failed first.
        if (getActivity() instanceof ActMain && isFromDeepLink)
            getActMain().onAdditionalScreenClose(deeplinkOrigin);
        super.onDestroy();
    }

    /**
     * Returns "" when reading the arguments throws, for example when they are null.
     * Bundle.getString returns null when the key is absent, so a null keyword can still reach
     * FragSearchMainForTab.
     */
    private String getKeyWord() {
        String mKeyword;
        try {
            mKeyword = getArguments().getString("PARAM_KEYWORD");
            return mKeyword;
        } catch (Exception e) {
            e.printStackTrace();
            mKeyword =  "";
        }
        return mKeyword;
    }

    /**
     * Requires arguments to be set, as newInstance does. If they are null this throws, and
     * onPreExecute's catch then skips opening the search child as well.
     */
    private boolean setIsFromDeeplink() {
        isFromDeepLink = getArguments().getBoolean("EXTRA_IS_FROM_DEEP_LINK", false);
        if (isFromDeepLink) {
            deeplinkOrigin = getArguments().getString("EXTRA_DEEP_LINK_ORIGIN");
        }
        return isFromDeepLink;
    }

    private void createInitTask() {
        mInitLayoutTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected void onPreExecute() {
                // onPreExecute runs on the main thread, so runOnUiThread inside
                // openFragSearchMainForTab runs its Runnable at once. newInstance therefore still
                // sees isFromDeepLink as true before the next line clears it.
                try {
                    setIsFromDeeplink();
                    openFragSearchMainForTab();
                    isFromDeepLink = false;
                } catch (Exception e) {
                    e.printStackTrace();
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
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // handleClickBlock returning true ends handling here. No view ids have their own case yet.
        if (MyUtils.handleClickBlock(v)) {
            return;
        }

        final int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // mIsVisited is only ever set, never cleared, here.
        if (isVisibleToUser) {
            mIsVisited = true;
        }
    }

    @Override
    public boolean updateActionBar() {
        try {
            List<Fragment> listChildFragment = getListChildFragment();

            if (listChildFragment != null) {
                // Walks children from last to first, so the most recently added visible
                // FragMainBase gets the first chance. The first one returning true ends the
                // search.
                for (int i = listChildFragment.size() - 1; i >= 0; --i) {
                    Fragment fragment = listChildFragment.get(i);

                    if (fragment != null && fragment.isVisible()
                            && fragment instanceof FragMainBase) {
                        if (((FragMainBase) fragment).updateActionBar()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The fallback returns true even when getActMain() is null. super.updateActionBar is
        // reached only if this block throws.
        try {
            mActMain = getActMain();
            if (mActMain != null)
                mActMain.updateActionBarState(ExtraDefine.MainTabToolBarState.SEARCH);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }

    /**
     * Depends on mActivity being set. A null activity throws inside the try and is only logged,
     * leaving the tab empty.
     */
    public void openFragSearchMainForTab() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FragSearchMainForTab fragSearchMainForTab = FragSearchMainForTab.newInstance(getKeyWord(), isFromDeepLink);
                    openFragment(R.id.frag_favorite_products, fragSearchMainForTab, true, false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Runnable calls getActivity() again when it runs, so the activity must still be attached
     * by then.
     */
    public void openGroupProductList(final ArrayList<ProductGroupDbModel> newListProduct, final String keyWord, final String selectedStoreId, final String selectedStoreName) {

        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // getFragGroupProductList returns the first FragGroupProductList in child
                    // order. When that one is visible, the activity's back handling runs before
                    // the new list is opened.
                    FragGroupProductList fragGroupProductList = getFragGroupProductList();
                    if (fragGroupProductList != null && fragGroupProductList.isVisible()) {
                        getActivity().onBackPressed();
                    }

                    FragGroupProductList fragProductListSearch = FragGroupProductList.newInstance(keyWord, newListProduct, selectedStoreName, selectedStoreId);
                    openFragment(R.id.frag_favorite_products, fragProductListSearch);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * productGroupDbModel and its getTag() must be non-null. The outer catch sees that exception
     * only when this is called on the UI thread, where the Runnable runs at once; a posted
     * Runnable throws outside it.
     */
    public void openProductList(final ProductGroupDbModel productGroupDbModel, final String keyword, final CategoryDbModel category) {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FragProductListSearch fragProductListSearch = FragProductListSearch.newInstance(
                            productGroupDbModel.getTag().getId(), productGroupDbModel.getTag().getName(), category, keyword, true);
                    openFragment(R.id.frag_favorite_products, fragProductListSearch);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same screen as the group overload, but the store id and name take the place of the tag id
     * and name as the first two arguments.
     */
    public void openProductList(final String storeId, final String storeName, final String keyword, final CategoryDbModel category) {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    FragProductListSearch fragProductListSearch = FragProductListSearch.newInstance(storeId, storeName, category, keyword, true);
                    openFragment(R.id.frag_favorite_products, fragProductListSearch);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMyFragmentResume() {
        super.onMyFragmentResume();
        updateActionBar();
    }

    public void clearAllTopFragments() {

        try {
            // Exceptions from clearTopFragmentsToIndex are logged and otherwise ignored.
            clearTopFragmentsToIndex(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first FragSearchMainForTab in the child FragmentManager's list, or null when
     * there is none or the lookup throws. onResume treats null as "reopen".
     */
    public FragSearchMainForTab getFragSearchMainForTab() {
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();

            if (fragments != null) {
                for (Fragment fragment : fragments) {

                    if (fragment instanceof FragSearchMainForTab) {
                        return (FragSearchMainForTab) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Same lookup as getFragSearchMainForTab but for FragGroupProductList. When there is more than
     * one, only the first in list order is returned.
     */
    public FragGroupProductList getFragGroupProductList() {
        try {
            FragmentManager fragmentManager = getChildFragmentManager();
            List<Fragment> fragments = fragmentManager.getFragments();

            if (fragments != null) {
                for (Fragment fragment : fragments) {

                    if (fragment instanceof FragGroupProductList) {
                        return (FragGroupProductList) fragment;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }
}
