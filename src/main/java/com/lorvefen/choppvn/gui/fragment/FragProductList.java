/*
 * Shows a two-column grid of products for one category and store, loaded from the server one page
 * at a time. The one-shot init task started from onResume reads the arguments set by newInstance
 * and requests the first page. After that, the adapter's load-more callback requests later pages
 * through the same shared parameter model, whose page counter goes up after each non-empty
 * response. Pull-to-refresh sends a separate first-page request and merges its results into the
 * front of the same list. Every response changes mListProductDbModels on the UI thread and then
 * notifies the adapter, while updateGui switches between the grid and the refresh spinner.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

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
import com.lorvefen.choppvn.gui.adapter.AdapterProductListRecycle;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;
import com.lorvefen.choppvn.utility.Util;
import com.facebook.CallbackManager;

import java.util.ArrayList;

public class FragProductList extends FragMainBase implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = FragProductList.class.getSimpleName();
    /**
     * Bundle keys shared by newInstance, which writes them, and parseIntent, which reads them
     * back.
     */
    private static final String PARAM_CATEGORY_ID = "PARAM_CATEGORY_ID";
    private static final String PARAM_CATEGORY_NAME = "PARAM_CATEGORY_NAME";
    private static final String PARAM_STORE_ID = "PARAM_STORE_ID";
    @BindView(R.id.recycler_view_list_product)
    RecyclerView mRecycleViewProduct;
    @BindView(R.id.layout_root_frag)
    ViewGroup mLayoutRootFrag;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    CallbackManager callbackManager;
    /**
     * Built in initProductListView, so it is null until onCreateView has run.
     */
    public AdapterProductListRecycle mAdapterProductListRecycle;
    /**
     * The adapter holds this same instance, so adding to it and then calling notifyDataSetChanged
     * is how the grid gets new items. Paging and refresh only add to it or replace items; nothing
     * here removes any.
     */
    public ArrayList<ProductDbModel> mListProductDbModels = new ArrayList<ProductDbModel>();

    /**
     * Created lazily by makeParamForSearchProduct and kept for the fragment's lifetime, so its
     * page field is the paging cursor. Only a successful, non-empty paging response moves it
     * forward.
     */
    private GetProductParamModel mGetProductParamModel;

    private String mCategoryId;
    private String mCategoryName;
    private String mStoreId;

    /**
     * Paging and refresh use separate fields, so replacing one request never drops the other, and
     * cancelAllBgWorking can cancel both.
     */
    private GetProductsApiRequest mGetProductsApiRequest;
    private GetProductsApiRequest mGetProductsApiRequestRefresh;

    /**
     * States handled by updateGui. LOADING_MORE_PRODUCT and NORMAL produce the same views.
     */
    enum MainState {
        NORMAL, LOADING_FIRST_PRODUCT, LOADING_MORE_PRODUCT
    }

    private MainState mMainState = MainState.NORMAL;

    /**
     * The values travel in the fragment arguments rather than in fields, so they are still
     * available if the system recreates the fragment.
     */
    public static FragProductList newInstance(String categoryId, String categoryName, String storeId) {
        FragProductList fragment = new FragProductList();
        Bundle args = new Bundle();
        args.putString(PARAM_CATEGORY_ID, categoryId);
        args.putString(PARAM_CATEGORY_NAME, categoryName);
        args.putString(PARAM_STORE_ID, storeId);
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * If the arguments are missing, all three fields stay null, and the requests go out with a
     * null category and store.
     */
    private void parseIntent() {
        try {
            Bundle args = getArguments();
            if (args != null) {
                mCategoryId = args.getString(PARAM_CATEGORY_ID);
                mCategoryName = args.getString(PARAM_CATEGORY_NAME);
                mStoreId = args.getString(PARAM_STORE_ID);
            }
        } catch (Exception ex) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_product_list, container, false);
        ButterKnife.bind(this, rootView);

        initView(rootView);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Runs at most once per fragment instance. onPreExecute and onPostExecute run on the UI
     * thread, and doInBackground runs on the thread pool.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {

        @Override
        protected void onPreExecute() {
            try {
                // Has to happen before doInBackground, because makeParamForSearchProduct copies
                // mCategoryId and mStoreId into the shared model only when it first creates it.
                parseIntent();
            } catch (Exception e) {
            }
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {

            try {
                // A first-page load, not load-more, so the spinner shows. updateGui posts its view
                // changes with runOnUiThread, which is why it can be called from this background
                // thread.
                callApiGetProductList(false);
            } catch (Exception ex) {
            }
            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

            try {
                String titleText = String.format(getString(R.string.type_group_title_format), mCategoryName);
                Resources res = getResources();
                int companyListTitleLettersSpacing = res.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing);
                // Runs as soon as the first request has been queued, not when its response
                // arrives.
                mAdapterProductListRecycle.setLoaded();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // An AsyncTask can execute only once. Checking for PENDING keeps later resumes from
        // starting it again, which would throw IllegalStateException.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        updateActionBar();
    }

    @Override
    public boolean updateActionBar() {
        try {
            mActMain = getActMain();
            if (mActMain != null) {
                mActMain.updateActionBarState(ExtraDefine.MainTabToolBarState.HOME_HAS_BACK);
                return true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return super.updateActionBar();
    }

    /**
     * Called from onCreateView after ButterKnife.bind, so the bound view fields are already set.
     */
    private void initView(View rootView) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ReuseCodeUtils.setRefreshColor(mSwipeRefreshLayout);
        initProductListView();
    }

    private AbsListView.LayoutParams createListViewLayoutParams(View itemView) {
        ViewGroup.LayoutParams lp = itemView.getLayoutParams();
        return new AbsListView.LayoutParams(lp.width, lp.height);
    }

    /**
     * Can be called from any thread because the work is posted to the activity's UI thread.
     * LOADING_FIRST_PRODUCT hides the grid and shows the spinner; every other state shows the grid
     * and stops the spinner. Any exception, such as a null mActivity, is swallowed.
     */
    private void updateGui(final MainState state) {

        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        switch (state) {
                            case LOADING_FIRST_PRODUCT:
                                mRecycleViewProduct.setVisibility(View.GONE);
                                mSwipeRefreshLayout.setRefreshing(true);
                                break;
                            case LOADING_MORE_PRODUCT: {
                                mRecycleViewProduct.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setRefreshing(false);
                                break;
                            }
                            default: {
                                mRecycleViewProduct.setVisibility(View.VISIBLE);
                                mSwipeRefreshLayout.setRefreshing(false);
                                break;
                            }
                        }
                    } catch (Exception ex) {
                    }
                }
            });
        } catch (Exception ex) {
        }
    }

    private void initProductListView() {

        mRecycleViewProduct.setLayoutManager(new GridLayoutManager(mActivity, 2));

        float dividerSize = getResources().getDimension(R.dimen.divide_height_product_list);

        // Passing the list itself, not a copy, ties the adapter to every later change made to
        // mListProductDbModels.
        mAdapterProductListRecycle = new AdapterProductListRecycle(mActivity, mListProductDbModels, mRecycleViewProduct);
        mRecycleViewProduct.setAdapter(mAdapterProductListRecycle);

        mAdapterProductListRecycle.setOnLoadMoreListener(new AdapterProductListRecycle.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                MyLog.d("On load more: ");
                // Uses the shared parameter model, so it asks for whatever page the cursor has
                // reached.
                callApiGetProductList(true);
            }
        });

        mAdapterProductListRecycle.setOnProductItemClickListener(new AdapterProductListRecycle.OnProductItemClickListener() {
            @Override
            public void onProductItemClick(ProductDbModel productDbModelClick, int position) {
                // Null items are ignored. Otherwise the host activity opens the detail screen with
                // the source tag "product".
                if (productDbModelClick != null) {
                    try {
                        mActMain.openProductDetail(productDbModelClick, "product");
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns the same instance on every call. The first call sets page to 1 with the current
     * category and store; later calls leave page alone so paging can continue. If that first setup
     * throws before the field is assigned, a bare model is created so a non-null value can still
     * be returned.
     */
    private GetProductParamModel makeParamForSearchProduct() {
        try {
            if (mGetProductParamModel == null) {
                mGetProductParamModel = new GetProductParamModel();
                mGetProductParamModel.page = 1;
                mGetProductParamModel.category = mCategoryId;
                mGetProductParamModel.stores = mStoreId;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        if (mGetProductParamModel == null) {
            mGetProductParamModel = new GetProductParamModel();
        }

        return mGetProductParamModel;
    }

    /**
     * Builds a new page-1 model on every call, so refreshing never moves the cursor that load-more
     * uses.
     */
    private GetProductParamModel makeParamForFirstPage() {
        GetProductParamModel pModel = new GetProductParamModel();

        try {
            pModel.page = 1;
            pModel.category = mCategoryId;
            pModel.stores = mStoreId;
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return pModel;
    }

    /**
     * Loads the next page and appends it. A first load (isLoadMore false) shows the spinner first.
     * An empty or null result leaves the list and the page unchanged, but the view reload still
     * runs, so after a load-more the adapter's setLoaded is still called.
     */
    private void callApiGetProductList(final boolean isLoadMore) {

        if (!isLoadMore) {
            updateGui(MainState.LOADING_FIRST_PRODUCT);
        }

        // prepare the Request
        ApiCaller.cancelApiRequest(mGetProductsApiRequest);
        // Any earlier paging request has just been passed to ApiCaller for cancelling before this
        // field is overwritten, so the field and cancelAllBgWorking always refer to the newest
        // one.
        mGetProductsApiRequest = new GetProductsApiRequest(mActivity, makeParamForSearchProduct(), new Response.Listener<ApiRequestBase.MyApiResponse>() {
            @Override
            public void onResponse(ApiRequestBase.MyApiResponse response) {
                // display response
                MyLog.d("mGetProductsApiRequest done from UI: response: " + response.data);
                updateGui(MainState.NORMAL);

                try {
                    // An unchecked cast. If the data is not an ArrayList, the catch below logs the
                    // exception and nothing is reloaded or marked loaded.
                    final ArrayList<ProductDbModel> productDbModels = (ArrayList<ProductDbModel>) response.data;

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                if (productDbModels != null && productDbModels.size() > 0) {

                                    mListProductDbModels.addAll(productDbModels);

                                    try {
                                        LorvefenTracking.trackViewItemList(getContext(), mCategoryName);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }

                                    // The cursor only advances on data. For example, page 1
                                    // returns 20 items, so page becomes 2 and the next load-more
                                    // asks for page 2. If page 2 comes back empty, page stays 2.
                                    mGetProductParamModel.page++;
                                }

                                // A first load reloads and scrolls to the top. A load-more reloads
                                // and tells the adapter it can trigger again.
                                if (isLoadMore) {
                                    reloadViewOnGetMoreSuccess();
                                } else {
                                    reloadViewOnGetProductSuccess();
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On error the page is unchanged, so the next load-more asks for the same page
                // again. setLoaded lets the adapter trigger that retry.
                LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), mActivity.getString(R.string.error_get_products), TAG, "callApiGetProductList");
                MyLog.e("mGetProductsApiRequest error: " + error);
                updateGui(MainState.NORMAL);
                mAdapterProductListRecycle.setLoaded();
            }
        });

        // add the request object to the queue to be executed
        MyGlobal.getInstance().getRequestQueue().add(mGetProductsApiRequest);
    }

    /**
     * Fetches page 1 again and merges it into the current list without clearing it. Items are
     * walked from last to first and each is inserted at index 0, so new items keep the server's
     * order. For example, [A, B, C] with none already present inserts C, then B, then A, giving
     * [A, B, C, …old items]. An item already in the list is replaced in place instead.
     */
    private void callApiRefreshProductList() {

        // prepare the Request
        mGetProductsApiRequestRefresh = new GetProductsApiRequest(mActivity, makeParamForFirstPage(), new Response.Listener<ApiRequestBase.MyApiResponse>() {
            @Override
            public void onResponse(final ApiRequestBase.MyApiResponse response) {
                // display response
                MyLog.d("mGetProductsApiRequest done from UI: response: " + response.data);
                updateGui(MainState.NORMAL);

                try {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ArrayList<ProductDbModel> productDbModels = (ArrayList<ProductDbModel>) response.data;
                                if (productDbModels != null) {
                                    LorvefenTracking.trackViewItemList(getContext(), mCategoryName);
                                    for (int i = productDbModels.size() - 1; i >= 0; i--) {
                                        try {
                                            final ProductDbModel productDbModel = productDbModels.get(i);
                                            // Stops merging if the fragment has been detached from
                                            // its activity.
                                            if (getActivity() == null) {
                                                break;
                                            }
                                            // This code is already on the UI thread, and
                                            // Activity.runOnUiThread runs the action immediately
                                            // in that case, so every insert is done before
                                            // notifyDataSetChanged below.
                                            getActivity().runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // contains and lastIndexOf both depend on
                                                    // ProductDbModel's equals. Without an equals
                                                    // override, only the same object counts as a
                                                    // duplicate.
                                                    if (!mListProductDbModels.contains(productDbModel)) {
                                                        mListProductDbModels.add(0, productDbModel);
                                                    } else {
                                                        mListProductDbModels.set(mListProductDbModels.lastIndexOf(productDbModel), productDbModel);
                                                    }
                                                }
                                            });
                                        } catch (Exception ex) {
                                            ex.printStackTrace();
                                        }
                                    }
                                }
                                mAdapterProductListRecycle.notifyDataSetChanged();
                            } catch (Exception ex) {
                            }
                        }
                    });
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), mActivity.getString(R.string.error_get_products), TAG, "callApiRefreshProductList");
                MyLog.e("mGetProductsApiRequest error: " + error);
                // A failed refresh only stops the spinner. The list and the adapter's load state
                // are left as they were.
                updateGui(MainState.NORMAL);
            }
        });

        // add the request object to the queue to be executed
        MyGlobal.getInstance().getRequestQueue().add(mGetProductsApiRequestRefresh);
    }

    /**
     * The notify happens before setLoaded, so the adapter sees the appended items before it can
     * ask for another page.
     */
    private void reloadViewOnGetMoreSuccess() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mAdapterProductListRecycle.notifyDataSetChanged();
                mAdapterProductListRecycle.setLoaded();
            }
        });
    }

    /**
     * After a first-page load the grid is scrolled to the top, where the new items begin.
     */
    private void reloadViewOnGetProductSuccess() {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mAdapterProductListRecycle.notifyDataSetChanged();
                    mRecycleViewProduct.smoothScrollToPosition(0);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // Returns early for clicks that MyUtils.handleClickBlock rejects. The switch below has no
        // cases.
        if (MyUtils.handleClickBlock(view)) {
            return;
        }

        switch (view.getId()) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void cancelAllBgWorking() {
        super.cancelAllBgWorking();
        ApiCaller.cancelApiRequest(mGetProductsApiRequest);
        ApiCaller.cancelApiRequest(mGetProductsApiRequestRefresh);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Reads the quantity returned from the add-to-cart screen, using 0.0 when the extra is
     * missing, and applies it to the activity's last selected product before redrawing. A null
     * data or activity ends up as a logged exception.
     */
    public void parseDataOnAddToCart(Intent data) {
        try {
            final double resultProductQuantity = data.getDoubleExtra("EXTRA_PRODUCT_QUANTITY", 0.0);
            if (mActivity.mLastProductSelected != null) {
                mActivity.mLastProductSelected.setQuantityFromCart(resultProductQuantity);
                mAdapterProductListRecycle.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MyLog.e("parseDataOnAddToCart result error: " + ex);
        }
    }

    @Override
    public void onRefresh() {
        try {
            callApiRefreshProductList();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
