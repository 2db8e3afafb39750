/*
 * Connects the chat and call buttons of the contact row to the confirm-order listener, binding no
 * data and only click handlers.
 */
package com.lorvefen.choppvn.gui.holder.confirm_order

import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.databinding.ItemOrderConfirmContactBinding
import com.lorvefen.choppvn.gui.adapter.OnConfirmOrderClickListener

class OrderContactHolder(val binding: ItemOrderConfirmContactBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: OnConfirmOrderClickListener?) {
        binding.tvChat.setOnClickListener {
            listener?.onChatClicked()
        }

        binding.tvCall.setOnClickListener {
            listener?.onCallClicked()
        }
    }
}
