/*
 * Shows one group's products, at most `limit` rows, with each product's first thumbnail URL kept
 * in a separate list. Setting `list` rebuilds that URL list and refreshes every row. When the
 * holder fires its see-all callback, `limit` grows by 12, `page` advances and the next page for
 * `groupId` is fetched. The Handler either appends the products and their URLs and announces the
 * new rows, or undoes the paging if nothing came back. `mImageUrls` must stay index-aligned with
 * `list`, because `onBindViewHolder` reads both at the same position.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.gui.holder.ProductSlideHolder
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.MyImageUtils

class ProductSlideAdapter(
    private val context: Context,
    val groupId: String
) : RecyclerView.Adapter<ProductSlideHolder>() {
    /**
     * Called from each holder's click callback with the index and product; while it is null,
     * clicks do nothing.
     */
    var clickListener: ((Int, ProductDbModel) -> Unit)? = null

    /**
     * The URLs are rebuilt before the notify, so a rebind never reads a shorter, stale
     * `mImageUrls`.
     */
    var list: List<ProductDbModel> = mutableListOf()
        set(value) {
            field = value
            parseImageUrl()
            notifyDataSetChanged()
        }
    /**
     * Holds one entry per product: the first thumbnail URL, or an empty placeholder when none is
     * found or reading it throws.
     */
    private var mImageUrls: MutableList<String> = mutableListOf()

    /**
     * `page` and `limit` move together on each see-all click and are rolled back together. Since
     * `page` starts at 1, the first fetch asks for page 2.
     */
    private var page = 1
    private var limit = 12

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductSlideHolder {
        return ProductSlideHolder.create(parent)
    }

    override fun onBindViewHolder(holder: ProductSlideHolder, position: Int) {
        holder.bind(
            position,
            limit,
            list[position],
            mImageUrls[position],
            clickListener = { i, product -> clickListener?.invoke(i, product) },
            seeAllClickListener = {
                limit += 12
                page++
                requestMoreProducts()
            }
        )
    }

    /**
     * With 30 products and `limit` 12 this shows 12 rows; after one see-all click `limit` is 24
     * and it shows 24.
     */
    override fun getItemCount() = list.count().coerceAtMost(limit)

    /**
     * Builds a fresh list; the inner catch still adds an entry for a failing product, keeping the
     * indexes aligned.
     */
    private fun parseImageUrl() {
        try {
            mImageUrls = mutableListOf()
            list.forEach {
                try {
                    val thumbnails = MyImageUtils.getThumbnailFromProductObject(it)
                    if (thumbnails.isNotEmpty()) {
                        val url = thumbnails[0].url
                        mImageUrls.add(url)
                    } else {
                        mImageUrls.add("")
                    }
                } catch (e: Exception) {
                    mImageUrls.add("")
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Requests `page` for `groupId`; the Handler returns true only when it consumed a response for
     * this group.
     */
    private fun requestMoreProducts() {
        RestfulController.getMoreGroupExplore(
            context,
            "AdapterGroupSlide",
            "requestMoreProducts", groupId, page,
            Handler { msg ->
                if (msg.obj == null) {
                    // nothing loaded: roll back the paging
                    limit -= 12
                    page--
                    false
                } else {
                    val groupExploreJsonModel = msg.obj as GroupExploreJsonModel
                    LorvefenTracking.trackViewItemList(context, groupExploreJsonModel.fields.type)

                    // A response for another group is left alone and the Handler returns false.
                    if (groupExploreJsonModel.idGroupExplore == groupId) {
                        // This is the number of rows shown before this page, since `limit - 12` is
                        // the old limit. Example: with 30 products and `limit` now 24, min(30, 12)
                        // = 12.
                        val count = minOf(list.size, limit - 12)
                        groupExploreJsonModel.fields.products.forEach {
                            val product = ProductDbModel(it)
                            (list as MutableList).add(product)

                            // Uses the same thumbnail rule as `parseImageUrl`, so every appended
                            // product gets exactly one URL entry.
                            try {
                                val thumbnails = MyImageUtils.getThumbnailFromProductObject(product)
                                if (thumbnails.isNotEmpty()) {
                                    val url = thumbnails[0].url
                                    mImageUrls.add(url)
                                } else {
                                    mImageUrls.add("")
                                }
                            } catch (e: Exception) {
                                mImageUrls.add("")
                                e.printStackTrace()
                            }
                        }

                        // Rebind the former See All item, then announce the rows now shown.
                        notifyItemChanged(count - 1)
                        // Continuing the example: 12 products are appended, giving 42, so
                        // `itemCount` = min(42, 24) = 24 and rows 12 to 23 are inserted.
                        notifyItemRangeInserted(count, itemCount - count)

                        true
                    } else {
                        false
                    }
                }
            }
        )
    }
}
