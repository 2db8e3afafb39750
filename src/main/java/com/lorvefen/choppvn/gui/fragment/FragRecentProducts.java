/*
 * Shows a two-column grid of products and fills it from two sources: the cart items of the first
 * locally stored order, and the favorite-product list held by MyGlobal. On the first resume a
 * one-shot background task reads the stored orders off the main thread and passes the resulting
 * products to the adapter in onPostExecute. Every resume, and every "FAVORITE_DONE" broadcast
 * received between attach and detach, replaces the adapter's list with the MyGlobal favorites.
 * Pull-to-refresh checks the stored login state. Cart changes push the current cart rows into the
 * adapter, and a tapped item opens its detail screen through ActBase.
 */
package com.lorvefen.choppvn.gui.fragment;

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
import com.lorvefen.choppvn.database.OrderLocalDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActBase;
import com.lorvefen.choppvn.gui.adapter.AdapterProductListRecycle;
import com.lorvefen.choppvn.gui.fragment.account.FragFavoriteProductList;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyErrorHandle;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class FragRecentProducts extends FragMainBase implements SwipeRefreshLayout.OnRefreshListener {
    private static final String TAG = FragFavoriteProductList.class.getSimpleName();


    /**
     * Created in initProductListView and shared by the receiver, the background task and the cart
     * handler. It stays null until onCreateView has run, and those callers catch the resulting
     * exception.
     */
    public AdapterProductListRecycle mAdapterProductListRecycle;

    @BindView(R.id.recycler_view_list_product)
    RecyclerView mRecycleViewProduct;

    @BindView(R.id.layout_root_frag)
    ViewGroup mLayoutRootFrag;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    /**
     * Read again from UserProfileDao on each pull-to-refresh.
     */
    private UserProfileModel userProfileModel;
    /**
     * Holds the request most recently queued by callApiFavoriteProduct.
     */
    private PostFavoriteApiRequest mPostFavoriteApiRequest;

    /**
     * LOADING_FIRST turns the refresh spinner on, and any other state turns it off (see
     * updateGui).
     */
    enum MainState {NORMAL, LOADING_FIRST}

    /**
     * Registered in onAttach and unregistered in onDetach, so it only reloads the list while the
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

    /**
     * An empty Bundle is still set, so getArguments returns non-null for this fragment.
     */
    public static FragRecentProducts newInstance() {
        FragRecentProducts fragFavoriteProductList = new FragRecentProducts();

        Bundle args = new Bundle();

        fragFavoriteProductList.setArguments(args);
        return fragFavoriteProductList;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // The same receiver instance must be passed to unregisterReceiver in onDetach. If
            // registration fails, the exception is caught here, and the later unregister call
            // throws an IllegalArgumentException that is also caught.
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_product_list, container,
                false);
        // Binding must come before initView, which uses the bound swipe layout and recycler view.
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

        // An AsyncTask can run only once, so the PENDING check limits it to the first resume. The
        // thread-pool executor lets it run alongside other tasks instead of waiting in the serial
        // queue.
        if (mInitLayoutTask.getStatus() == AsyncTask.Status.PENDING) {
            mInitLayoutTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
        }

        updateActionBar();
        // Runs immediately on the main thread, before the task's onPostExecute. On the first
        // resume the order products therefore replace the favorites set here, until the next
        // reload.
        reloadDataForListView();
    }

    @Override
    public boolean updateActionBar() {
        return super.updateActionBar();
    }

    private void initView(final View view) {
        mSwipeRefreshLayout.setOnRefreshListener(this);
        ReuseCodeUtils.setRefreshColor(mSwipeRefreshLayout);

        initProductListView();
    }

    /**
     * Copies the width and height from the view's current layout params into list-view params. It
     * throws if the view has no layout params yet.
     */
    private AbsListView.LayoutParams createListViewLayoutParams(
            View footerView) {

        ViewGroup.LayoutParams params = footerView.getLayoutParams();

        return new AbsListView.LayoutParams(params.width, params.height);
    }

    /**
     * Posts to the UI thread so it can be called from any thread. If the fragment has no activity,
     * the NullPointerException is caught and the spinner is left as it is.
     */
    private void updateGui(final MainState state) {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        switch (state) {
                            case LOADING_FIRST: {
                                mSwipeRefreshLayout.setRefreshing(true);
                                break;
                            }
                            default:
                                mSwipeRefreshLayout.setRefreshing(false);
                                break;
                        }
                    } catch(Exception ex) {
                        ex.printStackTrace();
                    }
                }
            });
        } catch(Exception ex) {
            ex.printStackTrace();
        }
    }

    private void initProductListView() {
        // Two columns per row.
        mRecycleViewProduct.setLayoutManager(new GridLayoutManager(mActivity, 2));
        // Starts with no list; setListProduct fills it later.
        mAdapterProductListRecycle = new AdapterProductListRecycle(mActivity, null, mRecycleViewProduct);
        mRecycleViewProduct.setAdapter(mAdapterProductListRecycle);
        // Load-more is switched off, and the listener below only logs.
        mAdapterProductListRecycle.setLoadMoreEnable(false);
        mAdapterProductListRecycle.setOnLoadMoreListener(new AdapterProductListRecycle.OnLoadMoreListener() {
            @Override
            public void onLoadMore() {

                MyLog.d("On load more: ");
            }
        });
        mAdapterProductListRecycle.setOnProductItemClickListener(new AdapterProductListRecycle.OnProductItemClickListener() {
            @Override
            public void onProductItemClick(ProductDbModel product, int position) {
                if(product!=null) {
                    try {
                        // If the stored last-gift id matches the tapped product, the product is
                        // tagged as type "gift" before it is opened. For example, a stored id "A"
                        // and a tapped id "A" set the type, while a tapped id "B" leaves it
                        // unchanged; a null or empty stored id never matches.
                        String productId = TempDataDao.getLastGiftProductId();
                        if(!TextUtils.isEmpty(productId) && productId.equals(product.getProductId())) {
                            product.setType("gift");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Requires the host to be an ActBase. Any exception, including a failed cast,
                    // is swallowed, and no screen opens.
                    try {
                        ((ActBase) getActivity()).openProductDetailFromFavorite(product);
                    } catch (Exception e) {
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);

        // A click that handleClickBlock rejects is dropped. Every id falls to the empty default,
        // so only the base class reacts to clicks.
        if (MyUtils.handleClickBlock(view)) {
            return;
        }

        switch (view.getId()) {
            default:
                break;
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


    /**
     * Called by the SwipeRefreshLayout when the user pulls down.
     */
    @Override
    public void onRefresh() {
        try {
            callGetFavoriteProductsApi();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A missing or logged-out profile turns the spinner off and returns. A logged-in profile leads
     * to no further action in this method.
     */
    private void callGetFavoriteProductsApi() {
        try {
            userProfileModel = UserProfileDao.getUserProfile();
            if (userProfileModel == null || !userProfileModel.isLoggedIn()) {

                updateGui(MainState.NORMAL);
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reloadDataForListView() {
        try {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Replaces the whole adapter list with the current MyGlobal favorites,
                        // then records a view-item-list event with a null second argument.
                        mAdapterProductListRecycle.setListProduct(MyGlobal.getInstance().getListFavoriteProduct());
                        LorvefenTracking.trackViewItemList(getContext(), null);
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
     * Reloads every cart row from CartItemDao and hands the rows to the adapter. Failures are
     * printed and logged, and the list is left unchanged.
     */
    @Override
    public void onCartItemChanged(Intent data) {
        super.onCartItemChanged(data);
        try {
            List<CartItemModel> cartItemModels = CartItemDao.getAll();
            mAdapterProductListRecycle.reloadListWhenCartUpdated(cartItemModels);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("parseDataOnAddToCart result error: " + e);
        }
    }

    /**
     * Shows the message in a one-button confirm dialog on the UI thread, with no listener
     * attached.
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
     * One-shot task whose product list is created by the instance initializer. If reading the
     * orders fails, for example when the order list is empty and get(0) throws, the list stays
     * empty and onPostExecute sets an empty grid. A first order holding three cart items yields
     * three products.
     */
    private AsyncTask<Void, Void, Void> mInitLayoutTask = new AsyncTask<Void, Void, Void>() {
        ArrayList<ProductDbModel> products;

        {
            products = new ArrayList<>();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                List<OrderBaseModel> orderBaseModelList = OrderLocalDao.getListOrder();
                // Only the first entry of the stored order list is used.
                OrderBaseModel baseModel = orderBaseModelList.get(0);

                for (CartItemModel cartItemModel : baseModel.getCart()) {
                    products.add(new ProductDbModel(cartItemModel));
                }

            } catch (Exception ex) {
            }

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            try {
                mAdapterProductListRecycle.setListProduct(products);
                // Marks loading finished after the new list is in place.
                mAdapterProductListRecycle.setLoaded();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    };

    /**
     * Builds a favorite request from the action string and product and adds it to the global
     * Volley queue. Success is ignored, while errors are tracked and passed to MyErrorHandle.
     */
    public void callApiFavoriteProduct(String action, ProductDbModel model) {
        try {
            mPostFavoriteApiRequest = new PostFavoriteApiRequest(action, model,
                    mActivity, new Response.Listener<ApiRequestBase.MyApiResponse>() {
                @Override
                public void onResponse(ApiRequestBase.MyApiResponse response) {
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Reports the failure with the user id, the favorite-error message, the TAG
                    // value and the method name.
                    LorvefenTracking.trackServerError(mActivity, Util.getIdUser(),mActivity.getString(R.string.error_post_favorite), TAG, "callApiFavoriteProduct");

                    MyErrorHandle.handleVolleyError(error, mActivity);
                }
            });
            MyGlobal.getInstance().getRequestQueue().add(mPostFavoriteApiRequest);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
