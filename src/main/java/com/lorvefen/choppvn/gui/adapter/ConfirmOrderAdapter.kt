/*
 * Builds the order-confirmation list from a MakeOrderResponse. Setting orderResponse copies its
 * groups into groupList, and that setter refreshes the list. Each group's type string picks one of
 * six row holders. Text rows show the group's own name, while the alias, bank and cashback rows
 * read their data from orderResponse's order. The listener is handed to the rows that have click
 * actions.
 */
package com.lorvefen.choppvn.gui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.api.model.response.Group
import com.lorvefen.choppvn.api.model.response.MakeOrderResponse
import com.lorvefen.choppvn.databinding.ItemOrderConfirmAliasBinding
import com.lorvefen.choppvn.databinding.ItemOrderConfirmBankBinding
import com.lorvefen.choppvn.databinding.ItemOrderConfirmCashbackBinding
import com.lorvefen.choppvn.databinding.ItemOrderConfirmContactBinding
import com.lorvefen.choppvn.databinding.ItemOrderConfirmReferralBinding
import com.lorvefen.choppvn.databinding.ItemOrderConfirmTextBinding
import com.lorvefen.choppvn.gui.holder.confirm_order.OrderAliasHolder
import com.lorvefen.choppvn.gui.holder.confirm_order.OrderBankHolder
import com.lorvefen.choppvn.gui.holder.confirm_order.OrderCashbackHolder
import com.lorvefen.choppvn.gui.holder.confirm_order.OrderContactHolder
import com.lorvefen.choppvn.gui.holder.confirm_order.OrderReferralHolder
import com.lorvefen.choppvn.gui.holder.confirm_order.OrderTextHolder

class ConfirmOrderAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Passed to the alias, bank, referral and contact holders on each bind; it may be null.
     */
    var listener: OnConfirmOrderClickListener? = null

    var orderResponse: MakeOrderResponse? = null
        set(value) {
            field = value
            // A null response or null groups empties the list. Assigning through groupList's
            // setter triggers the refresh.
            groupList = value?.groups ?: emptyList()
        }

    /**
     * Can also be set directly, and then rows may no longer match orderResponse.
     */
    var groupList: List<Group> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // viewType comes from getItemViewType. The else branch builds alias rows for TYPE_ALIAS
        // and for any other value.
        return when (viewType) {
            TYPE_TEXT -> {
                val binding = ItemOrderConfirmTextBinding.inflate(inflater, parent, false)
                OrderTextHolder(binding)
            }
            TYPE_BANK -> {
                val binding = ItemOrderConfirmBankBinding.inflate(inflater, parent, false)
                OrderBankHolder(binding)
            }
            TYPE_CASHBACK -> {
                val binding = ItemOrderConfirmCashbackBinding.inflate(inflater, parent, false)
                OrderCashbackHolder(binding)
            }
            TYPE_REFERRAL -> {
                val binding = ItemOrderConfirmReferralBinding.inflate(inflater, parent, false)
                OrderReferralHolder(binding)
            }
            TYPE_CONTACT -> {
                val binding = ItemOrderConfirmContactBinding.inflate(inflater, parent, false)
                OrderContactHolder(binding)
            }
            else -> {
                val binding = ItemOrderConfirmAliasBinding.inflate(inflater, parent, false)
                OrderAliasHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_ALIAS -> {
                // Falls back to an empty string when the response, the order or the alias is null.
                val alias = orderResponse?.order?.alias ?: ""
                (holder as OrderAliasHolder).bind(alias, listener)
            }
            TYPE_TEXT -> {
                val str = groupList[position].name ?: ""
                (holder as OrderTextHolder).bind(str)
            }
            TYPE_BANK -> {
                // The bank holder receives the order alias and the billing total, which default to
                // empty and 0.0 when missing.
                val bankNumber = orderResponse?.order?.alias ?: ""
                val total = orderResponse?.order?.billing?.total ?: 0.0
                (holder as OrderBankHolder).bind(bankNumber, total, listener)
            }
            TYPE_REFERRAL -> {
                (holder as OrderReferralHolder).bind(listener)
            }
            TYPE_CASHBACK -> {
                // Sums cashback over the cart. For example, an item with cashback 0.05, price
                // 200000 and quantity 2 adds 20000. An item with cashback 5000 adds 5000 as it is.
                // The total is then 25000. Items with zero or negative cashback add nothing, and a
                // value of exactly 1 counts as a fixed amount.
                var cashback = 0.0
                orderResponse?.order?.cart?.forEach { item ->
                    if (item.cashback > 0)  {
                        // values below 1 are a rate applied to the line total
                        cashback += if (item.cashback < 1)
                            item.cashback * item.price * item.quantity
                        else
                            item.cashback
                    }
                }
                (holder as OrderCashbackHolder).bind(cashback)
            }
            TYPE_CONTACT -> {
                (holder as OrderContactHolder).bind(listener)
            }
        }
    }

    override fun getItemCount(): Int = groupList.size

    override fun getItemViewType(position: Int): Int {
        // Matches exact lower-case strings. A null or unknown type becomes an alias row.
        val type = groupList[position].type
        return when (type) {
            "text" -> TYPE_TEXT
            "bank" -> TYPE_BANK
            "cashback" -> TYPE_CASHBACK
            "referral" -> TYPE_REFERRAL
            "contact" -> TYPE_CONTACT
            else -> TYPE_ALIAS
        }
    }

    companion object {
        /**
         * Only needs to be distinct; binding and inflation switch on these values.
         */
        private const val TYPE_ALIAS = 0
        private const val TYPE_TEXT = 1
        private const val TYPE_BANK = 2
        private const val TYPE_CASHBACK = 3
        private const val TYPE_REFERRAL = 4
        private const val TYPE_CONTACT = 5
    }
}
