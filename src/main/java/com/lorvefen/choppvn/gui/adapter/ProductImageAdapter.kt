/*
 * Shows one product thumbnail per cart item. Each row is inflated from item_product_image and its
 * item is passed to ProductImageHolder. Assigning list replaces the items and refreshes the whole
 * list. The constructor argument goes through that same setter, so the initial data also triggers
 * a refresh.
 */
package com.lorvefen.choppvn.gui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.model.CartItemModel

class ProductImageAdapter(list: List<CartItemModel>): RecyclerView.Adapter<ProductImageHolder>() {

    var list: List<CartItemModel> = ArrayList()
    set(value) {
        field = value
        notifyDataSetChanged()
    }

    init {
        // Runs after the property initializer, so the empty ArrayList default is replaced at once
        // through the notifying setter.
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductImageHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_product_image, parent, false)
        return ProductImageHolder(view)
    }

    override fun onBindViewHolder(holder: ProductImageHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int = list.size
}
