/*
 * Shows a cashback amount, formatted by the shared money formatter and prefixed with a fixed
 * currency symbol.
 */
package com.lorvefen.choppvn.gui.holder.confirm_order

import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.databinding.ItemOrderConfirmCashbackBinding
import com.lorvefen.choppvn.utility.MyTextUtils

class OrderCashbackHolder(val binding: ItemOrderConfirmCashbackBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(cashBack: Double) {

        val money = MyTextUtils.formatMoneyFloatValue(cashBack, binding.root.context)

        binding.tvCashbackValue.text = "đ$money"

    }
}
