/*
 * Binds one explore group into a list row: a titled two-column grid of products that loads further
 * pages as the user scrolls. setup fills the title and the adapter with the group's first
 * products, then resets the paging state and rebinds a Paginate instance to the inner list. When
 * Paginate asks for more, the next page of that group is requested, and the main-thread handler
 * appends the returned products to the same adapter. Paginate reads isAPILoading and isLoadAll to
 * decide whether to trigger another request, while currentGroupId discards replies for a group the
 * holder no longer shows.
 */
package com.lorvefen.choppvn.gui.holder

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.databinding.ItemProductExploreBinding
import com.lorvefen.choppvn.gui.adapter.in_store.ProductExploresAdapter2
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.paginate.Paginate

class ProductExploreHolderV3(
    val binding: ItemProductExploreBinding,
) :
    RecyclerView.ViewHolder(binding.root) {

    private val context: Context by lazy { binding.root.context }

    /**
     * Set true before each request and cleared only after a page for the current group has been
     * appended, which keeps Paginate from firing overlapping requests.
     */
    var isAPILoading: Boolean = false
    var isLoadAll: Boolean = false

    private val lm: GridLayoutManager by lazy {
        GridLayoutManager(
            binding.root.context,
            GRID_SPAN
        )
    }

    private val adapter: ProductExploresAdapter2 by lazy {
        ProductExploresAdapter2()
    }

    /**
     * The last page already requested. The products passed to setup count as page 1, so the first
     * onLoadMore asks for page 2.
     */
    var page = 1
    /**
     * A reply with fewer products than this, for example 7 of 12, is taken as the last page and
     * stops further loading.
     */
    val PER_PAGE = 12

    private var paginate: Paginate? = null
    private var currentGroupId: String? = null

    init {
        binding.rvProduct.layoutManager = lm
        binding.rvProduct.adapter = adapter
    }

    fun setup(item: GroupExploreModel, productClickListener: (Int, ProductDbModel) -> Unit) {
        dd.v("setUp V3")

        // Formatting or spacing errors here are only logged, so the product list below still gets
        // bound.
        try {
            val name = item.name
            val groupName =
                String.format(binding.root.context.getString(R.string.type_group_title_format), name)
            binding.tvGroupTitle.text = groupName

            val ls =
                binding.root.context.resources.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing)
            ReuseCodeUtils.setLetterSpacing(binding.tvGroupTitle, ls)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        /**
         * Ẩn hiển thị list category menu
         */
        binding.flCategoryMenu.makeGone()

        val list = item.productDbModels
        dd.v("setUp V3 ProductExploreHolder after parse list ${list.size} $list")

        adapter.list = list
        adapter.productClickListener = { position, product ->
            productClickListener.invoke(position, product)
        }

        // A recycled holder keeps the state of its previous group. Without these resets, a
        // finished or stuck group would block paging for the new one.
        val groupId = item.idGroupExplore
        page = 1
        isLoadAll = false
        isAPILoading = false
        currentGroupId = groupId
        setupPaging(groupId)
    }

    private fun setupPaging(groupId: String) {
        // The previous group's Paginate is dropped first, so only the one bound to the current
        // group drives this list.
        paginate?.unbind()
        paginate = Paginate.with(binding.rvProduct, object : Paginate.Callbacks {
            override fun onLoadMore() {
                dd.v("onLoadMore V3 groupId $groupId currentPage $page")
                isAPILoading = true
                // The page number is advanced before the request, so the reply always belongs to
                // this page number.
                page += 1
                RestfulController.getMoreGroupExplore(
                    context,
                    "ProductExploreHolder.class",
                    "initListProducts",
                    groupId,
                    page,
                    object : Handler(Looper.getMainLooper()) {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)

                            // A response for a group no longer bound to this holder is ignored.
                            if (groupId != currentGroupId) return

                            // No group comes back when the page fails; paging stops there.
                            val jsonModel = msg.obj as? GroupExploreJsonModel ?: return

                            dd.v("getMoreGroup groupId ${jsonModel.idGroupExplore} productsSize ${jsonModel.fields.products.size}")
                            var model = GroupExploreModel()
                            model.idGroupExplore = jsonModel.idGroupExplore
                            model.name = jsonModel.fields.name
                            model.type = jsonModel.fields.type
                            model.productDbModels = ArrayList()

                            jsonModel.fields.products.forEach { apiProduct ->
                                var product = ProductDbModel(apiProduct)
                                model.productDbModels.add(product)
                            }

                            val newList = model.productDbModels
                            adapter.addList(newList)
                            isLoadAll = newList.size < PER_PAGE

                            isAPILoading = false
                        }
                    })
            }

            override fun isLoading(): Boolean {
                return isAPILoading
            }

            override fun hasLoadedAllItems(): Boolean {
                return isLoadAll
            }

        })
            .setLoadingTriggerThreshold(4)
            .addLoadingListItem(false)
            .setLoadingListItemSpanSizeLookup { GRID_SPAN }
            .build()
    }

    companion object {
        private const val GRID_SPAN = 2
        fun create(parent: ViewGroup): ProductExploreHolderV3 {
            dd.v("create V3")
            // The view is inflated without attaching it to the parent, because RecyclerView adds
            // holder views itself.
            val binding = ItemProductExploreBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)
            return ProductExploreHolderV3(binding)
        }
    }
}
