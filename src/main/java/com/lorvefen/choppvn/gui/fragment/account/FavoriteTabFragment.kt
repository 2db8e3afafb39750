/*
 * Shows the signed-in user's favorite products in a two-column grid inside a swipe-to-refresh
 * layout. The grid first shows the list cached in MyGlobal. Each resume or pull-to-refresh then
 * asks RestfulController for favorites. A 200 reply is parsed from JSON, merged with cart
 * quantities from CartItemDao, written back to the MyGlobal cache and handed to the adapter. Every
 * finished request stops the refresh indicator through updateGui and chooses between the grid and
 * the empty-state view, and the pending request is kept so cancelAllBgWorking can cancel it on
 * destroy.
 */
package com.lorvefen.choppvn.gui.fragment.account

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.databinding.FragmentTabFavoriteBinding
import com.lorvefen.choppvn.gui.activity.ActBase
import com.lorvefen.choppvn.gui.adapter.AdapterProductListRecycle
import com.lorvefen.choppvn.gui.fragment.FragTabBase
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class FavoriteTabFragment : FragTabBase() {

    /**
     * Set in onCreateView; every view access below, including the network callbacks, assumes it
     * has already been inflated.
     */
    private lateinit var binding : FragmentTabFavoriteBinding

    /**
     * Holds only the most recent favorites request; a new call replaces it, so cancelAllBgWorking
     * cancels just the latest one.
     */
    private var getFavoriteProductCall: Call<ResponseBody>? = null
    /**
     * Null until setUpFavoriteRV runs from onCreateView; checkToShowNoProductsMessage treats null
     * as not empty.
     */
    private var favoriteAdapter: AdapterProductListRecycle? = null
    /**
     * Reread from UserProfileDao on every request rather than kept from an earlier one.
     */
    private var user: UserProfileModel? = null
    private var currentPage = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before init and initListeners run, because both reach into its
        // views.
        binding = FragmentTabFavoriteBinding.inflate(inflater, container, false)
        init()
        initListeners()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Refetches on every resume, so favorites changed elsewhere appear when the tab returns to
        // the foreground.
        callGetFavoriteProductsApi()
    }


    override fun onDestroy() {
        // Cancels the pending favorites request before the base class cleanup runs.
        cancelAllBgWorking()
        super.onDestroy()
    }

    private fun init() {
        ReuseCodeUtils.setRefreshColor(binding.swipeRefreshLayout)
        setUpFavoriteRV()
    }

    private fun initListeners() {
        // Pull-to-refresh runs the same request as onResume.
        binding.swipeRefreshLayout.setOnRefreshListener {
            try {
                callGetFavoriteProductsApi()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    private fun setUpFavoriteRV() {
        // Two columns; both scroll directions are switched off, so the grid itself never scrolls.
        val gridLayoutManager = object : GridLayoutManager(context, 2) {
            override fun canScrollVertically(): Boolean {
                return false
            }

            override fun canScrollHorizontally(): Boolean {
                return false
            }
        }
        binding.rvFavoriteProducts.layoutManager = gridLayoutManager

        // Starts from the cached favorites so the grid has content before the network reply
        // arrives; the reply later replaces this list.
        val lsProductInCache = MyGlobal.getInstance().listFavoriteProduct

        // Records a list view for the favorite list each time the grid is set up; skipped when the
        // fragment has no context.
        context?.let {
            LorvefenTracking.trackViewItemList(
                it,
                "favorite"
            )
        }
        favoriteAdapter = AdapterProductListRecycle(
            mActivity,
            lsProductInCache,
            binding.rvFavoriteProducts
        )

        binding.rvFavoriteProducts.adapter = favoriteAdapter

        // The request takes no page, and the whole reply replaces the list, so the adapter's
        // load-more paging is turned off.
        favoriteAdapter?.setLoadMoreEnable(false)

        favoriteAdapter?.setOnProductItemClickListener(
            object : AdapterProductListRecycle.OnProductItemClickListener {
                override fun onProductItemClick(model: ProductDbModel?, position: Int) {
                    model?.let { product ->
                        try {
                            // An empty stored id never matches, so a product is marked as a gift
                            // only when a gift id was saved and equals its productId.
                            val giftProductId =
                                TempDataDao.getLastGiftProductId()
                            if (!TextUtils.isEmpty(giftProductId) &&
                                giftProductId == product.productId
                            ) {
                                product.type = "gift"
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // Kept in a separate try so a failure in the gift lookup above still opens
                        // the detail screen; a host that is not an ActBase throws on the cast and
                        // is only logged.
                        try {
                            val activity = activity as ActBase
                            activity.openProductDetailFromFavorite(
                                product
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            })
    }

    /**
     * Posts the state change to the UI thread, so it can be called from any callback; when the
     * fragment has no activity nothing happens.
     */
    private fun updateGui(currentState: MainState) {
        try {
            activity?.runOnUiThread {
                try {

                    // Only LOADING_FIRST turns the refresh indicator on; every other state turns
                    // it off.
                    when (currentState) {
                        MainState.LOADING_FIRST -> {   // load first start
                            binding.swipeRefreshLayout.isRefreshing = true
                        }

                        MainState.NORMAL -> {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }

                        else -> {
                            binding.swipeRefreshLayout.isRefreshing = false
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun cancelAllBgWorking() {
        try {
            // Does nothing when no request has been started yet.
            getFavoriteProductCall?.cancel()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.cancelAllBgWorking()
    }

    fun callGetFavoriteProductsApi() {
        try {
            user = UserProfileDao.getUserProfile()

            // Without a profile or a logged-in user no request is made, and the indicator is just
            // stopped at the end.
            if (user != null) {
                if (user!!.isLoggedIn) {
                    getFavoriteProductCall = RestfulController.getFavoriteProducts(object : Callback<ResponseBody> {
                        override fun onResponse(
                            call: Call<ResponseBody>,
                            response: Response<ResponseBody>
                        ) {
                            // Any other status code keeps the list and only stops the refresh
                            // indicator and rechecks the empty state.
                            if (response.code() == 200) {
                                try {
                                    val response_body = response.body()
                                    val strResponse = if (response_body != null) response_body.string() else ""
                                    var lsTempProducts: List<ProductToParseJsonModel> = ArrayList()
                                    // Only a JSON array is parsed. Any other body yields an empty
                                    // list, which replaces the cached favorites.
                                    if (strResponse.trim().startsWith('[')) {
                                        val itemType: Type =
                                            object : TypeToken<List<ProductToParseJsonModel>>() {}.type
                                        lsTempProducts = Gson().fromJson(strResponse, itemType)
                                    }
                                    // Converts each parsed model to the ProductDbModel type that
                                    // the adapter and the cache use.
                                    val lsLSProducts = ArrayList<ProductDbModel>()
                                    for (model in lsTempProducts) {
                                        lsLSProducts.add(ProductDbModel(model))
                                    }

                                    // Fills quantityFromCart by matching each product against cart
                                    // items with indexOf, which relies on equals between the two
                                    // model types. For example, a favorite whose matching cart
                                    // item has quantity 3 gets quantityFromCart 3, and products
                                    // not in the cart keep their default.
                                    val lsCartItems = CartItemDao.getAll()
                                    for (itemCurrentPage in lsLSProducts) {
                                        // Skips the lookup entirely when the cart is empty.
                                        if (lsCartItems.size > 0) {
                                            val indexCurrentPage =
                                                lsCartItems.indexOf<Any>(itemCurrentPage)
                                            if (indexCurrentPage >= 0) {
                                                val cartItemModel = lsCartItems[indexCurrentPage]
                                                itemCurrentPage.quantityFromCart =
                                                    cartItemModel.quantity
                                            }
                                        }
                                    }

                                    // The cache is written first and the adapter then reads the
                                    // list back from MyGlobal, so the grid shows exactly what
                                    // later setups will start from.
                                    MyGlobal.getInstance().setListFavoriteProduct(lsLSProducts)

                                    favoriteAdapter?.setListProduct(MyGlobal.getInstance().listFavoriteProduct)

                                    favoriteAdapter?.setLoaded()

                                    // The empty-state check runs after the new list is set, so it
                                    // sees the refreshed item count.
                                    checkToShowNoProductsMessage()
                                    updateGui(MainState.NORMAL)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                updateGui(MainState.NORMAL)
                                checkToShowNoProductsMessage()
                            }
                        }

                        override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                            // Logs the failure, then reports a server error to tracking with the
                            // user id, this class's TAG and the method name, then ends the same
                            // way as a non-200 reply.
                            dd.v("onFailure " + t + " " + t.message)
                            try {
                                LorvefenTracking.trackServerError(
                                    mActivity,
                                    Util.getIdUser(),
                                    getString(R.string.error_get_favorite_products),
                                    TAG,
                                    "callGetFavoriteProductsApi"
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            updateGui(MainState.NORMAL)
                            checkToShowNoProductsMessage()
                        }
                    })
                    // Returns so the indicator keeps spinning until onResponse or onFailure stops
                    // it.
                    return
                }
            }
            updateGui(MainState.NORMAL)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkToShowNoProductsMessage() {
        // Zero items hides the title and grid and shows flNoProducts; a null adapter counts as
        // non-empty.
        if (favoriteAdapter != null && favoriteAdapter!!.itemCount == 0) {
            binding.tvFavoriteTitle.makeGone()
            binding.rvFavoriteProducts.makeGone()
            binding.flNoProducts.makeVisible()
        } else {
            binding.tvFavoriteTitle.makeVisible()
            binding.rvFavoriteProducts.makeVisible()
            binding.flNoProducts.makeGone()
        }
    }

    companion object {
        /**
         * Passed to server-error tracking to identify where the failure happened.
         */
        private val TAG = FavoriteTabFragment::class.java.simpleName
        private const val LIMIT = 12
    }
}
