/*
 * Shows a two-column grid of one store's products, found either by keyword or by category, and
 * loads more pages from the server as the user scrolls. parseIntent and the lazy getters read the
 * arguments written by newInstance, and getSearchBy turns them into a search mode. onResume starts
 * mInitLayoutTask once; its onPreExecute fires the first request, and the adapter's load-more
 * callback fetches each later page. All page loads share one param object from
 * makeParamForSearchProduct, whose page rises after each non-empty batch. A separate refresh path
 * asks for page 1 again and merges it into the head of the list, and cart events from the activity
 * update quantities in the adapter.
 */
package com.lorvefen.choppvn.gui.fragment.category;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.GetProductsApiRequest;
import com.lorvefen.choppvn.api.model.GetProductParamModel;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.gui.activity.ActSearch;
import com.lorvefen.choppvn.gui.adapter.AdapterProductListRecycle;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.HashMap;

public class FragProductListSearch extends FragMainBase implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Passed as the source tag when a failed product request is reported to tracking.
     */
    private static final String TAG = FragProductListSearch.class.getSimpleName();

    @BindView(R.id.recycler_view_list_product)
    RecyclerView mRecycleViewProduct;

    /**
     * Created in initProductListView around mListProductDbModels, so the fragment and the adapter
     * read and write the same list instance.
     */
    public AdapterProductListRecycle mAdapterProductListRecycle;

    /**
     * Responses are merged straight into this list, and the adapter is then told to redraw; it is
     * never replaced, only added to or updated in place.
     */
    private ArrayList<ProductDbModel> mListProductDbModels = new ArrayList<>();

    /**
     * The page request now in flight. It is cancelled before each new page request and in
     * cancelAllBgWorking, so at most one request held here is live at a time.
     */
    public GetProductsApiRequest mGetProductsApiRequest;
    /**
     * Kept apart from mGetProductsApiRequest, so starting a page load does not cancel a refresh
     * that is already running.
     */
    private GetProductsApiRequest mGetProductsApiRequestRefresh;

    @BindView(R.id.layout_root_frag)
    ViewGroup mLayoutRootFrag;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    //next page
    private GetProductParamModel mGetProductParamModel;

    /**
     * When this is non-null and no keyword is given, the fragment searches by this category.
     */
    private CategoryDbModel mCategorySelected;

    private String mCompanyId;
    private String mCompanyName;
    private String mKeyWord;

    /**
     * Decides which product-detail opener an item click uses.
     */
    private boolean isFromSearch = false;

    /**
     * KEY_WORD is the default, and getSearchBy leaves it unchanged when neither a keyword nor a
     * category is present.
     */
    ExtraDefine.SearchBy mSearchBy = ExtraDefine.SearchBy.KEY_WORD;

    /**
     * Stores each value under a string key that parseIntent and the getters read back later. Any
     * of the strings or the category may be null.
     */
    public static FragProductListSearch newInstance(
            String companyId,
            String companyName,
            CategoryDbModel categoryDbModel,
            String keyWord, boolean isFromSearch) {
        FragProductListSearch frag = new FragProductListSearch();

        Bundle args = new Bundle();
        args.putString("PARAM_COMPANY_ID", companyId);
        args.putString("PARAM_COMPANY_NAME", companyName);
        args.putString("PARAM_KEYWORD", keyWord);
        args.putParcelable("PARAM_CATEGORY_MODEL", categoryDbModel);
        args.putBoolean("PARAM_IS_FROM_SEARCH", isFromSearch);

        frag.setArguments(args);
        return frag;
    }

    /**
     * Copies the arguments into fields. Because the category check runs after the keyword check,
     * here a category overrides a keyword, which is the opposite of getSearchBy. getSearchBy sets
     * the mode again wherever it is used, so its rule is the one that takes effect.
     */
    private void parseIntent() {
        try {
            Bundle args = getArguments();
            if (args != null) {
                mCompanyId = args.getString("PARAM_COMPANY_ID");
                mCompanyName = args.getString("PARAM_COMPANY_NAME");
                this.isFromSearch = args.getBoolean("PARAM_IS_FROM_SEARCH");
                mKeyWord = args.getString("PARAM_KEYWORD");
                if(!TextUtils.isEmpty(mKeyWord)) {
                    mSearchBy = ExtraDefine.SearchBy.KEY_WORD;
                }

                // Bundle.get returns an Object, so a value that is not a CategoryDbModel throws
                // ClassCastException here. That exception is caught below, and the fields already
                // set stay as they are.
                mCategorySelected = (CategoryDbModel) args.get("PARAM_CATEGORY_MODEL");
                if(mCategorySelected != null) {
                    mSearchBy = ExtraDefine.SearchBy.CATEGORY;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the category from the arguments again only while the field is null. If there are no
     * arguments, the resulting NullPointerException is caught and the current field value,
     * possibly null, is returned.
     */
    public CategoryDbModel getCategorySelected() {
        try {
            if (mCategorySelected == null) {
                mCategorySelected = (CategoryDbModel) getArguments().get("PARAM_CATEGORY_MODEL");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCategorySelected;
    }

    /**
     * Same lazy re-read as the other getters, but it triggers on an empty string as well as on
     * null.
     */
    public String getKeyWord() {
        try {
            if (TextUtils.isEmpty(mKeyWord)) {
                mKeyWord = getArguments().getString("PARAM_KEYWORD");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mKeyWord;
    }

    public String getCompanyName() {
        try {
            if (TextUtils.isEmpty(mCompanyName)) {
                mCompanyName = getArguments().getString("PARAM_COMPANY_NAME");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCompanyName;
    }

    public String getCompanyId() {
        try {
            if (TextUtils.isEmpty(mCompanyId)) {
                mCompanyId = getArguments().getString("PARAM_COMPANY_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCompanyId;
    }

    /**
     * Here the keyword wins over the category, and with neither the previous mode is kept.
     * makeParamForFirstPage and makeParamForSearchProduct both use this rule.
     */
    public ExtraDefine.SearchBy getSearchBy() {
        if(!TextUtils.isEmpty(getKeyWord())) {
            mSearchBy = ExtraDefine.SearchBy.KEY_WORD;
        } else if(getCategorySelected() != null) {
            mSearchBy = ExtraDefine.SearchBy.CATEGORY;
        }
        return mSearchBy;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reads the arguments before the views are built. onResume runs this again, so the fields
        // follow the current arguments on each resume.
        parseIntent();
        View rootView = inflater.inflate(R.layout.fragment_product_list, container, false);
        ButterKnife.bind(this, rootView);

        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        parseIntent();

        // An AsyncTask can be executed only once, and a second execute throws
        // IllegalStateException. The PENDING check therefore limits the first load and this
        // action-bar update to the first resume.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            updateActionBar();
        }
    }

    @Override
    public boolean updateActionBar() {
        try {
            if (!TextUtils.isEmpty(getCompanyName())) {
                mActMain.updateActionBarTitle(getCompanyName());
                if(getSearchBy() == ExtraDefine.SearchBy.KEY_WORD) {
                    getActMain().updateActionBarState(ExtraDefine.MainTabToolBarState.HAS_BACK_TITLE_CART);
                } else {
                    getActMain().updateActionBarState(ExtraDefine.MainTabToolBarState.NO_NAVIGATION_BAR);
                }
                MyLog.e("updateActionBar FragProductListSearch: " + mCompanyName);
                return true;
            } else if(!TextUtils.isEmpty(getKeyWord())) {
                getActMain().updateActionBarState(ExtraDefine.MainTabToolBarState.HAS_BACK_TITLE_CART);
                MyLog.e("updateActionBar FragProductListSearch");
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }

    private void initView(View rootView) {
        initProductListView();
        // Disabling the SwipeRefreshLayout switches off the pull gesture. The list grows only
        // through load-more.
        mSwipeRefreshLayout.setEnabled(false);
    }

    /**
     * doInBackground does nothing. onPreExecute runs on the thread that calls executeOnExecutor,
     * and onPostExecute runs on the main thread. Because the network request is asynchronous,
     * onPostExecute adds the title header and clears the adapter's loading flag whether or not any
     * products have arrived.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {

        @Override
        protected void onPreExecute() {
            try {
                trackingScreen();
                callApiGetProductList(false);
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

            try {
                if(getSearchBy() == ExtraDefine.SearchBy.KEY_WORD) {
                    // In keyword mode the header shows the keyword, otherwise it shows the
                    // category name. If neither exists, no header is added.
                    mAdapterProductListRecycle.addTitleText(getKeyWord());
                } else {
                    if(getCategorySelected() != null) {
                        mAdapterProductListRecycle.addTitleText(getCategorySelected().getName());
                    }
                }
                mAdapterProductListRecycle.setLoaded();
                mAdapterProductListRecycle.notifyDataSetChanged();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    private void trackingScreen() {
        try {
            // When no category is selected, an empty string is sent in its place.
            LorvefenTracking.screenProductList(getContext(), getCompanyId(), getKeyWord(), getCategorySelected() == null ? "" : getCategorySelected().getCategoryId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the change to the UI thread. If the fragment is detached, getActivity returns null and
     * the NullPointerException is caught. LOADING_FIRST_PRODUCT changes nothing, while NORMAL and
     * LOADING_MORE_PRODUCT both show the list and stop the refresh spinner.
     */
    private void updateGui(final MainState state) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        switch (state) {
                            case NORMAL:
                                mRecycleViewProduct.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setRefreshing(false);
                                break;
                            case LOADING_FIRST_PRODUCT:
                                break;
                            case LOADING_MORE_PRODUCT:
                                mRecycleViewProduct.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setRefreshing(false);
                                break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initProductListView() {
        try {
            // The grid has two columns per row.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mActivity, 2);
            mRecycleViewProduct.setLayoutManager(mLayoutManager);
            mRecycleViewProduct.setItemAnimator(new DefaultItemAnimator());

            mAdapterProductListRecycle = new AdapterProductListRecycle(mActivity, mListProductDbModels, mRecycleViewProduct);
            mRecycleViewProduct.setAdapter(mAdapterProductListRecycle);
            mAdapterProductListRecycle.setOnLoadMoreListener(new AdapterProductListRecycle.OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    MyLog.d("On load more: ");
                    // Passing true skips the first-load GUI state and keeps the scroll position
                    // when the results arrive.
                    callApiGetProductList(true);
                }
            });
            mAdapterProductListRecycle.setOnProductItemClickListener(new AdapterProductListRecycle.OnProductItemClickListener() {
                @Override
                public void onProductItemClick(ProductDbModel item, int index) {
                    try {
                        // When MyUtils.handleClickBlock returns true, the click is dropped.
                        if(MyUtils.handleClickBlock(mRecycleViewProduct)) {
                            return;
                        }

                        if(item != null) {
                            // Products reached from a search open with the "EXTRA_IS_FROM_SEARCH"
                            // key, and all others open with "product".
                            if(isFromSearch) {
                                mActMain.openProductDetailSpecialKey(item, "EXTRA_IS_FROM_SEARCH");
                            } else {
                                mActMain.openProductDetail(item, "product");
                            }
                        }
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
     * Build the paging param once; its page advances after each loaded batch
     *
     * @return GetProductParamModel
     */
    private GetProductParamModel makeParamForSearchProduct() {
        try {
            // The store and the keyword or category are fixed on the first call and never rebuilt,
            // so later argument changes do not affect paging. For example, page starts at 1 and is
            // 3 after two non-empty responses.
            if(mGetProductParamModel == null) {
                mGetProductParamModel = new GetProductParamModel();
                mGetProductParamModel.page = 1;
                mGetProductParamModel.stores = getCompanyId();

                if(getSearchBy() == ExtraDefine.SearchBy.KEY_WORD) {
                    mGetProductParamModel.keyword = getKeyWord();
                } else {
                    if(getCategorySelected() != null) {
                        mGetProductParamModel.category = getCategorySelected().getCategoryId();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Runs only if constructing the param failed, so callers never receive null. Fields filled
        // before an exception inside the block above are kept.
        if(mGetProductParamModel == null) {
            mGetProductParamModel = new GetProductParamModel();
        }

        return mGetProductParamModel;
    }

    /**
     * Load the next page of products
     */
    private void callApiGetProductList(boolean isNext) {
        // Only the first load sets LOADING_FIRST_PRODUCT, which updateGui treats as a no-op.
        if(!isNext) {
            updateGui(MainState.LOADING_FIRST_PRODUCT);
        }

        // Volley does not deliver responses for a cancelled request. Cancelling the older page
        // request therefore keeps two responses from both merging and advancing the page.
        ApiCaller.cancelApiRequest(mGetProductsApiRequest);
        mGetProductsApiRequest = new GetProductsApiRequest(mActivity,
                makeParamForSearchProduct(),
                new Response.Listener<ApiRequestBase.MyApiResponse>() {
                    @Override
                    public void onResponse(final ApiRequestBase.MyApiResponse response) {
                        MyLog.d("mGetProductsApiRequest done from UI: response: " + response.data);
                        try {
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        // The cast is unchecked, so data that is not a list throws
                                        // ClassCastException. That is caught, and the reload below
                                        // still runs.
                                        ArrayList<ProductDbModel> listItemDbModels = (ArrayList<ProductDbModel>) response.data;
                                        // A non-empty batch is merged and advances the page. An
                                        // empty list turns off load-more. Null data does neither,
                                        // so the next load-more asks for the same page again.
                                        if (listItemDbModels != null && listItemDbModels.size() > 0) {
                                            for (int i = 0; i < listItemDbModels.size(); i++) {
                                                try {
                                                    final ProductDbModel productDbModel = listItemDbModels.get(i);
                                                    // Volley delivers on the main thread, and
                                                    // runOnUiThread runs its action at once when already
                                                    // on that thread. So each product is merged before
                                                    // the page is advanced and before the reload.
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Uses ProductDbModel.equals. A product that is
                                                            // already present replaces its last equal entry
                                                            // instead of being added, so if page 2 repeats a
                                                            // product from page 1 the list size does not change.
                                                            if(!mListProductDbModels.contains(productDbModel)) {
                                                                mListProductDbModels.add(productDbModel);
                                                            } else {
                                                                mListProductDbModels.set(mListProductDbModels.lastIndexOf(productDbModel), productDbModel);
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                            //next
                                            mGetProductParamModel.page++;
                                        } else if (listItemDbModels != null && listItemDbModels.size() <= 0) {
                                            //no more data
                                            mAdapterProductListRecycle.setLoadMoreEnable(false);
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // A later page keeps the user's scroll position, while the
                                    // first page scrolls back to the top.
                                    if(isNext) {
                                        reloadViewOnGetMoreSuccess();
                                    } else {
                                        reloadViewOnGetProductSuccess();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        updateGui(MainState.NORMAL);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The failure is reported with the user id, a localized message, TAG and a fixed
                // method label.
                LorvefenTracking.trackServerError(
                        mActivity,
                        Util.getIdUser(),
                        mActivity.getString(R.string.error_get_products),
                        TAG,
                        "callGetCategoryApi");
                MyLog.e("mGetProductsApiRequest error: " + error);
                updateGui(MainState.NORMAL);
                // Clearing the loading flag lets load-more fire again. Because the page was not
                // advanced, the retry asks for the same page.
                mAdapterProductListRecycle.setLoaded();
            }
        });
        // Queuing the request sends it. Its listeners run later, when the response or error is
        // delivered.
        MyGlobal.getInstance().getRequestQueue().add(mGetProductsApiRequest);
    }

    /**
     * Load more product success
     */
    private void reloadViewOnGetMoreSuccess() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapterProductListRecycle.notifyDataSetChanged();
                    mAdapterProductListRecycle.setLoaded();
                    mRecycleViewProduct.scrollBy(0, 0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Get Products success
     */
    private void reloadViewOnGetProductSuccess() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapterProductListRecycle.notifyDataSetChanged();
                    mAdapterProductListRecycle.setLoaded();
                    // A first page always starts at the top of the list.
                    mRecycleViewProduct.scrollToPosition(0);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The states that updateGui maps to list visibility and the refresh spinner.
     */
    enum MainState {
        NORMAL,
        LOADING_FIRST_PRODUCT,
        LOADING_MORE_PRODUCT
    }

    @Override
    protected void cancelAllBgWorking() {
        super.cancelAllBgWorking();
        // Cancels the page request and the init task. Cancelling a task that has already finished
        // has no effect. The refresh request is not cancelled here.
        ApiCaller.cancelApiRequest(mGetProductsApiRequest);
        mInitLayoutTask.cancel(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            cancelAllBgWorking();
            // When hosted in ActSearch, this returns the activity to its main search state as the
            // fragment is destroyed.
            if(mActivity instanceof ActSearch) {
                ((ActSearch)mActivity).updateState(ActSearch.State.SEARCH_MAIN);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRefresh() {
        try {
            callApiRefreshProductList();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reload the first page and merge it into the head of the list
     */
    private void callApiRefreshProductList() {
        // Uses a fresh page-1 param, so a refresh leaves the paging param and its page count
        // unchanged.
        mGetProductsApiRequestRefresh = new GetProductsApiRequest(mActivity,
                makeParamForFirstPage(),
                new Response.Listener<ApiRequestBase.MyApiResponse>() {
                    @Override
                    public void onResponse(final ApiRequestBase.MyApiResponse response) {
                        MyLog.d("mGetProductsApiRequest done from UI: response: " + response.data);
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        ArrayList<ProductDbModel> listItemDbModels = (ArrayList<ProductDbModel>) response.data;
                                        if (listItemDbModels != null) {
                                            // Walks the batch backwards because each item is added
                                            // at the head. For a batch A, B, C it adds C, then B,
                                            // then A, so the head reads A, B, C in server order.
                                            for (int i = listItemDbModels.size() - 1; i >= 0; i--) {
                                                try {
                                                    final ProductDbModel productDbModel = listItemDbModels.get(i);
                                                    // Stops merging once the fragment is detached.
                                                    if (getActivity() == null) {
                                                        break;
                                                    }
                                                    getActivity().runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Checks the fragment's list because the adapter
                                                            // holds that same list. Products already present are
                                                            // replaced in place instead of being duplicated.
                                                            if(!mListProductDbModels.contains(productDbModel)) {
                                                                mAdapterProductListRecycle.addProductToHead(productDbModel);
                                                            } else {
                                                                mAdapterProductListRecycle.replaceProduct(productDbModel);
                                                            }
                                                        }
                                                    });
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        }
                                        // A single full redraw runs after all products in the
                                        // batch have been merged.
                                        mAdapterProductListRecycle.notifyDataSetChanged();
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            });
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        updateGui(MainState.NORMAL);
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LorvefenTracking.trackServerError(
                        mActivity,
                        Util.getIdUser(),
                        mActivity.getString(R.string.error_get_products),
                        TAG,
                        "callGetCategoryApi");
                MyLog.e("mGetProductsApiRequest error: " + error);
                updateGui(MainState.NORMAL);
            }
        });
        MyGlobal.getInstance().getRequestQueue().add(mGetProductsApiRequestRefresh);
    }

    /**
     * Make param for first page
     * @return GetProductParamModel
     */
    private GetProductParamModel makeParamForFirstPage() {
        // A new object is built on every call, which keeps the paging param used by load-more
        // unchanged.
        GetProductParamModel getProductParamModel = new GetProductParamModel();
        try {
            getProductParamModel.page = 1;
            getProductParamModel.stores = getCompanyId();

            if(getSearchBy() == ExtraDefine.SearchBy.KEY_WORD) {
                getProductParamModel.keyword = getKeyWord();
            } else {
                if(getCategorySelected() != null) {
                    getProductParamModel.category = getCategorySelected().getCategoryId();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getProductParamModel;
    }

    @Override
    public void onCartItemChanged(Intent data) {
        super.onCartItemChanged(data);
        try {
            // Cart events are ignored while the fragment is not visible.
            if(!isVisible()) {
                return;
            }

            // Only one of the three extras is handled, checked in this order, and the first one
            // present wins.
            if(data.hasExtra("EXTRA_PRODUCT_QUANTITY")) {
                try {
                    final double quantity = data.getDoubleExtra("EXTRA_PRODUCT_QUANTITY", 0.0);
                    // The quantity is written to the activity's last selected product, and that
                    // product is then redrawn in the adapter.
                    if(getActMain().mLastProductSelected != null) {
                        getActMain().mLastProductSelected.setQuantityFromCart(quantity);
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mAdapterProductListRecycle.updateProduct(getActMain().mLastProductSelected);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(data.hasExtra("EXTRA_IS_FROM_ORDER_SUCCESS")) {
                try {
                    boolean isFromOrderSuccess = data.getBooleanExtra("EXTRA_IS_FROM_ORDER_SUCCESS", false);
                    if (isFromOrderSuccess) {
                        // After a successful order, all quantities shown in the list are cleared.
                        mAdapterProductListRecycle.reloadClearAllQuantity();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if(data.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED")) {
                try {
                    // The extra is read as a raw HashMap. A value of another type throws
                    // ClassCastException, which is caught, and an empty map is skipped.
                    HashMap map = ((HashMap) data.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED"));
                    if (map != null && map.size() > 0) {
                        mAdapterProductListRecycle.reloadByMap(map);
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
}
