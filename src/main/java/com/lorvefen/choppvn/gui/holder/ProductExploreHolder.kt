/*
 * Shows one explore group as a two-column product grid inside an outer list and loads more
 * products on demand. setup resets the holder's paging state for the bound group. It then fills
 * fullList with the group's products and builds displayList from fullList, where a trailing null
 * marks a "see all" cell. Tapping that cell either asks the server for the next page through
 * RestfulController, or hands the group to the caller's callback. The server's reply arrives on
 * the main looper and appends to fullList. fullList, displayList, page and currentGroupId are
 * shared by setup and that reply handler.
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
import com.lorvefen.choppvn.gui.adapter.in_store.ProductExploresAdapter
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

class ProductExploreHolder(
    val binding: ItemProductExploreBinding
) : RecyclerView.ViewHolder(binding.root) {

    private val context by lazy { binding.root.context }

    private val lm by lazy {
        GridLayoutManager(binding.root.context, GRID_SPAN)
    }
    internal val adapter by lazy {
        ProductExploresAdapter()
    }

    /**
     * Every product loaded so far for the bound group, across all fetched pages; displayList is
     * rebuilt from it after each page.
     */
    internal val fullList = mutableListOf<ProductDbModel>()
    /**
     * What the adapter shows: products from fullList, where a null entry stands for the see-all
     * cell placed last.
     */
    internal val displayList = mutableListOf<ProductDbModel?>()
    /**
     * Last page number requested; setup sets it to 1, each fetch raises it first, and a null reply
     * lowers it again.
     */
    internal var page = 1
    /**
     * Group id from the latest setup call; the reply handler checks it to drop answers for a group
     * this holder no longer shows.
     */
    private var currentGroupId: String? = null

    init {
        binding.rvProduct.layoutManager = lm
        binding.rvProduct.adapter = adapter
        // Turned off so the inner grid does not take nested scroll events and the enclosing list
        // does the scrolling.
        binding.rvProduct.isNestedScrollingEnabled = false
    }

    fun setup(
        item: GroupExploreModel,
        isProductListFromGroupAPI: Boolean,
        productClickListener: (Int, ProductDbModel) -> Unit,
        seeAllClickListener: (GroupExploreModel) -> Unit,
        categoryMenuClickListener: () -> Unit
    ) {
        try {
            // State is reset first so a recycled holder does not carry over a previous group's
            // products or page number.
            fullList.clear()
            displayList.clear()
            page = 1
            currentGroupId = item.idGroupExplore
            val name = item.name
            fullList.addAll(item.productDbModels)
            // A full page means more items may exist: the last cell becomes the "see all" slot.
            // An empty group is no full page.
            if (fullList.size > 0 && fullList.size % 12 == 0) {
                // Example: 12 products give 11 shown plus the null slot, so the grid still has 12
                // cells; 7 products are shown as they are.
                displayList.addAll(fullList.subList(0, fullList.size - 1))
                displayList.add(null)
            } else {
                displayList.addAll(fullList)
            }
            binding.tvGroupTitle.text =
                String.format(binding.root.context.getString(R.string.type_group_title_format), name)
            ReuseCodeUtils.setLetterSpacing(
                binding.tvGroupTitle,
                binding.root.context.resources.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing)
            )
        } catch (e: Exception) {
            // A failure here is only logged; the menu and click listeners below are still wired
            // up.
            e.printStackTrace()
        }
        binding.flCategoryMenu.makeVisible()
        binding.flCategoryMenu.setOnClickListener { categoryMenuClickListener() }
        adapter.list = displayList

        adapter.productClickListener = { index, product ->
            productClickListener(index, product)
        }

        // The callback receives the tapped cell's progress bar, which is shown during the fetch
        // and hidden when a reply for this group is handled.
        adapter.seeAllClickListener = { groupId, progressBar ->
            dd.v("seeAll clicked ${item.name} ${item.idGroupExplore}")
            if (isProductListFromGroupAPI) {
                progressBar.makeVisible()
                // Raised before the request so the request asks for the next page; right after
                // setup this goes from 1 to 2.
                page++
                RestfulController.getMoreGroupExplore(
                    context,
                    "ProductExploreHolder.class",
                    "initListProducts",
                    item.idGroupExplore,
                    page,
                    object : Handler(Looper.getMainLooper()) {
                        // The Handler uses the main looper, so the views and lists are touched on
                        // the UI thread.
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            // A reply for a group no longer bound to this holder is ignored.
                            if (item.idGroupExplore != currentGroupId) return
                            // A null reply steps the page back, hides the spinner and leaves the
                            // grid unchanged.
                            if (msg.obj == null) {
                                page--
                                progressBar.makeGone()
                                return
                            }
                            // Any non-null reply is cast to GroupExploreJsonModel; a reply of
                            // another type would throw ClassCastException here.
                            val groupModel = msg.obj as GroupExploreJsonModel
                            dd.v("getMoreGroup groupId ${groupModel.idGroupExplore} productsSize ${groupModel.fields.products.size}")
                            // Each JSON product becomes a ProductDbModel in a fresh group model,
                            // whose list is then merged into fullList.
                            val groupExploreModel = GroupExploreModel().apply {
                                idGroupExplore = groupModel.idGroupExplore
                                name = groupModel.fields.name
                                type = groupModel.fields.type
                                productDbModels = ArrayList()
                            }
                            for (p in groupModel.fields.products) {
                                val dbModel = ProductDbModel(p)
                                groupExploreModel.productDbModels.add(dbModel)
                            }
                            with(groupExploreModel.productDbModels) {
                                fullList.addAll(this)
                                displayList.clear()
                                // Here size is the count of the fetched page, not of fullList.
                                // Example: after 12 products, a further 12 arrive, so fullList has
                                // 24 and 23 are shown plus the slot. If 5 arrive instead, all 17
                                // are shown and the slot disappears.
                                if (size == 12) {
                                    displayList.addAll(fullList.subList(0, fullList.size - 1))
                                    displayList.add(null)
                                } else {
                                    displayList.addAll(fullList)
                                }
                                adapter.list = displayList
                                progressBar.makeGone()
                            }
                        }
                    }
                )
            } else {
                // Without the group API flag, loading is left to the caller, which receives the
                // whole group model.
                seeAllClickListener(item)
            }
        }
    }

    companion object {
        /**
         * Number of columns in the product grid.
         */
        private const val GRID_SPAN = 2
        fun create(parent: ViewGroup): ProductExploreHolder =
            ItemProductExploreBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).run {
                ProductExploreHolder(this)
            }
    }
}
