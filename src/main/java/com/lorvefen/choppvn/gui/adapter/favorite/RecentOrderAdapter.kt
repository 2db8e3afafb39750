/*
 * Displays products in grid cells, where the final cell may be replaced by a see-more cell
 * depending on the list length and limit. Setting productList, or calling addProductList, first
 * rebuilds imageUrlList and then notifies the RecyclerView. imageUrlList holds fallback thumbnail
 * URLs in the same order as productList. Binding a product uses the product's own quickLink when
 * it has one, otherwise the parsed URL at the same position, and passes the result to
 * GlideImageLoader. Clicks go to the optional productClickListener and seeMoreClickListener.
 */
package com.lorvefen.choppvn.gui.adapter.favorite

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.gui.holder.ProductHolder
import com.lorvefen.choppvn.gui.holder.favorite.SeeMoreHolder
import com.lorvefen.choppvn.gui.interface_.OnProductClickListener
import com.lorvefen.choppvn.gui.interface_.OnSeeMoreClickListener
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.MyImageUtils

/**
 * limit is the page size that getItemViewType tests the item count against, and it must be nonzero
 * because it is used as a modulus divisor.
 */
class RecentOrderAdapter(private val limit: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView calls before any bind, so
     * bindProductViewHolder can read it.
     */
    private lateinit var context: Context
    private var isLoading: Boolean = false
    var productClickListener: OnProductClickListener? = null
    var seeMoreClickListener: OnSeeMoreClickListener? = null
    /**
     * Replacing the list rebuilds the fallback URLs before notifyDataSetChanged, so the rebinds it
     * triggers find entries aligned with the new items.
     */
    var productList: ArrayList<ProductDbModel> = ArrayList()
        set(value) {
            field = value
            parseImageUrl()
            notifyDataSetChanged()
        }
    /**
     * Holds one entry per product in the same order, with "" where a product has no thumbnail, and
     * is read by position when a cell is bound.
     */
    private var imageUrlList: ArrayList<String> = ArrayList()

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        context = viewGroup.context
        val layoutInflater = LayoutInflater.from(viewGroup.context)
        when {
            // Any type other than TYPE_PRODUCT gets the see-more layout.
            viewType != TYPE_PRODUCT -> {
                val v = layoutInflater.inflate(R.layout.item_see_more, viewGroup, false)
                viewHolder = SeeMoreHolder(v)
            }
            else -> {
                val v = layoutInflater.inflate(R.layout.product_cell_grid, viewGroup, false)
                viewHolder = ProductHolder(v)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        when (getItemViewType(position)) {
            TYPE_PRODUCT -> {
                bindProductViewHolder(viewHolder as ProductHolder, position)
            }
            TYPE_SEE_MORE -> {
                // Without a listener the see-more cell is left unbound.
                if (seeMoreClickListener == null) return
                val seeMoreHolder = viewHolder as SeeMoreHolder
                seeMoreHolder.bind(seeMoreClickListener!!)
            }
        }
    }

    override fun getItemCount(): Int {
        return productList.size
    }

    override fun getItemViewType(position: Int): Int {
        // The last cell becomes see-more only when the count is an exact multiple of limit. With
        // limit 6 and 12 items, position 11 gives 12 % 6 == 0, so it becomes see-more. With 10
        // items, 10 % 6 == 4, so it stays a product. When it becomes see-more, the product at that
        // position is not drawn.
        return if (position == productList.size - 1 && (position + 1) % limit == 0) {
            TYPE_SEE_MORE
        } else {
            TYPE_PRODUCT
        }
    }

    private fun parseImageUrl() {
        imageUrlList.clear()
        for (obj in productList) {
            val deliciousPhotos = MyImageUtils.getThumbnailFromProductObject(obj)
            if (!deliciousPhotos.isEmpty()) {
                val photo = deliciousPhotos[0]
                val url = photo.url
                imageUrlList.add(url)
            } else {
                // An empty string keeps indices aligned for products without a thumbnail.
                imageUrlList.add("")
            }
        }
    }

    private fun bindProductViewHolder(viewHolder: ProductHolder, position: Int) {
        val model = getItem(position)
        // If the URL list is shorter than the product list, it is rebuilt so that the index lookup
        // below can find this position.
        if (imageUrlList.size < productList.size) {
            parseImageUrl()
        }
        if (model != null) {
            try {
                var thumbnailLink = model.quickLink
                if (TextUtils.isEmpty(thumbnailLink)) {
                    try {
                        // Used only when quickLink is empty. An index failure is logged and
                        // thumbnailLink keeps its empty value.
                        thumbnailLink = imageUrlList[position]
                    } catch (e2: Exception) {
                        e2.printStackTrace()
                    }
                }
                // Clears the bitmap left over from the recycled holder so it is not shown while
                // the new image loads.
                viewHolder.imgProduct.setImageBitmap(null)

                GlideImageLoader.loadImageHasProgressBar(
                    context,
                    viewHolder.imgProduct,
                    thumbnailLink,
                    viewHolder.progressBar
                )
                // Stores the chosen link on the model, so later binds of the same product take the
                // quickLink path.
                model.quickLink = thumbnailLink
                viewHolder.bind(model, context)
                try {
                    // The click reports the position captured at this bind.
                    viewHolder.layoutClickEffect.setOnClickListener {
                        productClickListener?.onProductClicked(
                            model,
                            position
                        )
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returns null instead of throwing for positions outside 0 until size.
     */
    fun getItem(position: Int): ProductDbModel? {
        var productDbModel: ProductDbModel? = null
        try {
            if (position >= 0 && position < productList.size) {
                productDbModel = productList[position]
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return productDbModel
    }

    fun addProductList(list: List<ProductDbModel>) {
        val prev = productList.size
        productList.addAll(list)
        parseImageUrl()
        // Rebinds the previously last cell, which getItemViewType may have made a see-more cell,
        // so it can become a product now that more items follow, and then announces the appended
        // range.
        notifyItemChanged(prev - 1)
        notifyItemRangeInserted(prev, list.size)
    }

    companion object {
        const val TYPE_PRODUCT = 0
        const val TYPE_SEE_MORE = 1
    }
}
