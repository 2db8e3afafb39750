/*
 * Shows search results as product groups in an expandable list and loads further pages as the user
 * scrolls. The groups come from mActSearch.mListProductGroupDbModels, which the adapter is built
 * over and which loadMoreDone appends to. When the adapter asks for more, a Volley request is sent
 * for the page held in mGetProductParamModel, and a non-empty reply advances that page. Each
 * resume sets the search activity's state and the header text, and the first resume also sends a
 * screen-tracking event. onDestroy cancels pending work, returns the activity to its main search
 * state and clears its reference to this fragment.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.lorvefen.choppvn.gui.activity.ActSearch;
import com.lorvefen.choppvn.gui.adapter.AdapterProductGroupByCategory;
import com.lorvefen.choppvn.gui.fragment.category.FragProductListSearch;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;

public class FragSearchResult extends FragSearchBase {

    protected static final String TAG = FragSearchResult.class.getSimpleName();
    public static final String SEARCH_BY_PARAM = "SEARCH_BY_PARAM";
    public AdapterProductGroupByCategory mAdapterProductGroupByCategory;
    /**
     * The request currently in flight. It is kept so that a new request and onDestroy can cancel
     * it first.
     */
    private GetProductsGroupApiRequest mGetProductsGroupApiRequest;
    private FragProductListSearch mFragProductListSearch;
    /**
     * Paging and filter parameters, created lazily by makeParamForSearchProduct. The same object
     * is reused for every request so that its page counter persists between loads.
     */
    private GetProductParamModel mGetProductParamModel;
    private Object mLock = new Object();
    /**
     * Drives the view visibility in updateGui. It only changes through setState.
     */
    private MainState mMainState = MainState.NORMAL;
    @BindView(R.id.activity_search_btn_cancel)
    ViewGroup mBtnCancelSearch;

    @BindView(R.id.progressbar)
    ProgressBar mProgressBarProduct;
    @BindView(R.id.group_lv_product)
    ExpandableListView mGroupLvProduct;
    @BindView(R.id.activity_search_looking_for_text)
    TextView mTvLookingFors;

    public static FragSearchResult newInstance() {
        FragSearchResult fragSearchResult = new FragSearchResult();
        Bundle args = new Bundle();
        fragSearchResult.setArguments(args);
        return fragSearchResult;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_search_result, container, false);
        ButterKnife.bind(this, root);
        // initView must run before updateGui, because the NORMAL branch of updateGui calls
        // setLoading on the adapter that initView creates.
        initView(root);
        updateGui();
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        reloadSomethingWhenResume();
        // An AsyncTask can be executed only once, so the PENDING check limits the tracking call to
        // the first resume of this fragment instance.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.execute();
        }
    }

    /**
     * Any exception is swallowed, for example when no category is selected in category mode, and
     * the header then keeps its previous text.
     */
    private void reloadSomethingWhenResume() {
        try {
            if (mActivity instanceof ActSearch) {
                mActSearch.updateState(ActSearch.State.PRODUCT_GROUP);
                if (mActSearch.mSearchBy == SearchBy.KEY_WORD) {
                    mTvLookingFors.setText(String.format(getString(R.string.looking_for), mActSearch.mKeyword));
                    mTvLookingFors.setSelected(true);
                } else {
                    mTvLookingFors.setText(String.format(getString(R.string.looking_for), mActSearch.mFragSearchMain.mCategorySelected.getName()));
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * Does no background work. Its only effect is the tracking call in onPreExecute, which runs on
     * the UI thread.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {
        @Override
        protected void onPreExecute() {
            try {
                // Stays empty when there is no selected company or it has no stores; otherwise the
                // first store id is used.
                String storeId = "";
                if (MyGlobal.getInstance().getSelectedCompany() != null
                        && MyGlobal.getInstance().getSelectedCompany().getStores()
                        .size() > 0) {
                    storeId = MyGlobal.getInstance().getSelectedCompany().getStores().get(0);
                }
                // The keyword is sent only for keyword searches and the category id only for
                // category searches with a selected category; every other case sends empty
                // strings.
                LorvefenTracking.screenProductList(mActivity, storeId,
                        mActSearch.mSearchBy == SearchBy.KEY_WORD ? mActSearch.mKeyword : "",
                        mActSearch.mSearchBy == SearchBy.CATEGORY ? (mActSearch.mFragSearchMain.mCategorySelected != null
                                ? mActSearch.mFragSearchMain.mCategorySelected.getCategoryId() : "") : "");
            } catch (Exception e) {
            }
            super.onPreExecute();
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);

        }

        @Override
        protected Void doInBackground(Void... params) {
            // nothing now
            return null;
        }
    };

    private void initView(View root) {
        initListViewGroupProduct(root);
        mBtnCancelSearch.setOnClickListener(this);
    }

    private void initListViewGroupProduct(View root) {
        // The list given here is the one that loadMoreDone later appends to before calling
        // notifyDataSetChanged.
        mAdapterProductGroupByCategory = new AdapterProductGroupByCategory(mActSearch, mActSearch.mListProductGroupDbModels, false);
        mAdapterProductGroupByCategory.setScrollView(mGroupLvProduct);
        mAdapterProductGroupByCategory.setOnLoadMoreListener(new AdapterProductGroupByCategory.OnLoadMoreListener() {

            @Override
            public void onDownScrolling(int topSpan, int orientationScrolledDistance) {

            }
            @Override
            public void onUpScrolling(int topSpan, int orientationScrolledDistance) {


            }

            @Override
            public void onScroll(int onScrolled) {
                //  nothing now
            }

            @Override
            public void onLoadMore() {
                // Reached when the adapter signals the end of the list; it requests the next page.
                loadMoreGroupProduct();
            }
        });
        mGroupLvProduct.setAdapter(mAdapterProductGroupByCategory);
        mAdapterProductGroupByCategory.setOnProductItemClickListener(new AdapterProductGroupByCategory.OnGroupViewProductClickListener() {
            @Override
            public void onGroupClicked(ProductGroupDbModel groupDbModel) {
                MyLog.d("onGroupClicked: " + groupDbModel);
            }

            @Override
            public void onChildClicked(int groupPosition, int childPosition) {
                //  nothing now
            }

            @Override
            public void onSeeAllClicked(ProductGroupDbModel groupDbModel) {
                MyLog.d("onSeeAllClicked: " + groupDbModel);
                String key = mActSearch.mKeyword;
                try {
                    if (mActSearch.mSearchBy == SearchBy.CATEGORY) {
                        String categoryName = mActSearch.mFragSearchMain.mCategorySelected.getName();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Opens a product list for the group's tag id and name.
                gotoProductListFrag(groupDbModel);
            }

            @Override
            public void onCategoryMenuClicked() {
            }

            @Override
            public void onProductClicked(ProductDbModel productDbModel) {
                mActSearch.openProductDetail(productDbModel);
            }
        });

        mGroupLvProduct.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {

            @Override
            public boolean onGroupClick(ExpandableListView parent, View v,
                                        int groupPosition, long id) {
                // Returning true consumes group taps, so the user cannot collapse a group;
                // together with the expandGroup loops, every group stays open.
                return true;
            }
        });
        refreshProductListView();
    }

    public void refreshProductListView() {
        try {
            // Posts to the UI thread so callers on any thread can use this method. If mActivity is
            // null, the exception is caught and nothing happens.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        reloadSomethingWhenResume();
                        mAdapterProductGroupByCategory.notifyDataSetChanged();
                        int count = mAdapterProductGroupByCategory.getGroupCount();
                        // Groups added by a data change start out collapsed, so every group is
                        // expanded again after each notify.
                        for (int position = 0; position < count; position++)
                            mGroupLvProduct.expandGroup(position);
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    private void gotoProductListFrag(ProductGroupDbModel groupDbModel) {
        if (groupDbModel != null) {
            try {
                // A group whose tag is null throws here; the exception is caught and no screen is
                // opened.
                mFragProductListSearch = FragProductListSearch.newInstance(groupDbModel.getTag().getId(),
                        groupDbModel.getTag().getName(), null, "", true);
                mActSearch.startFragmentProductList(mFragProductListSearch);
            } catch (Exception e) {

            }
        }
    }

    private AbsListView.LayoutParams createListViewLayoutParams(View view) {
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        return new AbsListView.LayoutParams(layoutParams.width, layoutParams.height);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        try {
            // Requests are cancelled first. Clearing mFragSearchResult stops the activity from
            // calling back into this destroyed fragment.
            cancelAllBackgroundApi();
            if (mActivity instanceof ActSearch) {
                ((ActSearch) mActivity).updateState(ActSearch.State.SEARCH_MAIN);
                mActSearch.mFragSearchResult = null;
            }
        } catch (Exception e) {
        }

    }

    public enum MainState {
        NORMAL,
        LOADING_FIRST_PRODUCT,
        LOADING_MORE_PRODUCT
    }

    public enum SearchBy {
        KEY_WORD,
        CATEGORY
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // When MyUtils.handleClickBlock returns true, the click is dropped before the id is
        // dispatched.
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.action_back:
                onBackPressed();
                break;
            case R.id.activity_search_btn_cancel:
                mActivity.onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * The first load shows only the progress bar. A later page load keeps the list visible. NORMAL
     * also clears the adapter's loading flag.
     */
    private void updateGui() {
        switch (mMainState) {
            case NORMAL:
                mProgressBarProduct.setVisibility(View.GONE);
                mGroupLvProduct.setVisibility(View.VISIBLE);
                mAdapterProductGroupByCategory.setLoading(false);
                break;
            case LOADING_FIRST_PRODUCT:
                mProgressBarProduct.setVisibility(View.VISIBLE);
                mGroupLvProduct.setVisibility(View.GONE);
                break;
            case LOADING_MORE_PRODUCT:
                mProgressBarProduct.setVisibility(View.GONE);
                mGroupLvProduct.setVisibility(View.VISIBLE);
                break;
        }
    }

    public void cancelAllBackgroundApi() {
        // Cancels the one-shot tracking task if it has not finished yet, then the current group
        // request.
        mInitLayoutTask.cancel(true);
        ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
    }

    public void setState(MainState mainState) {
        // The field changes at once, while the views update on the UI thread. If the fragment is
        // detached, getActivity returns null, the exception is caught, and only the field changes.
        this.mMainState = mainState;
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    updateGui();
                }
            });
        } catch (Exception e) {

        }
    }

    public void callApiGetListProductGroup() {
        try {
            // Cancelling the previous request keeps at most one page request pending from this
            // fragment.
            ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
            // The grouping type follows the search mode: keyword searches use the keyword
            // grouping, and every other mode uses the category grouping.
            GetProductsGroupApiRequest.TypeGroup typeGroup = mActSearch.mSearchBy == SearchBy.KEY_WORD ? GetProductsGroupApiRequest.TypeGroup.GROUP_BY_STORE_IN_KEYWORD : GetProductsGroupApiRequest.TypeGroup.GROUP_BY_STORE_IN_CATEGORY;
            mGetProductsGroupApiRequest = new GetProductsGroupApiRequest(typeGroup, makeParamForSearchProduct(),
                    getActivity(), new Response.Listener<ApiRequestBase.MyApiResponse>() {
                @Override
                public void onResponse(ApiRequestBase.MyApiResponse response) {
                    MyLog.d("mGetProductsGroupApiRequest done from UI: response: " + response.data);
                    try {
                        // A reply with null data is ignored, so the list, the page and the
                        // adapter's loading flag stay as they were.
                        if (response.data != null) {
                            ArrayList<ProductGroupDbModel> mListProductGroup = (ArrayList<ProductGroupDbModel>) response.data;
                            loadMoreDone(mListProductGroup);
                        }
                    } catch (Exception e) {

                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    LorvefenTracking.trackServerError(mActivity, Util.getIdUser(),
                            getString(R.string.error_get_products_group), TAG, "callApiGetListProductGroup");
                    // On error, passing null clears the loading flag without adding rows or
                    // advancing the page, so the next load-more asks for the same page again.
                    loadMoreDone(null);
                    MyLog.e("mGetProductsGroupApiRequest error: " + error);
                }
            }, false);
            MyGlobal.getInstance().getRequestQueue().add(mGetProductsGroupApiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Runs on the UI thread and does nothing when the fragment is detached. The page advances only
     * when rows arrive: page 2 returning five groups appends them and sets the page to 3, while an
     * empty reply leaves the page at 2 and only clears the loading flag.
     */
    private void loadMoreDone(final ArrayList<ProductGroupDbModel> newListProduct) {
        try {
            if (getActivity() != null) {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (newListProduct != null && newListProduct.size() > 0) {
                            mActSearch.mListProductGroupDbModels.addAll(newListProduct);
                            mGetProductParamModel.page += 1;
                        }
                        mAdapterProductGroupByCategory.setLoading(false);
                        mAdapterProductGroupByCategory.notifyDataSetChanged();
                        int count = mAdapterProductGroupByCategory.getGroupCount();
                        for (int position = 0; position < count; position++)
                            mGroupLvProduct.expandGroup(position);
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A new parameter object starts at page 2, and later calls keep whatever page loadMoreDone
     * reached. Each call overwrites only the category or only the keyword, depending on the
     * current mode, so the other field keeps any earlier value.
     */
    private GetProductParamModel makeParamForSearchProduct() {
        try {
            if (mGetProductParamModel == null) {
                mGetProductParamModel = new GetProductParamModel();
                mGetProductParamModel.page = 2;
            }
            if (getActivity() instanceof ActSearch) {
                if (mActSearch.mSearchBy == SearchBy.CATEGORY) {
                    mGetProductParamModel.category = mActSearch.mCategory.getCategoryId();
                } else {
                    mGetProductParamModel.keyword = mActSearch.mKeyword;
                }
            }
        } catch (Exception e) {

        }
        return mGetProductParamModel;
    }

    private void loadMoreGroupProduct() {
        try {
            // A request is sent only while the host activity is an ActSearch.
            if (getActivity() instanceof ActSearch) {
                callApiGetListProductGroup();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
