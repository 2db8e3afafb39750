/*
 * Shows the user's favorite products in a two-column grid, filled from MyGlobal's in-memory
 * favorite list rather than a request made here. A one-shot AsyncTask fills the adapter on the
 * first resume, and the list is reloaded on every resume and whenever a FAVORITE_DONE broadcast
 * arrives between onAttach and onDetach. Tapping an item marks the last gift product as a gift and
 * hands it to ActBase. Cart changes re-sync the adapter from CartItemDao, and pull-to-refresh only
 * stops the spinner for logged-out users.
 */
package com.lorvefen.choppvn.gui.fragment.account;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.lorvefen.choppvn.api.ApiRequestBase;
import com.lorvefen.choppvn.api.PostFavoriteApiRequest;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.CartItemDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.adapter.AdapterProductListRecycle;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.List;

@Deprecated
public class FragFavoriteProductList extends FragMainBase implements SwipeRefreshLayout.OnRefreshListener {

    private static final String TAG = FragFavoriteProductList.class.getSimpleName();
    @BindView(R.id.layout_root_frag)
    ViewGroup mLayoutRootFrag;
    @BindView(R.id.recycler_view_list_product)
    RecyclerView mRecycleViewProduct;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * Built in initProductListView during onCreateView, so it is null before the view exists. The
     * receiver and resume paths rely on it.
     */
    public AdapterProductListRecycle mAdapterProductListRecycle;

    /**
     * Holds only the most recently created favorite request; each call to callApiFavoriteProduct
     * replaces it.
     */
    private PostFavoriteApiRequest mPostFavoriteApiRequest;
    private UserProfileModel userProfileModel;

    public static FragFavoriteProductList newInstance() {
        FragFavoriteProductList fragment = new FragFavoriteProductList();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    private void parseIntent() {
        try {
            Bundle args = getArguments();
        } catch (Exception e) {
        }
    }

    /**
     * Reloads the list whenever a "com.lorvefen.choppvn.FAVORITE_DONE" broadcast arrives while the
     * fragment is attached.
     */
    BroadcastReceiver mFavoriteReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            MyLog.d("onReceive favorite done");
            try {
                reloadDataForListView();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // Registered on the host activity, and onDetach unregisters it from the same activity.
            // A failure in either call is only logged.
            getActivity().registerReceiver(mFavoriteReceiver, new IntentFilter("com.lorvefen.choppvn.FAVORITE_DONE"));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();

        try {
            getActivity().unregisterReceiver(mFavoriteReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container, false);
        // Binding must come first because initView uses the bound swipe layout and recycler view.
        ButterKnife.bind(this, view);
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // mInitLayoutTask is created once with the instance, so only the first resume executes it.
        // Later resumes depend on reloadDataForListView below.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        updateActionBar();
        // Re-reads MyGlobal's favorite list on every resume, picking up changes made while another
        // screen was shown.
        reloadDataForListView();
    }

    @Override
    public boolean updateActionBar() {
        return super.updateActionBar();
    }

    private void initView(View view) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ReuseCodeUtils.setRefreshColor(mSwipeRefreshLayout);

        initProductListView();
    }

    /**
     * updateGui maps LOADING_FIRST to a visible refresh spinner and every other state to a hidden
     * one.
     */
    public enum MainState {
        NORMAL, LOADING_FIRST
    }

    /**
     * Copies only the width and height. The view must already have layout params, or lp.width
     * throws.
     */
    private AbsListView.LayoutParams createListViewLayoutParams(View view) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        return new AbsListView.LayoutParams(lp.width, lp.height);
    }

    /**
     * Posts to the UI thread, so it may be called from any thread. A null activity throws in the
     * outer try and is only logged.
     */
    private void updateGui(final MainState state) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        switch (state) {
                            case LOADING_FIRST:

                                mSwipeRefreshLayout.setRefreshing(true);
                                break;
                            default:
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

        // Two columns per row. The adapter starts with a null list until the init task or a reload
        // supplies one.
        mRecycleViewProduct.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mAdapterProductListRecycle = new AdapterProductListRecycle(mActivity, null, mRecycleViewProduct);
        mRecycleViewProduct.setAdapter(mAdapterProductListRecycle);
        // Load-more is turned off, and its listener below only logs.
        mAdapterProductListRecycle.setLoadMoreEnable(false);
        // set on load more listener
        mAdapterProductListRecycle.setOnLoadMoreListener(new AdapterProductListRecycle.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                MyLog.d("On load more: ");

            }
        });

        // set item click listener
        mAdapterProductListRecycle.setOnProductItemClickListener(new AdapterProductListRecycle.OnProductItemClickListener() {
            @Override
            public void onProductItemClick(ProductDbModel item, final int productPosition) {
                if (item != null) {
                    try {
                        // Mutates the tapped item in place before opening it. The type becomes
                        // "gift" only when the stored last gift id is non-empty and equals the
                        // item's product id.
                        String giftProductId = TempDataDao.getLastGiftProductId();
                        if (!TextUtils.isEmpty(giftProductId) && giftProductId.equals(item.getProductId())) {
                            item.setType("gift");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    try {
                        // A host that is not an ActBase, or a null activity, throws here and is
                        // dropped silently, so the tap has no effect.
                        ActBase actBase = (ActBase) getActivity();
                        actBase.openProductDetailFromFavorite(item);
                    } catch (Exception e) {
                    }

                }
            }
        });
    }

    /**
     * Initialised as a field, so there is exactly one task per fragment instance. Since an
     * AsyncTask runs once, this initial fill happens at most once.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {
        @Override
        protected void onPreExecute() {
            try {
                parseIntent();
            } catch (Exception e) {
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
                // onPostExecute runs on the main thread, so the adapter is updated directly.
                // setLoaded then clears the adapter's loading state.
                mAdapterProductListRecycle.setListProduct(MyGlobal.getInstance().getListFavoriteProduct());
                mAdapterProductListRecycle.setLoaded();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        final int id = v.getId();
        switch (id) {
            default: {
                break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void cancelAllBgWorking() {
        super.cancelAllBgWorking();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onRefresh() {

        try {
            // Pull-to-refresh goes only through callGetFavoriteProductsApi, which clears the
            // spinner only in the logged-out branch.
            callGetFavoriteProductsApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void callGetFavoriteProductsApi() {
        try {
            // A null profile counts as logged out. The profile is also kept in userProfileModel.
            userProfileModel = UserProfileDao.getUserProfile();
            boolean isLoggedIn = userProfileModel != null && userProfileModel.isLoggedIn();

            if (!isLoggedIn) {
                updateGui(MainState.NORMAL);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Goes through runOnUiThread so it can be called from the receiver or onResume alike. It reads
     * the global list afresh each time instead of caching it.
     */
    private void reloadDataForListView() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        mAdapterProductListRecycle.setListProduct(MyGlobal.getInstance().getListFavoriteProduct());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCartItemChanged(Intent intent) {
        super.onCartItemChanged(intent);
        try {
            // Loads the whole cart from the database on each change and hands it to the adapter to
            // refresh its rows.
            List<CartItemModel> mListcart = CartItemDao.getAll();
            mAdapterProductListRecycle.reloadListWhenCartUpdated(mListcart);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("parseDataOnAddToCart result error: " + e);
        }
    }

    /**
     * Shows a one-button confirm dialog with a null listener, posted to the UI thread through
     * mActivity.
     */
    private void showHaveRemovedUnpublishedMessage(final String message) {
        try {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MyDialogUtils.showConfirmMessageOneButton(mActivity, message, null);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts a favourite change through the shared Volley queue. Success needs no handling. On
     * failure the error is tracked, then shown via MyErrorHandle. The error text is read through
     * mActivity, so the callback also works after the fragment is detached.
     */
    public void callApiFavoriteProduct(String option_id, final ProductDbModel productDbModel) {
        try {
            // The request takes mActivity directly, and an empty response listener means success
            // changes nothing on screen.
            mPostFavoriteApiRequest = new PostFavoriteApiRequest(option_id, productDbModel, mActivity,
                    new Response.Listener<ApiRequestBase.MyApiResponse>() {
                        @Override
                        public void onResponse(ApiRequestBase.MyApiResponse response) {

                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                            LorvefenTracking.trackServerError(mActivity, Util.getIdUser(), mActivity.getString(R.string.error_post_favorite), TAG, "callApiFavoriteProduct");

                            MyErrorHandle.handleVolleyError(error, mActivity);
                        }
                    });
            // Only enqueues the request; both listeners run later, when Volley delivers the
            // result.
            MyGlobal.getInstance().getRequestQueue().add(mPostFavoriteApiRequest);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
