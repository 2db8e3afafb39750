/*
 * Binds one plain text line of the order confirmation list to its text view.
 */
package com.lorvefen.choppvn.gui.holder.confirm_order

import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.databinding.ItemOrderConfirmTextBinding

class OrderTextHolder(val binding: ItemOrderConfirmTextBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(text: String) {
        binding.tvText.text = text
    }
}
