/*
 * Shows product groups in an expandable list that is kept fully expanded. The list starts from the
 * groups handed to newInstance and grows with further pages fetched from the server as the user
 * scrolls to the end. On first resume a one-shot AsyncTask runs parseIntent, which reads the
 * keyword, category and store from the arguments and so decides whether paging requests search by
 * keyword or by category. Paging state lives in mGetProductParamModel, whose page starts at 2 and
 * advances only when a page brings groups. A store filter row opens a store picker for result, and
 * the choice is mirrored into the search tab's main fragment, where it can trigger a new search;
 * cart change intents update product quantities through the adapter.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.GetProductsGroupApiRequest;
import com.lorvefen.choppvn.api.model.GetProductParamModel;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.ActSelectStore;
import com.lorvefen.choppvn.gui.adapter.AdapterProductGroupByCategory;
import com.lorvefen.choppvn.gui.adapter.AdapterSearchFrag;
import com.lorvefen.choppvn.gui.fragment.category.FragTabCategory;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

public class FragGroupProductByCompany extends FragMainBase {
    private static final String TAG = FragGroupProductByCompany.class.getSimpleName();

    @BindView(R.id.group_lv_product)
    ExpandableListView mGroupLvProduct;

    @BindView(R.id.progress_bar)
    ProgressBar mProgressBar;

    @BindView(R.id.rv_list_key_word)
    RecyclerView rvListKeyWord;

    @BindView(R.id.lst_product)
    FrameLayout lstProduct;

    @BindView(R.id.layout_search_not_found_root)
    ViewGroup mLayoutSearchNotFound;

    @BindView(R.id.tv_search_not_found_message)
    TextView mTvSearchNotFoundMessage;

    @BindView(R.id.layout_store_selection)
    LinearLayout llStoreSelection;

    @BindView(R.id.tv_store_selected)
    TextView tvStoreSelected;

    public AdapterSearchFrag adapter;

    private String mKeyWord;

    /**
     * Set by parseIntent; when non-null it switches paging to category mode and supplies the
     * action bar title.
     */
    private CategoryDbModel mCategorySelected;

    private GetProductsGroupApiRequest mGetProductsGroupApiRequest;

    /**
     * Paging parameters, created lazily by makeParamForSearchProduct and reused for every later
     * request, so its page number carries over between calls.
     */
    private GetProductParamModel mGetProductParamModel;

    public AdapterProductGroupByCategory mAdapterProductGroupByCategory;

    /**
     * Backing list of groups: filled by newInstance or restored from the JSON argument in
     * onCreateView, replaced by updateSearchResult and appended to by loadMoreDone.
     */
    public ArrayList<ProductGroupDbModel> mListProductGroupDbModels = new ArrayList<>();

    /**
     * Keyword mode by default; parseIntent switches to category mode whenever a category argument
     * is present, even if a keyword is given too.
     */
    ExtraDefine.SearchBy mSearchBy = ExtraDefine.SearchBy.KEY_WORD;

    /**
     * Read by updateGui and changed only through setState.
     */
    private MainState mMainState = MainState.NORMAL;

    public Activity activity;

    /**
     * An empty id means no store filter; both fields are written only by updateStoreSelected.
     */
    private String selectedStoreId;
    private String selectedStoreName;

    /**
     * The group list is copied into the instance field and, as JSON, into the arguments, so a
     * fragment recreated from its arguments still has it. The keyword, store and category are
     * held in the arguments too.
     */
    public static FragGroupProductByCompany newInstance(CategoryDbModel categoryDbModel
            , String keyword, ArrayList<ProductGroupDbModel> _mListProductGroupDbModels, String selectedStoreName, String selectedStoreId) {
        FragGroupProductByCompany fragSearchMain = new FragGroupProductByCompany();

        Bundle args = new Bundle();
        args.putString("PARAM_KEYWORD", keyword);
        args.putString("EXTRA_STORE_ID", selectedStoreId);
        args.putString("EXTRA_STORE_NAME", selectedStoreName);
        args.putParcelable("PARAM_CATEGORY_MODEL", categoryDbModel);
        fragSearchMain.mListProductGroupDbModels.addAll(_mListProductGroupDbModels);
        args.putString("PARAM_PRODUCT_GROUPS", MyGlobal.getGson().toJson(_mListProductGroupDbModels));

        fragSearchMain.setArguments(args);

        return fragSearchMain;
    }

    /**
     * Runs from onPreExecute on first resume, after onCreateView has bound the views that
     * updateStoreSelected writes to. The category check comes after the keyword check, so when
     * both arguments are set the category wins. With neither set, the mode keeps its field
     * default.
     */
    public void parseIntent() {
        Bundle extra = getArguments();
        if (extra != null) {
            mKeyWord = extra.getString("PARAM_KEYWORD");
            if (!TextUtils.isEmpty(mKeyWord)) {
                mSearchBy = ExtraDefine.SearchBy.KEY_WORD;
            }
            mCategorySelected = (CategoryDbModel) extra.get("PARAM_CATEGORY_MODEL");
            if (mCategorySelected != null) {
                mSearchBy = ExtraDefine.SearchBy.CATEGORY;
            }
            updateStoreSelected(extra.getString("EXTRA_STORE_NAME"), extra.getString("EXTRA_STORE_ID"));
        }
    }

    /**
     * Reads the arguments rather than mKeyWord because initView calls it from onCreateView, before
     * parseIntent has filled mKeyWord; it expects arguments to be set, as newInstance does.
     */
    private boolean isSearchScreen() {
        return !TextUtils.isEmpty(getArguments().getString("PARAM_KEYWORD"));
    }

    /**
     * All its work is in onPreExecute, which runs synchronously on the thread that calls execute;
     * doInBackground and onPostExecute add nothing.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {
        @Override
        protected void onPreExecute() {
            try {
                parseIntent();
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
        protected Void doInBackground(Void... params) {
            return null;
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = getActivity();
        // Paired with onDestroyView, which shows the keyboard again when leaving a keyword search
        // screen.
        MyUtils.hideSoftKeyboard(activity);

    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_group_product_by_company, container, false);
        ButterKnife.bind(this, view);

        mLayoutSearchNotFound.setVisibility(View.GONE);
        rvListKeyWord.setVisibility(View.GONE);
        lstProduct.setVisibility(View.VISIBLE);
        // After newInstance the list is already filled, so the JSON is read only while the list is
        // empty, as when the system recreates the fragment from its arguments; this keeps groups
        // from being added twice.
        String groups = getArguments() == null ? null : getArguments().getString("PARAM_PRODUCT_GROUPS");
        if (groups != null && mListProductGroupDbModels.isEmpty()) {
            mListProductGroupDbModels.addAll(Arrays.asList(MyGlobal.getGson().fromJson(groups, ProductGroupDbModel[].class)));
        }
        // The list must be filled before initView, which builds the adapter and expands every
        // group; updateGui then applies the current state, NORMAL at this point, showing the list
        // and hiding the progress bar.
        initView();
        setOnClickListeners();
        updateGui();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A second execute on the same AsyncTask throws IllegalStateException, so later resumes
        // skip it.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.execute();
        }
        // Runs after parseIntent, which onPreExecute completes inside execute, so
        // mCategorySelected and mKeyWord are already filled.
        updateActionBar();
    }

    @Override
    public boolean updateActionBar() {
        try {
            // A category with a name takes precedence over a keyword; true means this fragment set
            // the bar itself. Otherwise, or if an exception is thrown, the base class decides.
            if (mCategorySelected != null && !TextUtils.isEmpty(mCategorySelected.getName())) {
                mActMain.updateActionBarTitle(mCategorySelected.getName());
                getActMain().updateActionBarState(ExtraDefine.MainTabToolBarState.NO_NAVIGATION_BAR);
                MyLog.e("updateActionBar FragGroupProductByCompany");
                return true;
            } else if (!TextUtils.isEmpty(mKeyWord)) {
                getActMain().updateActionBarState(ExtraDefine.MainTabToolBarState.SEARCH);
                MyLog.e("updateActionBar FragGroupProductByCompany");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }

    private void initView() {
        initListViewGroupProduct();

        // The store filter row is shown only when the fragment was opened with a keyword.
        if (isSearchScreen())
            llStoreSelection.setVisibility(View.VISIBLE);
        else
            llStoreSelection.setVisibility(View.GONE);
    }

    private void initListViewGroupProduct() {
        // The adapter is given mListProductGroupDbModels; later methods change that list and then
        // call notifyDataSetChanged on this adapter.
        mAdapterProductGroupByCategory = new AdapterProductGroupByCategory(getContext(), mListProductGroupDbModels, false);
        mAdapterProductGroupByCategory.setScrollView(mGroupLvProduct);
        // Only onLoadMore does work, starting the next page request; the scroll callbacks are left
        // empty.
        mAdapterProductGroupByCategory.setOnLoadMoreListener(new AdapterProductGroupByCategory.OnLoadMoreListener() {
            @Override
            public void onScroll(int verticalOffset) {
            }

            @Override
            public void onUpScrolling(int verticalOffset, int totalItemCount) {
            }

            @Override
            public void onDownScrolling(int verticalOffset, int totalItemCount) {

            }

            @Override
            public void onLoadMore() {
                loadMoreGroupProduct();
            }
        });
        mGroupLvProduct.setAdapter(mAdapterProductGroupByCategory);
        mAdapterProductGroupByCategory.setOnProductItemClickListener(new AdapterProductGroupByCategory.OnGroupViewProductClickListener() {
            @Override
            public void onProductClicked(ProductDbModel productSelected) {
                try {
                    // Opens product detail with a key marking it as reached from search.
                    getActMain().openProductDetailSpecialKey(productSelected, "EXTRA_IS_FROM_SEARCH");

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onSeeAllClicked(ProductGroupDbModel productGroupClicked) {
                goToProductListFrag(productGroupClicked);
            }

            @Override
            public void onChildClicked(int groupPosition, int childPosition) {

            }

            @Override
            public void onCategoryMenuClicked() {

            }

            @Override
            public void onGroupClicked(ProductGroupDbModel productGroupClicked) {
                MyLog.d("onGroupClicked: " + productGroupClicked);
            }
        });
        // Groups stay expanded; consume the click so they cannot be collapsed
        mGroupLvProduct.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        // Expands the groups present at creation.
        refreshProductListView();
    }

    public void refreshProductListView() {
        try {
            // Activity.runOnUiThread runs the task at once when already on the UI thread, as from
            // updateSearchResult, and posts it otherwise.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {

                        mAdapterProductGroupByCategory.notifyDataSetChanged();
                        // Groups in an ExpandableListView start collapsed, so after each data
                        // change every group is expanded again to keep all products visible.
                        int count = mAdapterProductGroupByCategory.getGroupCount();
                        for (int position = 0; position < count; position++)
                            mGroupLvProduct.expandGroup(position);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces the shown groups with a fresh result for keyWord and restarts paging. Page goes
     * back to 2 and load-more is re-enabled in case an earlier empty page turned it off. If no
     * paging model exists yet, makeParamForSearchProduct creates one at page 2 anyway.
     */
    public void updateSearchResult(final ArrayList<ProductGroupDbModel> listData, final String keyWord) {
        try {
            rvListKeyWord.setVisibility(View.GONE);
            lstProduct.setVisibility(View.VISIBLE);
            mLayoutSearchNotFound.setVisibility(View.GONE);
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mKeyWord = keyWord;
                        if (mGetProductParamModel != null) {
                            mGetProductParamModel.page = 2;
                        }
                        mAdapterProductGroupByCategory.setLoadMoreEnable(true);
                        mListProductGroupDbModels.clear();
                        mListProductGroupDbModels.addAll(listData);
                        refreshProductListView();

                        // Returns to the top so the new result is seen from its first group.
                        mGroupLvProduct.smoothScrollToPosition(0);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The parent fragment decides the target. Under the category tab the group and current
     * category are passed. Under the search tab, with no store filter the group and keyword are
     * passed, and with a store filter the store id and name are passed in place of the group. A
     * null group or any other parent does nothing.
     */
    private void goToProductListFrag(ProductGroupDbModel productGroup) {
        try {
            if (productGroup != null) {
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null && parentFragment instanceof FragTabCategory) {
                    FragTabCategory fragTabCategory = (FragTabCategory) parentFragment;
                    fragTabCategory.openProductList(productGroup, mCategorySelected);
                } else if (parentFragment != null && parentFragment instanceof FragTabSearch) {
                    if(TextUtils.isEmpty(selectedStoreId))
                        ((FragTabSearch) parentFragment).openProductList(productGroup, mKeyWord, null);
                    else ((FragTabSearch) parentFragment).openProductList(selectedStoreId, selectedStoreName, mKeyWord, null);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Stops the init task and any page request in flight so their callbacks do not act on
            // a destroyed fragment.
            cancelAllBackgroundApi();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // A click for which MyUtils.handleClickBlock returns true is dropped.
        if (MyUtils.handleClickBlock(view)) {
            return;
        }
        switch (view.getId()) {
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

    @Override
    public void onActivityResult(int requestCode, int responseCode, final Intent data) {
        MyLog.e("onActivityResult from fragGroupProductByCompany " + responseCode + " " + requestCode);
        if (responseCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // 114 is the request code used by openStoreSelectionScreen; results other than
                // RESULT_OK are ignored.
                case 114:
                    try {
                        // The chosen store is applied at once, while the action bar and search
                        // update wait 500 ms on a Handler for this thread.
                        updateStoreSelected(data.getStringExtra("EXTRA_STORE_NAME"), data.getStringExtra("EXTRA_STORE_ID"));
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    updateActionBar();

                                    // Copies the current search box text into the search tab's
                                    // main fragment, then re-runs the search with the new store
                                    // unless the picker reports it was left with back.
                                    getActMain().getFragTabSearch().getFragSearchMainForTab().updateKeyword(mActMain.searchEditext.getText().toString().trim());
                                    if(!data.getBooleanExtra("EXTRA_IS_BACK_PRESSED", false)){//neu end act select store khong phai do o back
                                        getActMain().getFragTabSearch().getFragSearchMainForTab().autoSearchWithKeyword();
                                    }
                                } catch (NullPointerException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, 500);

                    } catch (NullPointerException e) {
                        e.printStackTrace();
                    }

                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Shows the keyboard again only on a keyword search screen, undoing the hide done in
        // onCreate.
        if (isSearchScreen()) {
            MyUtils.showSoftKeyboard(mActMain);
        }

    }

    private void updateGui() {
        // Only first-page loading hides the list behind the progress bar; loading more behaves
        // like NORMAL, with the list shown and no progress bar.
        switch (mMainState) {
            case LOADING_FIRST_PRODUCT:
                mProgressBar.setVisibility(View.VISIBLE);
                mGroupLvProduct.setVisibility(View.GONE);

                break;
            case LOADING_MORE_PRODUCT:
                mProgressBar.setVisibility(View.GONE);
                mGroupLvProduct.setVisibility(View.VISIBLE);
                break;
            default:
                mProgressBar.setVisibility(View.GONE);
                mGroupLvProduct.setVisibility(View.VISIBLE);
                break;
        }

    }

    /**
     * Called from onDestroy.
     */
    public void cancelAllBackgroundApi() {
        mInitLayoutTask.cancel(true);
        ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
    }

    /**
     * The state is stored at once but the views change on the UI thread; if getActivity returns
     * null the exception is caught and the views stay as they were.
     */
    public void setState(final MainState state) {
        mMainState = state;
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateGui();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public enum MainState {
        NORMAL,
        LOADING_FIRST_PRODUCT,
        LOADING_MORE_PRODUCT
    }

    public void callApiGetListProductGroup() {
        try {
            // Cancels any earlier request first, so at most one page request is in flight and a
            // stale response cannot append its groups.
            ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
            // KEY_WORD mode picks GROUP_BY_STORE_IN_KEYWORD, and any other mode picks
            // GROUP_BY_STORE_IN_CATEGORY.
            GetProductsGroupApiRequest.TypeGroup typeGroup = mSearchBy == ExtraDefine.SearchBy.KEY_WORD ? GetProductsGroupApiRequest.TypeGroup.GROUP_BY_STORE_IN_KEYWORD : GetProductsGroupApiRequest.TypeGroup.GROUP_BY_STORE_IN_CATEGORY;

            mGetProductsGroupApiRequest = new GetProductsGroupApiRequest(typeGroup,
                makeParamForSearchProduct(),
                getActivity(), new Response.Listener<ApiRequestBase.MyApiResponse>() {
                @Override
                public void onResponse(ApiRequestBase.MyApiResponse response) {
                    MyLog.d("mGetProductsGroupApiRequest done from UI: response: " + response.data);
                    try {

                    if (response.data != null) {
                        // response.data is cast to a list of groups; loadMoreDone appends it and
                        // advances the page.
                        ArrayList<ProductGroupDbModel> newListProduct = (ArrayList<ProductGroupDbModel>) response.data;
                        loadMoreDone(newListProduct);

                        // An empty page turns load-more off until updateSearchResult turns it on
                        // again.
                        if (newListProduct != null && newListProduct.isEmpty()) {
                            mAdapterProductGroupByCategory.setLoadMoreEnable(false);
                        }
                    }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LorvefenTracking.trackServerError(mActivity,
                        Util.getIdUser(),
                        getString(R.string.error_get_products_group),
                        TAG, "callApiGetListProductGroup");
                    // Passing null clears the adapter's loading flag without adding groups or
                    // advancing the page, so the next load-more asks for the same page again.
                    loadMoreDone(null);
                    MyLog.e("mGetProductsGroupApiRequest error: " + error);
                }
            }, true);

            MyGlobal.getInstance().getRequestQueue().add(mGetProductsGroupApiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void loadMoreDone(final ArrayList<ProductGroupDbModel> newListProduct) {
        try {
            // Skipped when the fragment is detached or its list view is not bound, since unbind in
            // the binding class leaves the field null.
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (mGroupLvProduct != null) {
                            // Example: the request for page 2 returns 3 groups, so the list grows
                            // by 3 and page becomes 3, and the next request asks for page 3; an
                            // empty or null result leaves page at 2.
                            if (newListProduct != null && newListProduct.size() > 0) {
                                mListProductGroupDbModels.addAll(newListProduct);

                                mGetProductParamModel.page++;
                            }
                            // The loading flag is cleared whether or not groups arrived.
                            mAdapterProductGroupByCategory.setLoading(false);
                            mAdapterProductGroupByCategory.notifyDataSetChanged();
                            int count = mAdapterProductGroupByCategory.getGroupCount();
                            for (int position = 0; position < count; position++)
                                mGroupLvProduct.expandGroup(position);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Created lazily with page 2. Category mode with a category writes its id; any other case
     * writes the current keyword. The same object is reused, so a field set once stays set on
     * later calls.
     */
    private GetProductParamModel makeParamForSearchProduct() {
        try {
            if (mGetProductParamModel == null) {
                mGetProductParamModel = new GetProductParamModel();
                mGetProductParamModel.page = 2;
            }
            if (mSearchBy == ExtraDefine.SearchBy.CATEGORY && mCategorySelected != null) {
                mGetProductParamModel.category = mCategorySelected.getCategoryId();
            } else {
                mGetProductParamModel.keyword = mKeyWord;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return mGetProductParamModel;
    }

    /**
     * Called from the adapter's onLoadMore.
     */
    private void loadMoreGroupProduct() {
        try {
            callApiGetListProductGroup();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onMyFragmentResume() {
        super.onMyFragmentResume();
    }

    @Override
    public void onCartItemChanged(Intent data) {
        super.onCartItemChanged(data);
        try {
            if (data.hasExtra("EXTRA_PRODUCT_QUANTITY")) {
                try {
                    double quantityProductFromCart = data.getDoubleExtra("EXTRA_PRODUCT_QUANTITY", 0);
                    if (getActMain().mLastProductSelected != null) {
                        getActMain().mLastProductSelected.setQuantityFromCart(quantityProductFromCart);
                        mAdapterProductGroupByCategory.updateProduct(getActMain().mLastProductSelected);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (data.hasExtra("EXTRA_IS_FROM_ORDER_SUCCESS")) {
                try {
                    boolean isFromOrderSuccess = data.getBooleanExtra("EXTRA_IS_FROM_ORDER_SUCCESS", false);
                    if (isFromOrderSuccess) {
                        mAdapterProductGroupByCategory.reloadClearAllQuantity();
                    }
                }  catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (data.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED")) {
                try {
                    HashMap<String, Double> map = (HashMap<String, Double>) data.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED");
                    // A null or empty map leaves the adapter untouched.
                    if (map != null && map.size() > 0) {
                        mAdapterProductGroupByCategory.reloadByMap(map);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("parseDataOnAddToCart result error: " + e);
        }
    }

    /**
     * An empty or null storeId means no filter: the row shows the All_Stores text on gray and the
     * id and name become empty strings. Otherwise the row shows the name on yellow. The same
     * values go on to the search tab's main fragment so both screens stay in step. A
     * NullPointerException, as when views are not bound, skips the rest.
     */
    public void updateStoreSelected(String storeName, String storeId){
        try {
            if(TextUtils.isEmpty(storeId)){
                tvStoreSelected.setText(R.string.All_Stores);
                selectedStoreId = "";
                selectedStoreName = "";
                llStoreSelection.setBackgroundColor(getResources().getColor(R.color.line_light_gray));
            }else{
                tvStoreSelected.setText(storeName);
                selectedStoreId = storeId;
                selectedStoreName = storeName;
                llStoreSelection.setBackgroundColor(getResources().getColor(R.color.yellow));
            }
            getActMain().getFragTabSearch().getFragSearchMainForTab().updateStoreSelected(storeName, storeId);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes the current selection to the picker; its result returns to onActivityResult under
     * request code 114.
     */
    private void openStoreSelectionScreen(){
        Intent intent = new Intent(getContext(), ActSelectStore.class);
        intent.putExtra("EXTRA_STORE_ID", selectedStoreId);
        intent.putExtra("EXTRA_STORE_NAME", selectedStoreName);
        startActivityForResult(intent, 114);
    }

    /**
     * Routes taps on the store row to onClick, which opens the picker.
     */
    private void setOnClickListeners(){
        llStoreSelection.setOnClickListener(this);

    }
}
