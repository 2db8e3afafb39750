/*
 * Shows one group of products as a two-column grid inside a recycled list row, with the group name
 * as a formatted, letter-spaced title. setup fills three lists: the whole group, the items now
 * shown, and one held-back item. The items shown end with a null slot when more may follow.
 * Tapping "see all" asks RestfulController for the next page. The answer comes back through a
 * Handler, and its products are split the same way before being passed to the adapter's addList.
 */
package com.lorvefen.choppvn.gui.holder

import android.content.Context
import android.os.Handler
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
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

class ProductTrendingHolder(
    val binding: ItemProductExploreBinding
): RecyclerView.ViewHolder(binding.root) {

    companion object {
        /**
         * The row is inflated with attachToRoot false because the RecyclerView attaches the view
         * itself.
         */
        fun create(parent: ViewGroup): ProductTrendingHolder {
            return ProductTrendingHolder(
                ItemProductExploreBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
            )
        }
    }

    private val context: Context by lazy { binding.root.context }

    private val lm: GridLayoutManager by lazy {
        GridLayoutManager(binding.root.context, 2)
    }

    private val adapter: ProductExploresAdapter by lazy {
        ProductExploresAdapter()
    }

    //paging
    private var currentPageTrendingProduct = 1

    /**
     * Holds a copy of the group's products, refilled on each setup since the holder is reused for
     * other groups.
     */
    private val lstAllTrendingProduct = arrayListOf<ProductDbModel>()
    /**
     * Items handed to the adapter; a trailing null marks the slot after which more items can be
     * loaded.
     */
    private val lstTrendingProductShow: ArrayList<ProductDbModel?> = arrayListOf()
    /**
     * Holds at most one product, the twelfth of a batch, kept back so it opens the next page.
     */
    private val lstTrendingProductRemain: ArrayList<ProductDbModel?> = arrayListOf()

    init {
        binding.rvProduct.layoutManager = lm
        binding.rvProduct.adapter = adapter
        // Turned off so the inner grid does not scroll on its own inside the scrolling parent.
        binding.rvProduct.isNestedScrollingEnabled = false
    }

    fun setup(item: GroupExploreModel, productClickListener: ((Int, GroupExploreModel) -> Unit)?) {
        try {
            val groupName = item.name
            val lstTrendingProducts = item.productDbModels
            lstAllTrendingProduct.clear()
            lstAllTrendingProduct.addAll(lstTrendingProducts)
            // Every bind restarts paging at page 1 and empties both working lists, so nothing from
            // a previous group is left in them.
            currentPageTrendingProduct = 1
            lstTrendingProductShow.clear()
            lstTrendingProductRemain.clear()
            // With 15 products, indexes 0 to 10 are shown, index 11 is held back, and a null slot
            // follows, giving 12 entries; indexes 12 to 14 are not used.
            if (lstAllTrendingProduct.size >= 12) {
                for (index in 0..11) {
                    if (index != 11) lstTrendingProductShow.add(lstAllTrendingProduct[index])
                    else lstTrendingProductRemain.add(lstAllTrendingProduct[index])
                }
                lstTrendingProductShow.add(null)
            } else if (lstAllTrendingProduct.size > 0) {
                lstTrendingProductShow.addAll(lstAllTrendingProduct)
            }

            val name = String.format(context.getString(R.string.type_group_title_format), groupName)
            binding.tvGroupTitle.text = name
            val letterSpacing = context.resources.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing)
            ReuseCodeUtils.setLetterSpacing(binding.tvGroupTitle, letterSpacing)
        } catch (ex: Exception) {
            // A failure is only printed; the adapter and listeners below are still set.
            ex.printStackTrace()
        }

        adapter.list = lstTrendingProductShow
        adapter.productClickListener = { position, _ ->
            productClickListener?.invoke(position, item)
        }
        // The page number is advanced only after a successful load, so a failed load is
        // requested again on the next tap.
        adapter.seeAllClickListener = { _, progressBar ->
            val nextPage = currentPageTrendingProduct + 1
            progressBar.makeVisible()
            RestfulController.getMoreTrendingProduct(context, "LayoutProductTrending", "initListTrendingProducts", nextPage, Handler { msg ->
                if (msg.obj == null){
                    progressBar.makeGone()
                    // Returning false leaves the page number and lists as they were.
                    return@Handler false
                }
                currentPageTrendingProduct = nextPage
                // The next batch starts with the product held back from the previous batch.
                lstTrendingProductShow.clear()
                lstTrendingProductShow.addAll(lstTrendingProductRemain)
                lstTrendingProductRemain.clear()
                val products = msg.obj as List<ProductToParseJsonModel>
                // Only index 11 is held back, so a reply of 12 products gives the old held item
                // plus new indexes 0 to 10. Indexes past 11 are also shown.
                for ((index, item) in products.withIndex()) {
                    val product = ProductDbModel(item)
                    if (index != 11) lstTrendingProductShow.add(product)
                    else {
                        lstTrendingProductRemain.add(product)
                    }
                }
                // The null slot is added again only if a product was held back, which means the
                // reply had at least 12 items.
                if (lstTrendingProductRemain.size > 0){
                    lstTrendingProductShow.add(null)
                }
                adapter.addList(lstTrendingProductShow)
                progressBar.makeGone()
                return@Handler true
            })
        }
    }
}
