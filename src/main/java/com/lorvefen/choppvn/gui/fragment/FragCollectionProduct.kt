/*
 * Shows one collection's products in a two-column grid, fetching the first page when the view is
 * built and later pages as the user scrolls. The collection arrives through newInstance or the
 * arguments bundle. initView resets the paging state and calls initListRelatedProduct, which wires
 * the adapter and requests page 1. Only when that page comes back full does setupPaging attach the
 * Paginate scroll listener. The response handlers and the Paginate callbacks share isAPILoading,
 * isLoadFinish and page, and these fields decide whether another request is made.
 */
package com.lorvefen.choppvn.gui.fragment

import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.databinding.FragCollectionProductBinding
import com.lorvefen.choppvn.gui.activity.ActCollectionProduct
import com.lorvefen.choppvn.gui.adapter.AdapterCollectionProduct
import com.lorvefen.choppvn.gui.customview.layout.CustomLoadingListItemCreator
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import com.lorvefen.choppvn.utility.makeVisible
import com.paginate.Paginate
import com.paginate.recycler.LoadingListItemSpanLookup
import java.util.Locale

class FragCollectionProduct : FragMainBase() {

    private lateinit var binding: FragCollectionProductBinding

    private var collection: CollectionJsonModel? = null
    private var collectionId: String? = null
    private var activity: ActCollectionProduct? = null

    internal var adapter: AdapterCollectionProduct? = null

    /**
     * Page size used to detect the last page: any response with fewer products than this ends
     * paging. initView sets it to 12.
     */
    internal var LIMIT_PRODUCT_OF_COLLECTION: Int = 0
    /**
     * True while a request is in flight; Paginate reads it through isLoading and will not trigger
     * another load while it is set.
     */
    internal var isAPILoading: Boolean = false
    /**
     * Once true, hasLoadedAllItems reports true and Paginate stops asking for pages.
     */
    internal var isLoadFinish: Boolean = false
    /**
     * Page number sent with each request, starting at 1; onLoadMore increments it before
     * requesting.
     */
    internal var page: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only falls back to the bundle when newInstance has not set the field, so a fragment
        // recreated by the system still gets its collection from arguments.
        if (collection == null) {
            collection = arguments?.getSerializable("collection") as? CollectionJsonModel
            collectionId = collection?.id
        }
        // as? leaves activity null when the host is not an ActCollectionProduct.
        if (activity == null) activity = getActivity() as? ActCollectionProduct
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragCollectionProductBinding.inflate(inflater, container, false)

        initView()
        return binding.root
    }

    private fun initView() {
        LIMIT_PRODUCT_OF_COLLECTION = 12
        page = 1
        // Marks the first request as in flight until its response handler clears the flag.
        isAPILoading = true
        isLoadFinish = false

        initListRelatedProduct()

        // The call-to-action button is shown only when both its text and deep link are present
        val fields = collection?.fields
        // The whole button row stays hidden unless both values are non-null.
        if (fields?.cta != null && fields.deeplink != null) {
            binding.llButton.makeVisible()
            // The label is upper-cased using the device's default locale.
            val cta: String = fields.cta?.toUpperCase(Locale.getDefault()) ?: "CTA"
            binding.btnCta.text = cta
            val deepLink: String = fields.deeplink ?: ""
            binding.btnCta.setOnClickListener {
                activity!!.onDeeplinkClicked(deepLink, "EXTRA_DEEP_LINK_ORIGIN_IN_STORE")
            }
        }
    }

    fun initListRelatedProduct() {
        binding.rvProduct.setHasFixedSize(true)
        val manager = GridLayoutManager(activity, GRID_SPAN)
        binding.rvProduct.layoutManager = manager

        if (collection != null) {
            if (collection!!.fields != null) {
                adapter = AdapterCollectionProduct(activity, collection, binding.rvProduct)
                binding.rvProduct.adapter = adapter
                // Header positions span the full grid width, and every other item takes one
                // column, so products fill two per row.
                manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter!!.isHeader(position)) manager.spanCount else 1
                    }
                }
                adapter!!.setOnProductItemClickListener(object : AdapterCollectionProduct.OnProductItemClickListener {
                    override fun onProductItemClick(model: ProductDbModel?, position: Int) {
                        if (model != null) {
                            try {
                                // A product whose id matches the last stored gift product id is
                                // retyped as "gift" before its detail screen opens.
                                val productId = TempDataDao.getLastGiftProductId()
                                if (!TextUtils.isEmpty(productId) && productId == model.productId) {
                                    model.type = "gift"
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            // Kept in its own try so a failure in the gift lookup above does not
                            // stop the detail screen from opening.
                            try {
                                activity?.openProductDetail(model, "product")
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }
                })
            }
        }

        // Fields are copied into locals before the asynchronous request is issued.
        val tag = TAG
        val page = this.page
        val collectionId = this.collectionId

        RestfulController.getMoreCollection(mActivity, tag, "initListRelatedProduct", page, collectionId, Handler(Handler.Callback {
            val result: Boolean
            // A null message object counts as no results: loading stops, the list is marked
            // finished and paging is never set up.
            if (it.obj == null) {
                try {
                    isAPILoading = false
                    isLoadFinish = true
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }

                result = false
            } else {
                result = true
                val tempProducts = (it.obj as CollectionJsonModel).fields.products
                val products = arrayListOf<ProductDbModel>()
                for (product in tempProducts) {
                    products.add(ProductDbModel(product))
                }

                // The first page goes through refresh, while later pages go through
                // loadMoreRelateProduct.
                adapter?.refresh(products)

                // For example, 12 products on page 1 equals the limit, so paging is attached; 7
                // products is fewer, so the list is marked finished.
                if (products.size < LIMIT_PRODUCT_OF_COLLECTION) {
                    isAPILoading = false
                    isLoadFinish = true
                } else {
                    isAPILoading = false
                    try {
                        setupPaging(this.collectionId)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            return@Callback result
        }))
    }

    /**
     * Registers Paginate on the list. Its callbacks reuse the fragment's paging fields, so this
     * must run only after the first page has loaded.
     */
    fun setupPaging(collectionId: String?) {
        val callbacks = object : Paginate.Callbacks {
            // @Synchronized locks on the callbacks object.
            @Synchronized
            override fun onLoadMore() {
                isAPILoading = true
                // After page 1, the first scroll-triggered load requests page 2, the next page 3,
                // and so on.
                page += 1

                RestfulController.getMoreCollection(mActivity, TAG, "setupPaging", page, collectionId, Handler(Handler.Callback {
                    val result: Boolean
                    if (it.obj == null) {
                        isAPILoading = false
                        isLoadFinish = true

                        result = false
                    } else {
                        result = true
                        val tempProducts = (it.obj as CollectionJsonModel).fields.products
                        val products = arrayListOf<ProductDbModel>()
                        for (tempProduct in tempProducts) {
                            products.add(ProductDbModel(tempProduct))
                        }

                        adapter?.loadMoreRelateProduct(products)

                        // As on the first page, a short page such as 5 of 12 ends paging for good.
                        if (products.size < LIMIT_PRODUCT_OF_COLLECTION) {
                            isAPILoading = false
                            isLoadFinish = true
                        } else {
                            isAPILoading = false
                        }
                    }

                    return@Callback result
                }))
            }

            override fun isLoading(): Boolean {
                return isAPILoading
            }

            override fun hasLoadedAllItems(): Boolean {
                return isLoadFinish
            }
        }

        // Paginate calls onLoadMore when the list scrolls within 2 items of its end, and only
        // while isLoading and hasLoadedAllItems both return false.
        Paginate.with(binding.rvProduct, callbacks)
                .setLoadingTriggerThreshold(2)
                .addLoadingListItem(false)
                .setLoadingListItemCreator(CustomLoadingListItemCreator())
                .setLoadingListItemSpanSizeLookup(object : LoadingListItemSpanLookup {
                    // Returning GRID_SPAN makes any loading row fill the full grid width.
                    override fun getSpanSize(): Int {
                        return GRID_SPAN
                    }
                })
                .build()
    }

    companion object {
        /**
         * Passed as the tag on every collection request this fragment makes.
         */
        internal val TAG = FragCollectionProduct::class.java.simpleName
        private const val GRID_SPAN = 2

        @JvmStatic
        fun newInstance(collection: CollectionJsonModel?, activity: ActCollectionProduct?): FragCollectionProduct {
            val fragCollectionProduct = FragCollectionProduct()
            fragCollectionProduct.collection = collection
            if (collection != null) {
                fragCollectionProduct.collectionId = collection.id
            }
            fragCollectionProduct.activity = activity
            fragCollectionProduct.arguments = Bundle().apply { putSerializable("collection", collection) }

            return fragCollectionProduct
        }
    }
}
