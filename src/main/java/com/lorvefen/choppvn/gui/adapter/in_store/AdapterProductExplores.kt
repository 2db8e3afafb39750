/*
 * Shows products in grid cells, where a null entry is drawn as a see-all cell instead of a
 * product. The init block copies the constructor list and builds mImageUrls, fallback thumbnail
 * URLs kept in the same order as mObjects. seeAll, newSeeAll and updateData all rebuild those URLs
 * before notifying. Cart quantities come in through updateProduct, reloadClearAllQuantity and
 * reloadByMap, which refresh every cell and then call scrollToRefreshView once they have something
 * to apply. Taps on both kinds of cell go to the single OnItemClickProduct listener, together with
 * the holder's progress bar and see-all layout.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.gui.holder.ProductHolder
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.utility.GlideImageLoader
import com.lorvefen.choppvn.utility.MyImageUtils

/**
 * mRecyclerView is optional and used only by scrollToRefreshView.
 */
class AdapterProductExplores(
    mObjects: ArrayList<ProductDbModel?>?,
    context: Context,
    private val mRecyclerView: RecyclerView?
) : RecyclerView.Adapter<ProductHolder>() {
    private var mOnProductItemClickListener: OnItemClickProduct? = null
    /**
     * Starts as an empty list that init fills. Inside init, the constructor parameter of the same
     * name shadows this property.
     */
    private var mObjects: ArrayList<ProductDbModel?>? = ArrayList()
    private val mContext: Context
    /**
     * Assigned in init, and kept in the same order as mObjects.
     */
    private val mImageUrls: ArrayList<String>

    interface OnItemClickProduct {
        // productDbModel is null when the tap came from the see-all cell.
        fun onItemClickProduct(
            productDbModel: ProductDbModel?,
            loadMoreProgressBar: FrameLayout?,
            seeAllLayout: LinearLayout
        )
    }

    fun setOnProductItemClickListener(onItemClickProduct: OnItemClickProduct?) {
        mOnProductItemClickListener = onItemClickProduct
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductHolder {
        val v = LayoutInflater.from(parent.context).inflate(R.layout.product_cell_grid, parent, false)
        return ProductHolder(v)
    }

    override fun onBindViewHolder(viewHolder: ProductHolder, position: Int) {
        try {
            // A bad position or any other failure falls to the outer catch, which leaves the cell
            // as it was.
            val model = mObjects!![position]
            // Rebuilds the URL list if it has fallen behind the items.
            if (mImageUrls.size < mObjects!!.size) {
                parseImageUrl()
            }
            if (model != null) {
                // quickLink takes precedence; the parsed URL at the same position is used only
                // when quickLink is empty.
                var thumbnailLink = model.quickLink
                if (TextUtils.isEmpty(thumbnailLink)) {
                    try {
                        thumbnailLink = mImageUrls[position]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Clears the bitmap left over from the recycled holder before the new load.
                viewHolder.imgProduct.setImageBitmap(null)

                GlideImageLoader.loadImage(mContext, viewHolder.imgProduct, thumbnailLink)
                // Stores the chosen link, so later binds of this product skip the lookup.
                model.quickLink = thumbnailLink
                viewHolder.bind(model, mContext)
                try {
                    viewHolder.layoutClickEffect.setOnClickListener {

                        if (mOnProductItemClickListener != null) {
                            mOnProductItemClickListener!!.onItemClickProduct(model, viewHolder.loadMoreProgressBar, viewHolder.itemSeeAll)
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            } else {
                // A null entry turns this holder into the see-all cell.
                viewHolder.itemProduct.visibility = View.GONE
                viewHolder.itemSeeAll.visibility = View.VISIBLE
                viewHolder.itemSeeAll.setOnClickListener {
                    // Hides the see-all cell before calling the listener, and the model passed on
                    // is always null here.
                    viewHolder.itemSeeAll.visibility = View.GONE
                    mOnProductItemClickListener!!.onItemClickProduct(model, viewHolder.loadMoreProgressBar, viewHolder.itemSeeAll)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Replaces every item and rebuilds the image URLs.
     */
    fun seeAll(productDbModels: ArrayList<ProductDbModel?>?) {
        // Recreates the list if it is null, then replaces its contents with the argument.
        if (mObjects == null) {
            mObjects = ArrayList<ProductDbModel?>()
        }
        mObjects!!.clear()
        mObjects!!.addAll(productDbModels!!)
        parseImageUrl()
        notifyDataSetChanged()
    }

    fun newSeeAll(productDbModels: ArrayList<ProductDbModel?>?) {
        if (mObjects == null) mObjects = ArrayList<ProductDbModel?>()
        val oldList: ArrayList<ProductDbModel?> = ArrayList<ProductDbModel?>()
        oldList.addAll(mObjects!!)
        mObjects!!.clear()
        // Copies every old entry except the last, then appends the new items. For example, old [A,
        // B, null] plus new [C, D] gives [A, B, C, D]. An empty old list copies nothing, since 0
        // until -1 is empty.
        for (i in 0 until oldList.size - 1) {
            mObjects!!.add(oldList[i])
        }
        mObjects!!.addAll(productDbModels!!)
        parseImageUrl()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // A null or empty list gives zero.
        return if (mObjects != null && mObjects!!.size != 0) {
            mObjects!!.size
        } else 0
    }

    private fun parseImageUrl() {
        try {
            mImageUrls.clear()
            for (obj in mObjects!!) {
                try {
                    val deliciousPhotos = MyImageUtils.getThumbnailFromProductObject(obj)
                    if (deliciousPhotos != null && deliciousPhotos.size > 0) {
                        val photo = deliciousPhotos[0]
                        val url = photo.url
                        mImageUrls.add(url)
                    } else {
                        mImageUrls.add("")
                    }
                } catch (e: Exception) {
                    // Even when one item fails, "" is appended so later indices stay aligned.
                    mImageUrls.add("")
                    e.printStackTrace()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun updateData(mObjects: ArrayList<ProductDbModel?>) {
        this.mObjects!!.clear()
        this.mObjects!!.addAll(mObjects)
        parseImageUrl()
        notifyDataSetChanged()
    }

    fun updateProduct(mLastProductSelected: ProductDbModel?) {
        try {
            // A null product changes nothing and skips the refresh.
            if (mLastProductSelected == null) {
                return
            }
            try {
                val n = mObjects!!.size
                // Copies the cart quantity onto the first item with the same productId only.
                for (i in 0..<n) {
                    val productDbModel = mObjects!![i]
                    if (productDbModel != null) {
                        if (productDbModel.productId == mLastProductSelected.productId) {
                            productDbModel.quantityFromCart = mLastProductSelected.quantityFromCart
                            break
                        }
                    }
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            notifyDataSetChanged()
            scrollToRefreshView()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Scrolls to the first completely visible item that the grid layout manager reports. It does
     * nothing unless the RecyclerView was given and uses a GridLayoutManager.
     */
    private fun scrollToRefreshView() {
        try {
            if (mRecyclerView != null && mRecyclerView.layoutManager is GridLayoutManager) {
                val layoutManager: GridLayoutManager? = mRecyclerView.layoutManager as GridLayoutManager?
                if (layoutManager != null) {
                    val firstVisiblePos = layoutManager.findFirstCompletelyVisibleItemPosition()
                    mRecyclerView.scrollToPosition(firstVisiblePos)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun reloadClearAllQuantity() {
        if (mObjects == null) {
            return
        }
        try {
            val n = mObjects!!.size
            for (i in 0..<n) {
                try {
                    val model = mObjects!![i]
                    if (model != null) {
                        // Resets every non-null item's cart quantity to zero.
                        model.quantityFromCart = 0.0
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            notifyDataSetChanged()
            scrollToRefreshView()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Keys are productIds and values are new quantities. For example, {p1: 2.0, p2: null} sets
     * p1's item to 2.0 and leaves p2's item unchanged. A null or empty map updates nothing and
     * skips the refresh.
     */
    fun reloadByMap(mMapProductIdChanged: HashMap<String?, Double?>?) {
        try {
            if (mMapProductIdChanged != null) {
                if (mMapProductIdChanged.size > 0) {
                    try {
                        val n = mObjects!!.size
                        for (i in 0..<n) {
                            val model = mObjects!![i]
                            if (model != null && mMapProductIdChanged.containsKey(model.productId)) {
                                val `val` = mMapProductIdChanged[model.productId]
                                if (`val` != null) {
                                    model.quantityFromCart = `val`
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    notifyDataSetChanged()
                    scrollToRefreshView()
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    init {
        this.mObjects!!.clear()
        // On the right-hand side, mObjects is the constructor parameter, which is copied into the
        // property.
        this.mObjects!!.addAll(mObjects!!)
        // Must be assigned before parseImageUrl runs below, because that method clears and fills
        // it.
        mImageUrls = ArrayList<String>()
        mContext = context
        parseImageUrl()
    }
}
