/*
 * Shows product groups in a RecyclerView and, on the search screen, a store selector bar above
 * them. newInstance packs the keyword, store and groups into the arguments. onCreateView binds the
 * views, then parseIntent reads the arguments back, then initView hands the list to the adapter,
 * so the list is restored before the adapter gets it. A store picked in ActSelectStore comes back
 * through onActivityResult to updateStoreSelected, which also informs the search tab's search
 * fragment.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.ActSelectStore;
import com.lorvefen.choppvn.gui.adapter.AdapterSearchFrag;
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterProductGroupList;
import com.lorvefen.choppvn.gui.fragment.category.FragTabCategory;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;
import java.util.Arrays;

public class FragGroupProductList extends FragMainBase {

    public enum MainState {
        NORMAL, LOADING_FIRST_PRODUCT, LOADING_MORE_PRODUCT
    }

    private final static String TAG = FragGroupProductList.class.getSimpleName();

    @BindView(R.id.group_lv_product)
    RecyclerView mGroupLvProduct;

    public Activity activity;

    /**
     * Shared with the adapter built in initListViewGroupProduct. newInstance fills it directly,
     * and parseIntent refills it from the JSON argument only while it is empty, so a fresh
     * instance does not get the groups twice.
     */
    public ArrayList<ProductGroupDbModel> mListProductGroupDbModels = new ArrayList<ProductGroupDbModel>();
    public AdapterProductGroupList mAdapterProductGroupListSearch;
    private String mKeyWord;
    /**
     * Read from PARAM_CATEGORY_MODEL, which newInstance does not set; passed to FragTabCategory
     * when a group is opened there.
     */
    private CategoryDbModel mCategorySelected;
    ExtraDefine.SearchBy mSearchBy = ExtraDefine.SearchBy.KEY_WORD;

    @BindView(R.id.lst_product)
    FrameLayout lstProduct;
    @BindView(R.id.layout_store_selection)
    LinearLayout llStoreSelection;
    @BindView(R.id.tv_store_selected)
    TextView tvStoreSelected;
    /**
     * Store filter; updateStoreSelected sets both to "" rather than null when no store id is
     * given, meaning all stores.
     */
    private String selectedStoreName;
    private String selectedStoreId;

    public AdapterSearchFrag adapter;

    /**
     * The list is copied into the field and, as JSON, into the arguments, so a fragment recreated
     * from its arguments still has it. Keyword and store id and name go into the arguments too.
     * arrListMenu must not be null, because addAll throws on null.
     */
    public static FragGroupProductList newInstance(String keyword, ArrayList<ProductGroupDbModel> arrListMenu, String storeName, String storeId) {
        FragGroupProductList f = new FragGroupProductList();
        Bundle b = new Bundle();
        b.putString("PARAM_KEYWORD", keyword);
        b.putString("EXTRA_STORE_ID", storeId);
        b.putString("EXTRA_STORE_NAME", storeName);
        f.mListProductGroupDbModels.addAll(arrListMenu);
        b.putString("PARAM_PRODUCT_GROUPS", MyGlobal.getGson().toJson(arrListMenu));
        f.setArguments(b);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();

        // Hidden on create; onDestroyView shows the keyboard again, but only on the search screen.
        MyUtils.hideSoftKeyboard(activity);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.frag_group_product_list, container, false);

        // Binding must come first: parseIntent calls updateStoreSelected, which writes to
        // tvStoreSelected and llStoreSelection.
        ButterKnife.bind(this, v);

        this.lstProduct.setVisibility(View.VISIBLE);

        parseIntent();

        initView();

        setOnClickListeners();

        return v;
    }

    /**
     * Runs on every onCreateView, so a rebuilt view takes its store from the arguments again, not
     * from a store picked later through ActSelectStore, which only updates the fields.
     */
    public void parseIntent() {
        Bundle b = getArguments();
        if (b != null) {
            mKeyWord = b.getString("PARAM_KEYWORD");
            String groups = b.getString("PARAM_PRODUCT_GROUPS");
            // Skipped when newInstance already filled the list; when Android recreates the
            // fragment from its arguments the list starts empty and is rebuilt by Gson from the
            // JSON array.
            if (groups != null && mListProductGroupDbModels.isEmpty()) {
                mListProductGroupDbModels.addAll(Arrays.asList(MyGlobal.getGson().fromJson(groups, ProductGroupDbModel[].class)));
            }
            if (!TextUtils.isEmpty(mKeyWord)) mSearchBy = ExtraDefine.SearchBy.KEY_WORD;

            mCategorySelected = (CategoryDbModel) b.get("PARAM_CATEGORY_MODEL");
            // Checked after the keyword, so a category wins when both are present.
            if (mCategorySelected != null) mSearchBy = ExtraDefine.SearchBy.CATEGORY;

            String storeName = b.getString("EXTRA_STORE_NAME");
            String storeId = b.getString("EXTRA_STORE_ID");
            updateStoreSelected(storeName, storeId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // update action bar
        updateActionBar();
    }

    private void initView() {
        initListViewGroupProduct();

        if (isSearchScreen()) {
            llStoreSelection.setVisibility(View.VISIBLE);
        } else {
            llStoreSelection.setVisibility(View.GONE);
        }

    }

    private void initListViewGroupProduct() {
        // The adapter gets this fragment besides the list, and the same list object is passed, so
        // later changes to the field's contents reach it.
        mAdapterProductGroupListSearch = new AdapterProductGroupList(mActMain, this, mListProductGroupDbModels);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getContext());
        mGroupLvProduct.setLayoutManager(mLinearLayoutManager);
        mGroupLvProduct.setAdapter(mAdapterProductGroupListSearch);
        mGroupLvProduct.setNestedScrollingEnabled(true);
    }

    /**
     * Under FragTabCategory the group opens with the selected category; under FragTabSearch it
     * opens with the keyword, by store when one is chosen. A null model or any other parent does
     * nothing.
     */
    public void goToProductListFrag(ProductGroupDbModel model) {
        if (model == null) return;
        try {
            Fragment parentFrag = getParentFragment();
            if (parentFrag != null && parentFrag instanceof FragTabCategory) {
                ((FragTabCategory) parentFrag).openProductList(model, mCategorySelected);
            } else if (parentFrag != null && parentFrag instanceof FragTabSearch) {

                // isEmpty covers both null, before any store update, and "" after an all-stores
                // update.
                if (TextUtils.isEmpty(selectedStoreId)) {
                    ((FragTabSearch) parentFrag).openProductList(model, mKeyWord, null);
                } else {
                    ((FragTabSearch) parentFrag).openProductList(selectedStoreId, selectedStoreName, mKeyWord, null);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        MyLog.e("onActivityResult from fragGroupProductByCompany " + resultCode + " " + requestCode);
        // Only the ActSelectStore result, request code 114 with RESULT_OK, is handled; other
        // results are just logged.
        if (resultCode == Activity.RESULT_OK && requestCode == 114) {
            try {
                if (intent != null) {
                    String storeName = intent.getStringExtra("EXTRA_STORE_NAME");
                    String storeId = intent.getStringExtra("EXTRA_STORE_ID");
                    // The store label and fields change at once; action bar, keyword and search
                    // follow 500 ms later on this thread's looper.
                    updateStoreSelected(storeName, storeId);

                    // sau khi chon store thi phai search lai
                    Handler handler = new Handler();
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                updateActionBar();
                                // The keyword comes from the activity's search box, trimmed, and
                                // is pushed to the search tab's fragment before any search runs.
                                getActMain().getFragTabSearch().getFragSearchMainForTab().updateKeyword(mActMain.searchEditext.getText().toString().trim());

                                // Back from the store screen refreshes the keyword but starts no
                                // search; a missing extra counts as false, so the search runs.
                                boolean isBackPressed = intent.getBooleanExtra("EXTRA_IS_BACK_PRESSED", false);
                                if (!isBackPressed) {
                                    getActMain().getFragTabSearch().getFragSearchMainForTab().autoSearchWithKeyword();
                                }
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        }
                    }, 500);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Pairs with the keyboard hide in onCreate.
        if (isSearchScreen()) {
            MyUtils.showSoftKeyboard(mActMain);
        }
    }

    /**
     * Reads the arguments rather than mKeyWord, so getArguments() must not be null here.
     */
    private boolean isSearchScreen() {
        return !TextUtils.isEmpty(getArguments().getString("PARAM_KEYWORD"));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) return;

        switch (v.getId()) {

            case R.id.action_back:
                onBackPressed();
                break;

            case R.id.activity_search_btn_cancel:
                mActivity.onBackPressed();
                break;

            case R.id.layout_store_selection:
                openStoreSelectionScreen();

                break;

            default:
                break;
        }
    }

    /**
     * The current store, "" for all stores, goes to the picker; its answer returns under request
     * code 114.
     */
    private void openStoreSelectionScreen() {
        Intent intent = new Intent(getContext(), ActSelectStore.class);
        intent.putExtra("EXTRA_STORE_ID", selectedStoreId);
        intent.putExtra("EXTRA_STORE_NAME", selectedStoreName);
        startActivityForResult(intent, 114);
    }

    /**
     * A null or empty id means all stores: the label shows All_Stores, both fields become "" and
     * the bar turns light gray; otherwise the name shows on yellow. The arguments as given, not
     * the normalized fields, go on to the search fragment. Views must be bound and the fragment
     * attached.
     */
    public void updateStoreSelected(String storeName, String storeId) {
        if (TextUtils.isEmpty(storeId)) {
            tvStoreSelected.setText(R.string.All_Stores);
            selectedStoreId = "";
            selectedStoreName = "";
            llStoreSelection.setBackgroundColor(getResources().getColor(R.color.line_light_gray));

        } else {
            tvStoreSelected.setText(storeName);
            selectedStoreId = storeId;
            selectedStoreName = storeName;
            llStoreSelection.setBackgroundColor(getResources().getColor(R.color.yellow));
        }

        try {
            getActMain().getFragTabSearch().getFragSearchMainForTab().updateStoreSelected(storeName, storeId);
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }
    }


    private void setOnClickListeners() {
        llStoreSelection.setOnClickListener(this);
    }

    @Override
    public boolean updateActionBar() {
        try {
            ActMain act = getActMain();
            if (act != null) {
                act.updateActionBarState(ExtraDefine.MainTabToolBarState.SEARCH);
                return true;
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return super.updateActionBar();
    }
}
