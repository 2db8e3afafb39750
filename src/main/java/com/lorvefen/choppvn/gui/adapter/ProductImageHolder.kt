/*
 * Loads a cart item's thumbnail URL into the row's iv_product image through GlideImageLoader. The
 * ImageView is looked up again on every bind rather than kept in a field.
 */
package com.lorvefen.choppvn.gui.adapter

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.utility.GlideImageLoader

class ProductImageHolder(view: View): RecyclerView.ViewHolder(view) {

    fun bind(item: CartItemModel) {
        val ivProduct = itemView.findViewById<ImageView>(R.id.iv_product)
        val url = item.thumbnail
        GlideImageLoader.loadImage(ivProduct.context, ivProduct, url)
    }
}
