/*
 * Lists one category's product groups vertically and forwards a chosen group to the parent tab
 * fragment. newInstance stores the category and the groups both in the list field and in the
 * arguments, with the groups as Gson JSON. onCreateView binds the views, then parseIntent restores
 * the category and, only if the list is empty, the groups. initView then attaches the adapter over
 * that list and hides the store selector. The action bar shows the category name without the
 * navigation bar.
 */
package com.lorvefen.choppvn.gui.fragment.category;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.adapter.AdapterSearchFrag;
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterProductGroupList;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class FragGroupProductListCategory extends FragMainBase {
    private static final String TAG = FragGroupProductListCategory.class.getSimpleName();
    private static final String PARAM_CATEGORY = "PARAM_CATEGORY_MODEL";
    private static final String PARAM_PRODUCT_GROUPS = "PARAM_PRODUCT_GROUPS";
    public AdapterSearchFrag adapter;
    /**
     * parseIntent switches this to CATEGORY whenever a category argument is present.
     */
    ExtraDefine.SearchBy mSearchBy = ExtraDefine.SearchBy.KEY_WORD;
    @BindView(R.id.group_lv_product)
    RecyclerView mGroupLvProduct;
    @BindView(R.id.lst_product)
    FrameLayout lstProduct;

    @BindView(R.id.layout_store_selection)
    LinearLayout llStoreSelection;
    @BindView(R.id.tv_store_selected)
    TextView tvStoreSelected;
    public Activity activity;
    private CategoryDbModel mCategorySelected;
    public AdapterProductGroupList mAdapterProductGroupListSearch;

    public static FragGroupProductListCategory newInstance(CategoryDbModel categoryDbModel, ArrayList<ProductGroupDbModel> listProductGroup) {
        FragGroupProductListCategory fragProductListSearch = new FragGroupProductListCategory();
        Bundle args = new Bundle();
        args.putParcelable(PARAM_CATEGORY, categoryDbModel);
        // The groups go into the field and the arguments, so a fragment recreated from its
        // arguments alone still has its list.
        fragProductListSearch.mListProductGroupDbModels.addAll(listProductGroup);
        args.putString(PARAM_PRODUCT_GROUPS, MyGlobal.getGson().toJson(listProductGroup));
        fragProductListSearch.setArguments(args);
        return fragProductListSearch;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        MyUtils.hideSoftKeyboard(activity);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frag_group_product_list, container, false);
        ButterKnife.bind(this, view);
        lstProduct.setVisibility(View.VISIBLE);
        parseIntent();
        initView();
        setOnClickListeners();
        return view;
    }

    public void parseIntent() {
        Bundle b = getArguments();
        if (b != null) {
            // Bundle.get returns Object, so this cast expects the parcelable stored by
            // newInstance.
            mCategorySelected = (CategoryDbModel) b.get(PARAM_CATEGORY);
            String groups = b.getString(PARAM_PRODUCT_GROUPS);
            // When newInstance already filled the list, the JSON is not parsed again; for example,
            // three groups added there stay three rather than six. A fragment recreated from its
            // arguments starts with an empty list and is refilled from the JSON.
            if (groups != null && mListProductGroupDbModels.isEmpty()) {
                mListProductGroupDbModels.addAll(Arrays.asList(MyGlobal.getGson().fromJson(groups, ProductGroupDbModel[].class)));
            }
            if (mCategorySelected != null) {
                mSearchBy = ExtraDefine.SearchBy.CATEGORY;
            }

        }

    }

    /**
     * Although declared after newInstance, this initializer runs in the constructor, so the list
     * exists before newInstance adds to it.
     */
    public ArrayList<ProductGroupDbModel> mListProductGroupDbModels = new ArrayList<>();

    @Override
    public void onResume() {
        super.onResume();
        updateActionBar();
    }

    private void initView() {
        initListViewGroupProduct();
        llStoreSelection.setVisibility(View.GONE);
    }

    private void initListViewGroupProduct() {

        // The adapter receives this fragment and the same list parseIntent filled.
        mAdapterProductGroupListSearch = new AdapterProductGroupList(mActMain, this, mListProductGroupDbModels);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mGroupLvProduct.setLayoutManager(linearLayoutManager);
        mGroupLvProduct.setAdapter(mAdapterProductGroupListSearch);
        mGroupLvProduct.setNestedScrollingEnabled(true);

    }

    /**
     * A null group or a parent other than FragTabCategory does nothing.
     */
    public void goToProductListFrag(ProductGroupDbModel productGroup) {

        if (productGroup != null) {
            try {
                Fragment fragment = getParentFragment();
                if (fragment != null && fragment instanceof FragTabCategory) {
                    ((FragTabCategory) fragment).openProductList(productGroup, mCategorySelected);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }


    public enum MainState {

        NORMAL, LOADING_FIRST_PRODUCT, LOADING_MORE_PRODUCT

    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        MyLog.e("onActivityResult from fragGroupProductByCompany " + resultCode + " " + requestCode);

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // A blocked click stops here before any id is checked.
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        // Only the back action has a branch; other ids, such as the store-selection layout
        // registered below, reach default and do nothing.
        switch (v.getId()) {
            case R.id.action_back: {
                onBackPressed();
                break;
            }
            default:
                break;
        }
    }

    private void setOnClickListeners() {
        llStoreSelection.setOnClickListener(this);
    }

    @Override
    public boolean updateActionBar() {
        try {
            ActMain activity = getActMain();
            if (activity != null) {
                activity.updateActionBarState(ExtraDefine.MainTabToolBarState.NO_NAVIGATION_BAR);
                // A null mCategorySelected throws here after the toolbar state is already set; the
                // exception is caught and the base class result is returned.
                mActMain.updateActionBarTitle(mCategorySelected.getName());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }


}
