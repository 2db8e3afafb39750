/*
 * Shows a row of product cards with non-null products, one product click callback and
 * ProductHolderV3 holders. mImageUrls holds either the first thumbnail URL or an empty string for
 * each product, and quickLink overrides that entry at bind time. addList notifies only the
 * inserted range and leaves the URL rebuild to the size check in onBindViewHolder.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvefen.choppvn.gui.holder.ProductHolderV3
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.MyImageUtils

class ProductExploresAdapter2 : RecyclerView.Adapter<ProductHolderV3> {

    private lateinit var context: Context
    private val mImageUrls = ArrayList<String>()

    var productClickListener: ((Int, ProductDbModel) -> Unit)? = null

    /**
     * The setter copies the items into the existing list, rebuilds the URLs and redraws
     * everything.
     */
    var list: MutableList<ProductDbModel> = mutableListOf()
        set(value) {
            field.clear()
            field.addAll(value)
            parseImageUrl()
            notifyDataSetChanged()
        }

    constructor(): super() {
        parseImageUrl()
    }

    constructor(list: List<ProductDbModel>): this() {
        this.list = list.toMutableList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolderV3 {
        context = parent.context
        return ProductHolderV3.create(parent)
    }

    override fun onBindViewHolder(viewHolder: ProductHolderV3, position: Int) {
        val o = list[position]
        //to keep track of mImageUrls
        if (mImageUrls.size < list.size) {
            parseImageUrl()
        }
        var url: String
        if (!(list[position].quickLink.isNullOrEmpty())) {
            url = list[position].quickLink.toString()
        } else {
            url = mImageUrls[position]
        }
        viewHolder.bind(position, o, url, productClickListener)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Rebuilds from scratch each time; if the thumbnail lookup throws for a product, the exception
     * is logged and that product gets an empty string.
     */
    private fun parseImageUrl() {
        try {
            mImageUrls.clear()
            list.forEach { i ->
                try {
                    val thumbs = MyImageUtils.getThumbnailFromProductObject(i)
                    if (thumbs != null && thumbs.size > 0) {
                        mImageUrls.add(thumbs[0].url)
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

    fun addList(list: List<ProductDbModel>) {
        // Example: adding 5 products to 10 marks positions 10 to 14 as inserted, and the next bind
        // sees 10 URLs for 15 products and reparses.
        val lastSize = this.list.size
        this.list.addAll(list)
        notifyItemRangeInserted(lastSize, list.size)
    }
}
