/*
 * Shows the signed-in user's past orders in a swipe-to-refresh list, loaded first from the local
 * store and then from the server. On the first resume a one-shot background task reads the stored
 * orders and passes them to updateListOrder, then starts the spinner and calls the API; every
 * resume and every swipe also call the API. Each API call cancels the previous request, and both
 * the stored-order loader and the response handler feed updateListOrder. updateListOrder runs on
 * the UI thread, refills the one list the adapter holds and switches the empty view through
 * updateGui. Tapping an order, or calling openOrderDetail with an id, opens the detail screen.
 */
package com.lorvefen.choppvn.gui.fragment.account

import android.content.Context
import android.os.AsyncTask
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.android.volley.Response
import com.android.volley.VolleyError
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.api.GetLastOrderRequest
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.OrderLocalDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.gui.activity.ActMain
import com.lorvefen.choppvn.gui.activity.ActProfile
import com.lorvefen.choppvn.gui.activity.account.LastOrderDetailActivity
import com.lorvefen.choppvn.gui.adapter.AdapterLastOrderListRecycle
import com.lorvefen.choppvn.gui.fragment.FragBase
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

/**
 * Registers itself as the swipe layout's refresh listener, so a pull-down gesture ends up in
 * onRefresh and then in a fresh API call.
 */
class OrderListTabFragment : FragBase(), SwipeRefreshLayout.OnRefreshListener {
    @JvmField
    @BindView(R.id.swipe_refresh_layout)
    var mSwipeLayout: SwipeRefreshLayout? = null

    @JvmField
    @BindView(R.id.fragment_order_empty)
    var mLayoutEmpty: ViewGroup? = null

    @JvmField
    @BindView(R.id.tv_order_empty)
    var mTvOrderEmpty: TextView? = null

    @JvmField
    @BindView(R.id.recycler_view_lv_order)
    var mRecycleLvOrder: RecyclerView? = null
    /**
     * Created once in initRecycleView around mListOrder, so it always draws whatever that list
     * currently holds.
     */
    private var mAdapterOrderListRecycle: AdapterLastOrderListRecycle? = null
    /**
     * Kept so cancelRequest can cancel the request that is still in flight before a new one is
     * queued, or when the fragment is destroyed.
     */
    private var getLastOrderRequest: GetLastOrderRequest? = null
    /**
     * Read when the fragment is constructed; if it is null then, callApiGetLastOrder reads it
     * again right before building a request.
     */
    private var mUserProfile: UserProfileModel? = UserProfileDao.getUserProfile()
    /**
     * Never reassigned; updates clear it and refill it in place, because the adapter keeps this
     * same instance.
     */
    private val mListOrder = ArrayList<OrderBaseModel>()
    private val mLock = Any()
    /**
     * An AsyncTask runs only once, which is why onResume starts it only while its status is still
     * PENDING.
     */
    private val mInitLayoutTask: AsyncTask<Void?, Void?, Void?> =
        object : AsyncTask<Void?, Void?, Void?>() {
            override fun onPreExecute() {
                super.onPreExecute()
            }

            // Runs off the UI thread; updateListOrder moves the actual list and view changes onto
            // the UI thread itself.
            override fun doInBackground(vararg params: Void?): Void? {
                try {
                    val _listOrder = OrderLocalDao.getListOrder()
                    updateListOrder(_listOrder)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return null
            }

            // Runs on the UI thread after the stored orders have been handed over, then shows the
            // spinner and asks the server for the current list.
            override fun onPostExecute(aVoid: Void?) {
                super.onPostExecute(aVoid)
                try {
                    updateGui(State.LOADING_FIRST)
                    callApiGetLastOrder(false, "")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_last_order_list, container, false)
        // Views must be bound before bindComponentViews, which dereferences the bound views with
        // !!.
        ButterKnife.bind(this, view)
        bindComponentViews()
        LorvefenTracking.screenLastOrderList(getContext())
        return view
    }

    override fun onResume() {
        super.onResume()
        // Only the first resume loads stored orders; later resumes skip straight to the refresh
        // below.
        if (mInitLayoutTask.status == AsyncTask.Status.PENDING) {
            mInitLayoutTask.executeOnExecutor(
                AsyncTask.THREAD_POOL_EXECUTOR
            )
        }
        // On the first resume this request is cancelled soon after by the one started in the
        // task's onPostExecute, because callApiGetLastOrder cancels any earlier request.
        this.onRefresh()
    }

    /**
     * [init data]
     */
    private fun initRecycleView() {
        try {
            mAdapterOrderListRecycle = AdapterLastOrderListRecycle(
                activity,
                mListOrder,
                mRecycleLvOrder
            )
            val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
            mRecycleLvOrder!!.layoutManager = layoutManager
            // The dimension is in pixels and is truncated to an Int; for example, 1.5f becomes 1.
            val dividerHeight = resources.getDimension(R.dimen.divide_height_product_list).toInt()
            mRecycleLvOrder!!.addItemDecoration(
                HorizontalDividerItemDecoration.Builder(context)
                    .drawable(R.drawable.shape_divider_gray).size(dividerHeight).build()
            )
            mAdapterOrderListRecycle!!.setOnOrderClickListener(object :
                AdapterLastOrderListRecycle.OnOrderClickListener {
                override fun onOrderClicked(
                    i: Int,
                    clickOrder: OrderBaseModel
                ) {
                    // Returns early when MyUtils.handleClickBlock reports true, so the detail
                    // screen is not started in that case.
                    if (MyUtils.handleClickBlock(null)) return
                    dd.v("order clicked " + clickOrder.orderId)
                    LastOrderDetailActivity.startActivityForResult(requireActivity(), clickOrder)
                }
            })
            mRecycleLvOrder!!.adapter = mAdapterOrderListRecycle
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initSwipeRefreshLayout() {
        mSwipeLayout!!.setOnRefreshListener(this)
        mSwipeLayout!!.isEnabled = true
        ReuseCodeUtils.setRefreshColor(mSwipeLayout)
    }

    /* [/init data] */
    /**
     * [bind View]
     */
    private fun bindComponentViews() {
        try {
            initRecycleView()
            initSwipeRefreshLayout()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* [/bind View] */
    // region API request
    fun callApiGetLastOrder(isOpenOrderDetail: Boolean, orderId: String) {
        // Cancelling first means at most one list request from this fragment is queued at a time,
        // so an older response cannot overwrite a newer one.
        cancelRequest()
        // A null result from isUserLoggedIn counts as logged out, so only the spinner is stopped
        // and no request is made.
        if (UserProfileDao.isUserLoggedIn() != true) {
            mSwipeLayout?.post { mSwipeLayout?.isRefreshing = false }
            return
        }

        if (mUserProfile == null) {
            mUserProfile = UserProfileDao.getUserProfile()
        }
        getLastOrderRequest = GetLastOrderRequest(super.getContext(),
            mUserProfile?.lorvefenId,
            object : Response.Listener<ApiRequestBase.MyApiResponse> {
                override fun onResponse(response: ApiRequestBase.MyApiResponse?) {
                    // Missing data only stops the spinner; the list on screen is left as it was.
                    if (response == null || response.data == null) {
                        updateGui(State.LOADING_DONE)
                        return
                    }

                    var listOrder: ArrayList<OrderBaseModel>? = null
                    // Any data that is not a List leaves listOrder null, and it is then replaced
                    // by an empty list, so the user sees the empty state instead of the old
                    // orders.
                    if (response.data is List<*>) {
                        listOrder = response.data as ArrayList<OrderBaseModel>?
                    }

                    // The detail lookup is tried only when the server actually returned a list, so
                    // an empty fallback never triggers it.
                    if (listOrder == null) {
                        listOrder = ArrayList<OrderBaseModel>()
                    } else if (isOpenOrderDetail) {
                        openOrderDetail(orderId)
                    }

                    updateListOrder(listOrder)
                }
            },
            object : Response.ErrorListener {
                // A failed request is reported to tracking and logged, and then the spinner is
                // stopped; the orders already shown stay on screen.
                override fun onErrorResponse(error: VolleyError?) {
                    LorvefenTracking.trackServerError(
                        mActivity as Context,
                        Util.getIdUser(),
                        mActivity.getString(R.string.error_get_last_order),
                        TAG,
                        "callApiGetLastOrder"
                    )
                    Log.e(TAG, "callApiGetLastOrder", error)
                    updateGui(State.LOADING_DONE)
                }
            })
        val myGlobal = MyGlobal.getInstance()
        myGlobal.requestQueue.add(getLastOrderRequest)
    }

    /**
     * Cancels by the stored request's tag, so any other request sharing that tag is cancelled with
     * it.
     */
    private fun cancelRequest() {
        if (getLastOrderRequest != null) {
            MyGlobal.getInstance().requestQueue
                .cancelAll(getLastOrderRequest!!.tag)
        }
    }

    /**
     * Cancelling here means the listeners above are not called for a request made by a destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        cancelRequest()
    }

    // endregion
    override fun onClick(v: View) {
        super.onClick(v)
        if (MyUtils.handleClickBlock(v)) return
        when (v.id) {
        }
    }

    /* [/onClick] */
    enum class State {
        /**
         * Both NORMAL states decide whether the empty layout is visible and stop the spinner;
         * LOADING_FIRST only starts the spinner, and LOADING_DONE only stops it.
         */
        NORMAL_EMPTY, NORMAL_HAS_ORDER, LOADING_FIRST, LOADING_DONE
    }

    /* [SwipeRefreshLayout] */
    private fun updateGui(state: State) {
        // Safe to call from any thread, because all view changes are done inside runOnUiThread.
        try {
            mActivity.runOnUiThread(object : Runnable {
                override fun run() {
                    try {
                        when (state) {
                            // The spinner is started through the view's message queue instead of
                            // being set directly inside this Runnable.
                            State.LOADING_FIRST -> mSwipeLayout!!.post(object : Runnable {
                                override fun run() {
                                    try {
                                        mSwipeLayout!!.isRefreshing = true
                                    } catch (e: NullPointerException) {
                                        e.printStackTrace()
                                    }
                                }
                            })

                            State.NORMAL_EMPTY -> {
                                mLayoutEmpty!!.visibility = View.VISIBLE
                                mSwipeLayout!!.isRefreshing = false
                            }

                            State.NORMAL_HAS_ORDER -> {
                                mLayoutEmpty!!.visibility = View.GONE
                                mSwipeLayout!!.isRefreshing = false
                            }

                            State.LOADING_DONE -> mSwipeLayout!!.isRefreshing = false
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /* [/SwipeRefreshLayout] */
    /* [Data] */
    fun updateListOrder(newList: ArrayList<OrderBaseModel>?) {
        try {
            // Without an attached activity the update is dropped, so a late result never touches
            // views after the fragment is detached.
            val activity = getActivity()
            if (activity == null) {
                return
            }
            activity.runOnUiThread(object : Runnable {
                override fun run() {
                    try {
                        // A null list shows the empty layout but keeps the old items in the
                        // adapter; an empty list clears them as well.
                        if (newList != null) {
                            if (newList.size == 0) {
                                updateGui(State.NORMAL_EMPTY)
                            } else {
                                updateGui(State.NORMAL_HAS_ORDER)
                            }
                            // Example: three orders switch the view to NORMAL_HAS_ORDER, replace
                            // the contents with those three, and then redraw the adapter.
                            listOrder.clear()
                            listOrder.addAll(newList)
                            mAdapterOrderListRecycle!!.notifyDataSetChanged()
                            try {
                                // Passes the new list on to the hosting activity's mGetDataDone
                                // callback if one is set; any failure there is caught so the list
                                // update still stands.
                                if (getActivity() is ActProfile) {
                                    if ((getActivity() as ActMain).mGetDataDone != null) {
                                        (getActivity() as ActMain).mGetDataDone!!.getDataDone(newList)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            updateGui(State.NORMAL_EMPTY)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The lock only guards reading the reference; the getter returns the same list the adapter
     * uses, not a copy.
     */
    val listOrder: ArrayList<OrderBaseModel>
        get() = synchronized(mLock) { mListOrder }

    /* [/Data] */
    /* [OnRefreshListener] */
    override fun onRefresh() {
        // Always loads the full list without opening any detail screen.
        try {
            callApiGetLastOrder(false, "")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Implemented by a host that wants to receive each list passed through updateListOrder.
     */
    interface OnGetDataDone {
        fun getDataDone(newOrderList: ArrayList<OrderBaseModel>?)
    }

    /* [/OnRefreshListener] */
    fun openOrderDetail(orderId: String) {
        // With no orders loaded yet, this fetches the list with isOpenOrderDetail set; the
        // response handler then calls this method again if the server returns a list.
        if (mListOrder.isEmpty()) {
            callApiGetLastOrder(true, orderId)
        } else {
            // Every order whose id matches starts a detail screen; if no order matches, nothing
            // happens.
            for (order in mListOrder) {
                // Open LastOrderDetailActivity
                if (order.orderId == orderId) {
                    LastOrderDetailActivity.startActivityForResult(requireActivity(), order)
                }
            }
        }
    }

    companion object {
        private val TAG = OrderListTabFragment::class.java.simpleName

        @JvmStatic
        fun newInstance(): OrderListTabFragment {
            // The arguments bundle stays empty; this fragment reads no arguments from it.
            val fragment = OrderListTabFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
