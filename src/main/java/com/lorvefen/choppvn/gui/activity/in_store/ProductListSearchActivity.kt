/*
 * Shows a store's products in a two-column grid, either matching a keyword or belonging to one
 * category, and keeps the cart badge in the toolbar in step with the cart. onCreate reads the
 * intent extras, sets up the toolbar and list, and fires the first page request. Later pages come
 * from the adapter's load-more callback and are merged into productList, which the adapter shares.
 * Paging state lives in getProductParam, whose page is bumped after each non-empty reply.
 * Pull-to-refresh instead asks for page 1 with a fresh parameter object and puts new items at the
 * head of the list, so the paging state is left untouched.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.android.volley.Response
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiCaller
import com.lorvefen.choppvn.api.ApiRequestBase
import com.lorvefen.choppvn.api.GetProductsApiRequest
import com.lorvefen.choppvn.api.model.GetProductParamModel
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.constant.ExtraDefine
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.databinding.ActivityProductListSearchBinding
import com.lorvefen.choppvn.gui.activity.ActBase
import com.lorvefen.choppvn.gui.activity.cart.ActYourCart
import com.lorvefen.choppvn.gui.adapter.AdapterProductListRecycle
import com.lorvefen.choppvn.model.CategoryDbModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyLog
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

class ProductListSearchActivity : ActBase() {

    private val TAG = ProductListSearchActivity::class.java.simpleName
    internal lateinit var binding: ActivityProductListSearchBinding
    /**
     * Sent as the stores parameter of every product request and passed to screen tracking.
     */
    private var companyId: String? = null
    private var companyName: String? = null
    private var keyword: String? = null
    /**
     * Decides which product-detail opener an item click uses.
     */
    private var isFromSearch: Boolean = false

    /**
     * When non-null after parseIntent, the list is filtered by this category's id instead of by
     * keyword.
     */
    internal var selectedCategory: CategoryDbModel? = null

    /**
     * The same list instance is handed to AdapterProductListRecycle, so items added or replaced
     * here show up in the adapter after notifyDataSetChanged.
     */
    internal val productList: ArrayList<ProductDbModel> = ArrayList()
    internal var productListAdapter: AdapterProductListRecycle? = null

    /**
     * Duration in milliseconds of each pass of the cart-badge pulse.
     */
    private val OVAL_ANIMATE_TIME = 200
    /**
     * Scales the badge from 1x to 2x on both axes, pivoting on its own centre.
     */
    private val ovalAnim = ScaleAnimation(1f, 2f, 1f, 2f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)

    /**
     * Held so the next load request can cancel this one before replacing it.
     */
    private var getProductApiRequest: GetProductsApiRequest? = null
    /**
     * Refresh requests are kept apart from load requests and are not cancelled before a new one
     * starts.
     */
    private var getRefreshProductApiRequest: GetProductsApiRequest? = null

    /**
     * Built once by makeParamForSearchProduct and reused for every load, so its page counter
     * carries the paging position between calls.
     */
    internal var getProductParam: GetProductParamModel? = null
    /**
     * Defaults to KEY_WORD, and parseIntent switches it to CATEGORY only when a category extra is
     * present.
     */
    var searchBy: ExtraDefine.SearchBy = ExtraDefine.SearchBy.KEY_WORD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityProductListSearchBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())

        // init must run before initListeners so the binding, adapter and parameters exist before
        // any callback can fire.
        init()
        initListeners()

    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                // Any exception from the cart merge is caught here so the activity keeps running.
                102 -> {
                    try {
                        refreshCartData(data)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // 107 is the request code used when opening the cart from the toolbar, so this
                // runs whenever the cart screen returns RESULT_OK with data.
                107 -> {
                    data?.getBooleanExtra("EXTRA_IS_FROM_ORDER_SUCCESS", false)

                    data?.let {
                        refreshCartData(data)
                    }

                }
            }
        }
    }

    private fun init() {
        parseIntent()
        trackingScreen()

        updateActionBar()

        // Passing true pulses the badge when the cart already holds items as the screen opens.
        refreshCartIcon(true)

        setUpRvMain()
        // false means a first-page load, so on success the list is scrolled back to the top.
        callApiGetProductList(false)

        try {
            // Adds the header title to the adapter: the keyword for keyword searches, or the
            // category name (empty if null) for category searches.
            if (searchBy == ExtraDefine.SearchBy.KEY_WORD) {
                productListAdapter?.addTitleText(keyword)
            } else {
                selectedCategory?.let {
                    val categoryName = it.name ?: ""
                    productListAdapter?.addTitleText(categoryName)
                }
            }

            // Clears the adapter's loading flag so its load-more callback can fire again.
            productListAdapter?.setLoaded()
            productListAdapter?.notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun initListeners() {
        // Exceptions while building or queueing the refresh request are caught so a pull gesture
        // cannot crash the screen.
        binding.swipeRefreshLayout.setOnRefreshListener {
            try {
                callApiRefreshProductList()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        binding.toolBarMain.actionBack.setOnClickListener {
            onBackPressed()
        }

        binding.toolBarMain.actionCart.setOnClickListener {
            val cartIntent = Intent(this@ProductListSearchActivity, ActYourCart::class.java)
            // The result comes back in onActivityResult under request code 107.
            startActivityForResult(cartIntent, 107)
            overridePendingTransition(R.anim.come_from_right, R.anim.out_to_behind)
        }
    }

    private fun trackingScreen() {
        try {
            // An empty string stands in for the category id in tracking when the screen is a
            // keyword search.
            val categoryId = if (selectedCategory == null) "" else selectedCategory!!.categoryId
            LorvefenTracking.screenProductList(this, companyId, keyword, categoryId)

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Reads every extra written by the companion startActivity, and must run first because
     * tracking, the toolbar and both parameter builders read the fields it sets.
     */
    private fun parseIntent() {
        try {
            companyId = intent.getStringExtra("EXTRA_COMPANY_ID")
            companyName = intent.getStringExtra("EXTRA_COMPANY_NAME")

            isFromSearch = intent.getBooleanExtra("EXTRA_IS_FROM_SEARCH", false)
            keyword = intent.getStringExtra("EXTRA_KEYWORD")

            // The category check below runs second, so when both a keyword and a category arrive
            // the category wins: keyword "tea" plus a category gives CATEGORY.
            if (!TextUtils.isEmpty(keyword)) {
                searchBy = ExtraDefine.SearchBy.KEY_WORD
            }

            selectedCategory = intent.getParcelableExtra<CategoryDbModel>("EXTRA_CATEGORY_MODEL")
            if (selectedCategory != null) {
                searchBy = ExtraDefine.SearchBy.CATEGORY
            }

            dd.v("parseIntent companyId $companyId")
            dd.v("parseIntent companyName $companyName")
            dd.v("parseIntent keyword $keyword")
            dd.v("parseIntent selectedCategory $selectedCategory")

        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Sets up the toolbar with a back button, the store name as title and only the cart action on
     * the right; search, chat and the segment selector are hidden.
     */
    private fun updateActionBar() {
        binding.toolBarMain.tvActionbarTitle.text = companyName


        binding.toolBarMain.layoutLeftToolbar.makeVisible()

        // A zero left margin puts the title right beside the back button.
        setMarginLeftForTitle(0)
        binding.toolBarMain.actionBack.makeVisible()

        // title
        binding.toolBarMain.layoutTitleToolbar.makeVisible()
        binding.toolBarMain.layoutSearchToolbar.makeGone()

        binding.toolBarMain.tvSelectSegment.makeGone()

        binding.toolBarMain.tvActionbarTitle.makeVisible()

        // right action
        binding.toolBarMain.layoutRightToolbar.makeVisible()

        binding.toolBarMain.actionChat.makeGone()
        binding.toolBarMain.actionSearch.makeGone()
        binding.toolBarMain.actionCart.makeVisible()

    }

    /**
     * Only changes the margin when the title layout's params support margins; the other three
     * margins are reset to 0, and requestLayout applies the change.
     */
    private fun setMarginLeftForTitle(value: Int) {
        try {
            if (binding.toolBarMain.layoutTitleToolbar.layoutParams is ViewGroup.MarginLayoutParams) {
                val p = binding.toolBarMain.layoutTitleToolbar.layoutParams as ViewGroup.MarginLayoutParams
                p.setMargins(value, 0, 0, 0)
                binding.toolBarMain.layoutTitleToolbar.requestLayout()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    private fun setUpRvMain() {
        try {
            // Two columns, so products are laid out in pairs per row.
            binding.rvProductList.layoutManager = GridLayoutManager(this, 2)

            binding.rvProductList.itemAnimator = DefaultItemAnimator()
            // The adapter gets productList itself plus the RecyclerView it serves.
            productListAdapter = AdapterProductListRecycle(this, productList, binding.rvProductList)

            binding.rvProductList.adapter = productListAdapter

            // Each load-more trigger requests the page held in getProductParam and appends the
            // result.
            productListAdapter!!.setOnLoadMoreListener(AdapterProductListRecycle.OnLoadMoreListener {
                dd.v("On load more: ")

                callApiGetProductList(true)
            })

            productListAdapter!!.setOnProductItemClickListener { model, position ->
                try {
                    // Returns early without opening anything when MyUtils.handleClickBlock reports
                    // true for the list.
                    if (MyUtils.handleClickBlock(binding.rvProductList)) {
                        return@setOnProductItemClickListener
                    }

                    model?.let {
                        // Screens reached from search open the detail through
                        // openProductDetailSpecialKey with the search key, and all others through
                        // openProductDetail with "product".
                        if (isFromSearch) {
                            openProductDetailSpecialKey(model, "EXTRA_IS_FROM_SEARCH")
                        } else {
                            openProductDetail(model, "product")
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

    /**
     * Updates the badge, then writes the current cart quantities into the returned intent before
     * passing that intent to every registered cart listener.
     */
    private fun refreshCartData(data: Intent?) {
        data?.let {
            try {
                refreshCartIcon(true)

                val listCartItem = CartItemDao.getAll()
                if (listCartItem != null && listCartItem.size > 0) {
                    // Starts from the product-id map the cart screen sent back, or from an empty
                    // map when that extra is absent.
                    val listSelectedProductId = if (it.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED"))
                        it.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED") as HashMap<String?, Any?> else HashMap()

                    val size = listCartItem.size
                    for (i in 0 until size) {
                        // Cart quantities overwrite the map's entries: map {p1:2} with cart p1=3
                        // and p2=1 becomes {p1:3, p2:1}.
                        listCartItem[i]?.let {
                            listSelectedProductId[it.productId] = it.quantity
                        }
                    }
                    // The merged map is written back into the same intent, so the listeners below
                    // see it. With an empty cart this block is skipped and the intent goes on as
                    // it arrived.
                    if (listSelectedProductId.size > 0) {
                        it.putExtra("EXTRA_LIST_PRODUCT_ID_CHANGED", listSelectedProductId)
                    }
                }

                try {
                    // Each non-null listener in mListCartItemChangedListener gets the intent, and
                    // one failure stops the rest of the loop.
                    mListCartItemChangedListener.let { l ->
                        l.forEach {
                            it?.onCartItemChanged(data)
                        }
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    /**
     * The badge shows only when the cart has at least one item, and the cart drawable follows
     * whether the badge is visible.
     */
    fun refreshCartIcon(isAnimation: Boolean) {
        val listCartItem = CartItemDao.getAll()

        binding.toolBarMain.imgCartOval.visibility = if (listCartItem.size > 0) View.VISIBLE else View.GONE
        // With repeatCount 3 and REVERSE the 200 ms scale plays four times, growing then shrinking
        // twice, about 800 ms in all.
        if (listCartItem.size > 0 && isAnimation) {
            ovalAnim.repeatCount = 3
            ovalAnim.repeatMode = Animation.REVERSE
            ovalAnim.duration = OVAL_ANIMATE_TIME.toLong()
            binding.toolBarMain.imgCartOval.startAnimation(ovalAnim)
        }

        if (binding.toolBarMain.imgCartOval.visibility == View.VISIBLE) {
            binding.toolBarMain.imgCart.setImageDrawable(resources.getDrawable(R.drawable.ic_cart_happy))
        } else {
            binding.toolBarMain.imgCart.setImageDrawable(resources.getDrawable(R.drawable.ic_cart))
        }
    }

    /**
     * Requests the page held in getProductParam and merges the reply into productList; isLoadMore
     * picks how the view is refreshed afterwards.
     */
    private fun callApiGetProductList(isLoadMore: Boolean) {
        // Cancels the previous load request through ApiCaller so an older page reply does not get
        // merged after a newer request has started.
        ApiCaller.cancelApiRequest(getProductApiRequest)

        getProductApiRequest = GetProductsApiRequest(this, makeParamForSearchProduct(),
                Response.Listener<ApiRequestBase.MyApiResponse> { response ->
                    MyLog.d("mGetProductsApiRequest done from UI: response: " + response.data)
                    try {
                        runOnUiThread {
                            try {
                                val listProduct = response.data as ArrayList<ProductDbModel>
                                listProduct?.let {
                                    if (listProduct.size > 0) {
                                        try {
                                            LorvefenTracking.trackViewItemList(this, selectedCategory?.name)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }

                                        val size = listProduct.size
                                        for (i in 0 until size) {
                                            try {
                                                val cartItemDbModel = listProduct[i]
                                                runOnUiThread {
                                                    // Matching relies on ProductDbModel equality: new
                                                    // products are appended, and a product already
                                                    // listed replaces its last matching entry in place.
                                                    if (!productList.contains(cartItemDbModel)) {
                                                        productList.add(cartItemDbModel)
                                                    } else {
                                                        productList[productList.lastIndexOf(cartItemDbModel)] = cartItemDbModel
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }

                                        }
                                        // Advances paging only after a non-empty reply. Page 1
                                        // with items moves to page 2, while an empty page 2 leaves
                                        // the counter at 2.
                                        getProductParam!!.page = getProductParam!!.page + 1

                                    } else if (listProduct.size <= 0) {
                                        // An empty page turns off load-more, so scrolling to the
                                        // end stops triggering further requests.
                                        productListAdapter!!.setLoadMoreEnable(false)
                                    }
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                            // Both reload paths notify the adapter and clear its loading flag;
                            // only the first load scrolls to the top.
                            if (isLoadMore) {
                                reloadViewOnGetMoreSuccess()
                            } else {
                                reloadViewOnGetProductSuccess()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Stops the pull-to-refresh spinner whatever the outcome of the parsing above.
                    binding.swipeRefreshLayout.isRefreshing = false
                },
                Response.ErrorListener { error ->
                    LorvefenTracking.trackServerError(this, Util.getIdUser(), getString(R.string.error_get_products),
                            TAG, "callGetCategoryApi")
                    dd.e("mGetProductsApiRequest error: $error")
                    // Clears the adapter's loading flag on error so a later scroll can retry the
                    // same page, because the page counter was not advanced.
                    productListAdapter!!.setLoaded()

                })


        MyGlobal.getInstance().requestQueue.add(getProductApiRequest)
    }

    /**
     * Returns the shared parameter object and fills page 1, store and keyword or category only the
     * first time, so later calls keep the advanced page.
     */
    private fun makeParamForSearchProduct(): GetProductParamModel {
        try {
            // The filter is fixed on first build: keyword for KEY_WORD, otherwise the category id
            // when a category exists.
            if (getProductParam == null) {
                getProductParam = GetProductParamModel()

                getProductParam!!.page = 1
                getProductParam!!.stores = companyId


                if (searchBy == ExtraDefine.SearchBy.KEY_WORD) {
                    getProductParam!!.keyword = keyword

                } else {
                    selectedCategory?.let {
                        getProductParam!!.category = it.categoryId
                    }
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        // If building threw before assignment, an empty parameter object is created so the method
        // never returns null.
        if (getProductParam == null) {
            getProductParam = GetProductParamModel()
        }
        return getProductParam!!
    }

    internal fun reloadViewOnGetMoreSuccess() {
        try {
            runOnUiThread {
                productListAdapter!!.notifyDataSetChanged()
                productListAdapter!!.setLoaded()

                // Scrolls by zero, so the user stays where they were after more items are
                // appended.
                binding.rvProductList.scrollBy(0, 0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }


    }


    internal fun reloadViewOnGetProductSuccess() {
        try {
            runOnUiThread {
                productListAdapter!!.notifyDataSetChanged()
                productListAdapter!!.setLoaded()

                // A first load shows the list from its first item.
                binding.rvProductList.scrollToPosition(0)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Fetches page 1 again and merges it into the top of the list, leaving the paging counter used
     * by load-more unchanged.
     */
    private fun callApiRefreshProductList() {
        getRefreshProductApiRequest = GetProductsApiRequest(this, makeParamForFirstPage(),
                Response.Listener<ApiRequestBase.MyApiResponse> { response ->
                    MyLog.d("mGetProductsApiRequest done from UI: response: " + response.data)
                    try {
                        runOnUiThread {
                            try {
                                val listProduct = response.data as ArrayList<ProductDbModel>
                                listProduct?.let {
                                    LorvefenTracking.trackViewItemList(this, selectedCategory?.name)

                                    val size = listProduct.size
                                    // Walks the reply backwards so that adding each new item to
                                    // the head keeps reply order: A, B, C are added as C, then B,
                                    // then A, ending with A, B, C at the top.
                                    for (i in size - 1 downTo 0) {
                                        try {
                                            val productDbModel = listProduct[i]
                                            runOnUiThread {
                                                // New products go in through the adapter's
                                                // addProductToHead, and ones already listed through
                                                // replaceProduct.
                                                if (!productList.contains(productDbModel)) {
                                                    productListAdapter!!.addProductToHead(productDbModel)
                                                } else {
                                                    productListAdapter!!.replaceProduct(productDbModel)
                                                }
                                            }
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                                // Notifies once after the merge, even when the reply was empty.
                                productListAdapter!!.notifyDataSetChanged()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    binding.swipeRefreshLayout.isRefreshing = false
                },
                Response.ErrorListener { error ->
                    LorvefenTracking.trackServerError(this, Util.getIdUser(), getString(R.string.error_get_products),
                            TAG, "callGetCategoryApi")
                    MyLog.e("mGetProductsApiRequest error: $error")
                    // On failure only the spinner is stopped; the list is left as it was.
                    binding.swipeRefreshLayout.isRefreshing = false

                })


        MyGlobal.getInstance().requestQueue.add(getRefreshProductApiRequest)
    }


    /**
     * Builds a new page-1 parameter object on every call with the same store and filter rules as
     * the paged builder, so refreshing never touches getProductParam.
     */
    private fun makeParamForFirstPage(): GetProductParamModel {
        val param = GetProductParamModel()
        try {
            param.page = 1
            param.stores = companyId


            if (searchBy == ExtraDefine.SearchBy.KEY_WORD) {
                param.keyword = keyword

            } else {
                selectedCategory?.let {
                    param.category = it.categoryId
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return param
    }

    companion object {

        /**
         * Puts every extra that parseIntent reads into the intent; a null category with any
         * keyword leaves the screen in KEY_WORD mode.
         */
        fun startActivity(context: Context, companyId: String, companyName: String, keyword: String, categoryDbModel: CategoryDbModel?, isFromSearch:Boolean) {
            val intent = Intent(context, ProductListSearchActivity::class.java)
            intent.putExtra("EXTRA_COMPANY_ID", companyId)
            intent.putExtra("EXTRA_COMPANY_NAME", companyName)

            intent.putExtra("EXTRA_KEYWORD", keyword)
            // The cast picks the Parcelable overload of putExtra, which getParcelableExtra then
            // reads back.
            intent.putExtra("EXTRA_CATEGORY_MODEL", categoryDbModel as Parcelable?)
            intent.putExtra("EXTRA_IS_FROM_SEARCH", isFromSearch)

            context.startActivity(intent)
        }

    }
}
