/*
 * Shows an order alias as text and passes it to the confirm-order listener when tapped.
 */
package com.lorvefen.choppvn.gui.holder.confirm_order

import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.databinding.ItemOrderConfirmAliasBinding
import com.lorvefen.choppvn.gui.adapter.OnConfirmOrderClickListener

class OrderAliasHolder(val binding: ItemOrderConfirmAliasBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(orderAlias: String, listener: OnConfirmOrderClickListener?) {
        binding.tvOrderAlias.text = orderAlias

        // The click closure captures this bind's alias, and with a null listener a tap does
        // nothing.
        binding.tvOrderAlias.setOnClickListener {
            listener?.onAliasClicked(orderAlias)
        }
    }
}
