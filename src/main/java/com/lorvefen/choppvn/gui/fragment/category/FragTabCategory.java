/*
 * Hosts one child screen at a time in the frag_favorite_products container of the categories tab.
 * The category list opens first, and calls from elsewhere replace it with a product-group list and
 * then a product search list. The category alias lives in the fragment arguments:
 * autoSearchByCategoryAliasOrId either passes it to the visible list or stores it there, and
 * getCategoryAlias reads it back when the list is built. For the action bar, the most recent
 * visible FragMainBase child gets the first chance to set it, and the tab's own HOME state and
 * title are used only when no child claims it.
 */
package com.lorvefen.choppvn.gui.fragment.category;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.gui.fragment.FragTabBase;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;
import java.util.List;

public class FragTabCategory extends FragTabBase {
    private static final String TAG = FragTabCategory.class.getSimpleName();
    /**
     * Kept so that autoSearchByCategoryAliasOrId can pass a search to the list while it is
     * visible; it is replaced each time openCategoryList runs.
     */
    private FragCategoryList mFragCategoryList;
    /**
     * Holds the last product-group list opened by openGroupProductList.
     */
    private FragGroupProductListCategory mFragGroupProductByCompany;
    /**
     * Holds the last product search list opened by openProductList.
     */
    private FragProductListSearch mFragProductListSearch;

    public FragTabCategory() {
    }

    /**
     * Always attaches an empty Bundle, so getArguments is non-null and
     * autoSearchByCategoryAliasOrId can write an alias into it before the view exists.
     */
    public static FragTabCategory newInstance() {
        FragTabCategory f = new FragTabCategory();
        final Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    /**
     * get categories alias
     */
    private String getCategoryAlias() {
        // Bundle.getString returns null when no alias was stored; the empty string is kept only if
        // reading the arguments throws, for example when they are null.
        String value = "";
        try {
            value = getArguments().getString("PARAM_CATEGORY_ALIAS");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.frag_tab_category, container, false);
        ButterKnife.bind(this, view);
        // The category list is the first child each time the view is created, and it is built from
        // whatever alias the arguments hold at that moment.
        openCategoryList();
        return view;
    }


    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        final int idView = v.getId();

    }

    @Override
    public void onResume() {
        super.onResume();
        MyUtils.hideSoftKeyboard(getActivity());
        // Sets the inherited visited flag on every resume, after the keyboard is hidden.
        mIsVisited = true;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public boolean updateActionBar() {
        try {
            //If a visible child fragment updates the actionbar itself, do nothing here
            List<Fragment> frags = getListChildFragment();
            if (frags != null) {
                // Walks from the last child to the first, so the most recently added visible
                // FragMainBase gets the first chance; the first one that returns true ends the
                // method.
                for (int i = frags.size() - 1; i >= 0; i--) {
                    Fragment frag = frags.get(i);
                    if (frag != null && frag.isVisible() && (frag instanceof FragMainBase)) {
                        if (((FragMainBase) frag).updateActionBar()) {
                            return true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Reached only when no visible child handled the bar; it sets the HOME state and the
            // uppercased categories title, and super.updateActionBar runs only when the activity
            // is null or a step throws.
            mActMain = getActMain();
            if (mActMain != null) {
                MyLog.e("updateActionBar FragTabCategory  ");
                mActMain.updateActionBarState(ExtraDefine.MainTabToolBarState.HOME);
                mActMain.updateActionBarTitle(getString(R.string.tab_main_categories).toUpperCase());
                return true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }

    public void openCategoryList() {
        try {
            // Posted to the UI thread for the fragment transaction and bar update; the alias is
            // read inside the runnable, so a value stored by autoSearchByCategoryAliasOrId before
            // it runs is used.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mFragCategoryList = FragCategoryList.newInstance(getCategoryAlias());
                        // Uses the three-argument openFragment with false, while the other open
                        // methods use the two-argument form.
                        openFragment(R.id.frag_favorite_products, mFragCategoryList, false);
                        updateActionBar();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void openGroupProductList(ArrayList<ProductGroupDbModel> newListProduct, CategoryDbModel mCategorySelected) {
        try {
            System.out.println("OpenGroupProductList");
            // Posts through mActMain rather than mActivity; if mActMain is null, the
            // NullPointerException is caught and no list opens.
            mActMain.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mFragGroupProductByCompany = FragGroupProductListCategory.newInstance(mCategorySelected, newListProduct);
                    openFragment(R.id.frag_favorite_products, mFragGroupProductByCompany);
                    updateActionBar();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void openProductList(final ProductGroupDbModel productGroupDbModel, final CategoryDbModel categoryDbModel) {
        try {
            System.out.println("OpenProductList");
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The search is keyed by the group's tag id and name, so productGroupDbModel
                    // and its tag must be non-null; the runnable runs later on the UI thread,
                    // outside the surrounding try.
                    mFragProductListSearch = FragProductListSearch.newInstance(productGroupDbModel.getTag().getId(), productGroupDbModel.getTag().getName(), categoryDbModel, "", false);
                    openFragment(R.id.frag_favorite_products, mFragProductListSearch);
                    updateActionBar();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Search by category alias or id.
     * If the category list is visible, it searches right away;
     * otherwise the value is stored in the arguments for later use.
     */
    public void autoSearchByCategoryAliasOrId(String mCateAliasOrId) {
        try {
            // Passes the search on only while the list is visible; otherwise the value goes into
            // the arguments and getCategoryAlias picks it up the next time openCategoryList builds
            // the list.
            if (mFragCategoryList != null && mFragCategoryList.isVisible()) {
                mFragCategoryList.autoSearchByCategoryAliasOrId(mCateAliasOrId);
            } else {
                getArguments().putString("PARAM_CATEGORY_ALIAS", mCateAliasOrId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMyFragmentResume() {
        super.onMyFragmentResume();
        // Rebuilds the bar when the tab returns, because a child shown meanwhile may have changed
        // it.
        updateActionBar();
    }
}
