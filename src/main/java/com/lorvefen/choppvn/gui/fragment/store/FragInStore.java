/*
 * Shows the product groups of the selected company in a RecyclerView and keeps that list in step
 * with a per-company cache held by the main activity. On the first onResume, a one-shot AsyncTask
 * runs loadCompanySelectedInfo on the main thread. That method picks a default company if none is
 * set, then fills the shared list from the cache or, when the cache gives nothing, requests the
 * groups from the server. A successful response appends a header row and the groups to the same
 * list, writes the list back to the activity's cache and bumps the page counter. mMainState
 * decides list visibility in updateGui, and a tap on a group is passed to the parent
 * FragTabStores.
 */
package com.lorvefen.choppvn.gui.fragment.store;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.ApiCaller;
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.GetProductsGroupApiRequest;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.ExtraDefine;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.gui.activity.ActCategoriesMenu;
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterProductGroupList;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.ProductGroupDbModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.TimerListener;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Owns the list that the adapter displays, the request in flight and a minute timer, and releases
 * the request, the init task and the timer in onDestroy.
 */
@Deprecated
public class FragInStore extends FragMainBase implements TimerListener.OnSystemTimePassedListener {
    /**
     * Passed as the screen name when a server error is tracked in callApiGetListProductGroup.
     */
    protected final static String TAG = FragInStore.class.getSimpleName();

    /**
     * Set by ButterKnife.bind in onCreateView, so it must not be used before that call.
     */
    @BindView(R.id.group_lv_product)
    RecyclerView mGroupLvProduct;

    /**
     * Holds the latest group request so it can be cancelled before a new one starts and when the
     * fragment is destroyed.
     */
    public GetProductsGroupApiRequest mGetProductsGroupApiRequest;
    /**
     * Built over mListProductGroupDbModels itself, so edits to that list appear only after
     * notifyDataSetChanged.
     */
    public AdapterProductGroupList adapterProductGroupListSearch;
    private TimerListener mTimerListener;

    /**
     * LOADING_FIRST_PRODUCT hides the list, LOADING_MORE_PRODUCT keeps it shown, and NORMAL shows
     * it and hides the progress dialog a second later.
     */
    public enum MainState {
        NORMAL, LOADING_FIRST_PRODUCT, LOADING_MORE_PRODUCT
    }

    /**
     * Starts as NORMAL, so the updateGui call in onCreateView shows the list and schedules the
     * dialog to hide.
     */
    private MainState mMainState = MainState.NORMAL;
    /**
     * Only cleared and refilled, never reassigned, because the adapter keeps a reference to this
     * instance.
     */
    private ArrayList<ProductGroupDbModel> mListProductGroupDbModels = new ArrayList<>();

    /**
     * All of the work happens in onPreExecute, which runs on the thread that calls execute, here
     * the main thread; doInBackground does nothing. An AsyncTask can run only once, which is why
     * onResume checks for PENDING.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {
        @Override
        protected void onPreExecute() {
            loadCompanySelectedInfo();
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

    /**
     * The arguments bundle is empty; the fragment reads its state from the main activity, not from
     * arguments.
     */
    public static FragInStore newInstance() {
        FragInStore fragment = new FragInStore();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding has to come before initView, because initView sets up mGroupLvProduct.
        final View rootView = inflater.inflate(R.layout.fragment_main_home, container, false);
        ButterKnife.bind(this, rootView);
        initView(rootView);
        updateGui();
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The timer is created here, replacing any earlier one, and destroyed in onDestroy.
        // passedAMinute is empty, so the ticks have no effect.
        if (mTimerListener != null)
            mTimerListener.destroy();
        mTimerListener = new TimerListener(this.getContext(), this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only on the first resume, because the task leaves PENDING once it starts.
        // updateActionBar comes after it so the title shows the company that
        // loadCompanySelectedInfo may just have chosen as the default.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
            updateActionBar();
        }
    }

    @Override
    public boolean updateActionBar() {
        // Returns true whenever an activity is found, even without a company to use as the title.
        // A missing activity, or any exception, falls back to the base implementation.
        try {
            mActMain = getActMain();
            if (mActMain != null) {
                mActMain.updateActionBarState(ExtraDefine.MainTabToolBarState.NO_NAVIGATION_BAR);
                CompanyDbModel companyDbModel = mActMain.getMCompanySelectedModel();
                if (companyDbModel != null)
                    mActMain.updateActionBarTitle(mActMain.getMCompanySelectedModel().getName());
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return super.updateActionBar();
    }

    private void initView(View rootView) {
        initListViewGroupProduct();
    }

    private void initListViewGroupProduct() {
        adapterProductGroupListSearch = new AdapterProductGroupList(this.mActMain, this, mListProductGroupDbModels);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mGroupLvProduct.setLayoutManager(layoutManager);
        mGroupLvProduct.setAdapter(adapterProductGroupListSearch);

        // Keeps the RecyclerView from taking part in nested scrolling with its parent.
        mGroupLvProduct.setNestedScrollingEnabled(false);
    }

    public void goToProductListFrag(ProductGroupDbModel productGroupDbModel) {
        // A null group does nothing. The product list opens only when the parent is a
        // FragTabStores, using the company name and its first store id. Exceptions, such as having
        // no selected company, are printed and dropped.
        if (productGroupDbModel != null) {
            try {
                Fragment parentFragment = getParentFragment();
                if (parentFragment != null && parentFragment instanceof FragTabStores) {
                    FragTabStores fragTabStores = ((FragTabStores) parentFragment);
                    fragTabStores.openProductList(mActMain.getMCompanySelectedModel().getName(), mActMain.getMCompanySelectedModel().getFirstStoreId(), productGroupDbModel);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the request and the init task here keeps their callbacks from acting after
        // the fragment is gone.
        cancelAllBackgroundApi();
        mInitLayoutTask.cancel(true);
        if (mTimerListener != null)
            mTimerListener.destroy();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        // handleClickBlock returning true consumes the click before the switch. Only the back
        // action is handled.
        if (MyUtils.handleClickBlock(view)) {
            return;
        }
        int id = view.getId();
        switch (id) {
            case R.id.action_back:
                onBackPressed();
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void updateGui() {
        try {
            switch (mMainState) {
                case LOADING_FIRST_PRODUCT:
                    mGroupLvProduct.setVisibility(View.GONE);
                    break;
                case LOADING_MORE_PRODUCT:
                    mGroupLvProduct.setVisibility(View.VISIBLE);
                    break;
                default:
                    mGroupLvProduct.setVisibility(View.VISIBLE);
                    // The Handler is created on the calling thread; setState and onCreateView both
                    // call updateGui on the main thread.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressDialog();
                        }
                    }, 1000);
                    break;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void cancelAllBackgroundApi() {
        ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
    }

    public void refreshProductListView(final boolean isScrollToTop) {
        try {
            // getActivity() is null once the fragment is detached, and the resulting exception is
            // caught here, so nothing refreshes.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        adapterProductGroupListSearch.notifyDataSetChanged();

                        if (isScrollToTop) {
                            // The scroll is posted 300 ms later, after the notify call has been
                            // handled. It re-checks the view because the fragment may have lost it
                            // by then.
                            mGroupLvProduct.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        if (mGroupLvProduct != null)
                                            mGroupLvProduct.smoothScrollToPosition(0);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }, 300);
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

    public void setState(final MainState state) {
        // The field changes right away on the calling thread, while the view update is posted to
        // the UI thread.
        mMainState = state;

        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        updateGui();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void callApiGetListProductGroup(final MainState state) {
        // Cancels any earlier request first, so only one group request is active at a time.
        ApiCaller.cancelApiRequest(mGetProductsGroupApiRequest);
        setState(state);
        mGetProductsGroupApiRequest = new GetProductsGroupApiRequest(
                GetProductsGroupApiRequest.TypeGroup.GROUP_BY_CATEGORY,
                getActMain().getSelectedStoreProductParamModel(),
                getActivity(),
                new Response.Listener<ApiRequestBase.MyApiResponse>() {
                    @Override
                    public void onResponse(ApiRequestBase.MyApiResponse myApiResponse) {
                        MyLog.d("mGetProductsGroupApiRequest done from UI: response: " + myApiResponse.data);

                        // The state returns to NORMAL before the data is checked, so even an empty
                        // response ends the loading state.
                        setState(FragInStore.MainState.NORMAL);

                        try {
                            if (myApiResponse.data != null) {
                                final ArrayList<ProductGroupDbModel> newListProduct = (ArrayList<ProductGroupDbModel>) myApiResponse.data;
                                if (newListProduct != null && newListProduct.size() > 0) {
                                    try {
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                try {
                                                    LorvefenTracking.trackViewItemList(FragInStore.this.getContext(), null);
                                                    // Each non-empty response appends a header row
                                                    // followed by the groups; the list is not cleared
                                                    // here, because loadCompanySelectedInfo clears it
                                                    // before a first load.
                                                    ProductGroupDbModel header = new ProductGroupDbModel();
                                                    header.setHeaderId(1234321);
                                                    mListProductGroupDbModels.add(header);
                                                    mListProductGroupDbModels.addAll(newListProduct);
                                                    adapterProductGroupListSearch.notifyDataSetChanged();

                                                    // Writes the merged list back to the activity's
                                                    // cache, so a later loadCacheProductGroupData for
                                                    // this company finds it and skips the request.
                                                    getActMain().updateCacheListProductGroup(mListProductGroupDbModels);

                                                    getActMain().getSelectedStoreProductParamModel().page++;
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }
                                        });
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }

                        // Runs on both success and empty data, and the error path does the same.
                        // It scrolls to the top only when this call was the first load.
                        refreshProductListView(state == MainState.LOADING_FIRST_PRODUCT);
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        // Reports the failure with the user id and this screen's tag; the list
                        // keeps whatever it already held.
                        LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), getString(R.string.error_get_products_group), TAG, "callApiGetListProductGroup");

                        setState(FragInStore.MainState.NORMAL);
                        MyLog.e("mGetProductsGroupApiRequest error: " + volleyError);

                        refreshProductListView(state == MainState.LOADING_FIRST_PRODUCT);
                    }
                }, true);
        // Nothing is sent until the global Volley queue dispatches the request; Volley delivers
        // the listeners on the main thread.
        MyGlobal.getInstance().getRequestQueue().add(mGetProductsGroupApiRequest);
    }

    private void loadCompanySelectedInfo() {
        try {
            // When no company is chosen yet, the first company in the global list becomes the
            // default at index 0. An empty list throws here, and the exception is logged, so
            // nothing loads.
            if (mActMain.getMCompanySelectedModel() == null) {
                mActMain.setMCompanySelectedIndex(0);
                mActMain.setMCompanySelectedModel(MyGlobal.getInstance().getListCompany().get(0));
            }

            mListProductGroupDbModels.clear();
            // A count of zero, whether from no cache, an index out of range, an empty cache or an
            // error, starts a server load in the LOADING_FIRST_PRODUCT state.
            int numCache = loadCacheProductGroupData();
            if (numCache <= 0) {
                callApiGetListProductGroup(FragInStore.MainState.LOADING_FIRST_PRODUCT);
            }

            // Publishes the selected company to the global singleton after the load has been
            // started.
            MyGlobal.getInstance().setSelectedCompany(mActMain.getMCompanySelectedModel());
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("loadCompanyInfo error: " + e);
        }
    }

    private int loadCacheProductGroupData() {
        // With no selected company, it rebuilds the activity's cache structure and reports nothing
        // loaded.
        if (mActMain.getMCompanySelectedModel() == null) {
            // re-init
            mActMain.createListCacheProductGroupByStores();
            return 0;
        }

        try {
            // The cache is indexed by company index; for example, index 2 with only 2 cached
            // entries fails this test and returns 0.
            if (mActMain.getMCompanySelectedIndex() >= 0
                    && mActMain.getMCompanySelectedIndex() < mActMain.getMCacheListProductGroup().size()) {
                ArrayList<ProductGroupDbModel> listCache = mActMain.getMCacheListProductGroup().get(mActMain.getMCompanySelectedIndex());

                if (listCache != null && listCache.size() > 0) {
                    mListProductGroupDbModels.clear();
                    mListProductGroupDbModels.addAll(listCache);

                    if (mListProductGroupDbModels.size() > 0) {
                        // Copies cart quantities onto the cached products so their rows show what
                        // is already in the cart.
                        List<CartItemModel> listCartItem = CartItemDao.getAll();
                        for (int i = 0, n = mListProductGroupDbModels.size(); i < n; i++) {
                            ArrayList<ProductDbModel> listProduct = mListProductGroupDbModels.get(i).getProducts();
                            if (listProduct.size() > 0) {
                                for (int j = 0, k = listProduct.size(); j < k; j++) {
                                    ProductDbModel productDbModel = listProduct.get(j);
                                    if (listCartItem.size() > 0) {
                                        // ArrayList.indexOf calls productDbModel.equals on each
                                        // cart item, so the match depends on how ProductDbModel
                                        // defines equals.
                                        final int index = listCartItem.indexOf(productDbModel);
                                        if (index >= 0) {
                                            productDbModel.setQuantityFromCart(listCartItem.get(index).getQuantity());
                                        }
                                    }
                                }
                            }
                        }
                    }

                    try {
                        refreshProductListView(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // The returned count includes any header rows stored in the cache.
                    return mListProductGroupDbModels.size();
                } else
                    return 0;
            } else
                return 0;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public void onCartItemChanged(Intent data) {
        super.onCartItemChanged(data);
        // call result of add 2 cart, remove and get number items in cart
        try {
            // The extras are tested in order and only the first key present is handled. The
            // quantity branch updates the product that the activity last recorded as selected.
            if (data.hasExtra("EXTRA_PRODUCT_QUANTITY")) {
                try {
                    double quantity = data.getDoubleExtra("EXTRA_PRODUCT_QUANTITY", 0);
                    if (getActMain().mLastProductSelected != null) {
                        getActMain().mLastProductSelected.setQuantityFromCart(quantity);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (data.hasExtra("EXTRA_IS_FROM_ORDER_SUCCESS")) {
                try {
                    data.getBooleanExtra("EXTRA_IS_FROM_ORDER_SUCCESS", false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (data.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED")) {
                try {
                    HashMap<String, Integer> listProductId = (HashMap<String, Integer>) data.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED");
                    if (listProductId != null) {
                        listProductId.size();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            MyLog.e("parseDataOnAddToCart result error: " + ex);
        }
    }

    @Override
    public void passedAMinute() {
    }

    public void reloadViewByStore(CompanyDbModel companyModel) {
        try {
            if (companyModel != null) {
                // Does nothing when the chosen company has the same alias as the current one. With
                // no current company, the null access is caught and nothing reloads.
                if (!getActMain().getMCompanySelectedModel().getAlias().equals(companyModel.getAlias())) {
                    // The selection must be saved before loadCompanySelectedInfo, which reads the
                    // selected index and model from the activity.
                    mActMain.saveSelectedStoreInfo(companyModel.getIndexInList(), companyModel);
                    loadCompanySelectedInfo();

                    // refresh
                    try {
                        refreshProductListView(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    // Updates the title to the new company's name once the list has been reloaded.
                    updateActionBar();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is the index of the matching group, since the list has one row per group. If
     * the alias is not found, nothing scrolls.
     */
    public void scrollListToAGroupPosition(String aliasCategory) {
        // For example, an alias on the third entry gives position 2. A group whose tag or id is
        // null throws, and the catch ends the search without scrolling.
        try {
            int position = 0;
            boolean isFound = false;
            for (ProductGroupDbModel productGroup : mListProductGroupDbModels) {
                if (productGroup.getTag().getId().equals(aliasCategory)) {
                    isFound = true;
                    break;
                }

                position++;
            }

            if (isFound) {
                if (mGroupLvProduct != null)
                    mGroupLvProduct.smoothScrollToPosition(position);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    public void onCategoryMenuClicked() {
        // Passes the selected company's name, first store id, category aliases and index. With no
        // selected company this throws, because nothing catches it here.
        Intent intent = new Intent(getContext(), ActCategoriesMenu.class);
        final CompanyDbModel company = mActMain.getMCompanySelectedModel();
        ArrayList<String> categories = company.getCategoriesAlias();
        int companyIndex = company.getIndexInList();
        String nameCompany = company.getName();
        String storeId = company.getFirstStoreId();
        intent.putExtra("STORE_NAME", nameCompany);
        intent.putExtra("STORE_ID", storeId);
        intent.putExtra("CATEGORY_ALIAS", categories);
        intent.putExtra("COMPANY_INDEX", companyIndex);
        // The request code is started on the activity, so the result arrives in the activity's
        // onActivityResult, not in this fragment's.
        getActMain().startActivityForResult(intent, 301);
    }
}
