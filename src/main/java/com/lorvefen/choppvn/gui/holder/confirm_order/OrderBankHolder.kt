/*
 * Shows transfer details taken from the global settings' bank info: the account number with part
 * of it underlined, the holder name, the bank, the amount and the alias as the transfer
 * description. Taps on the account number and the description are forwarded to the listener.
 */
package com.lorvefen.choppvn.gui.holder.confirm_order

import android.text.SpannableString
import android.text.Spanned
import android.text.style.UnderlineSpan
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.databinding.ItemOrderConfirmBankBinding
import com.lorvefen.choppvn.gui.adapter.OnConfirmOrderClickListener
import com.lorvefen.choppvn.utility.MyTextUtils

class OrderBankHolder(val binding: ItemOrderConfirmBankBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(alias: String, amount: Double, listener: OnConfirmOrderClickListener?) {
        val bankInfo = MyGlobal.getInstance().settingModel.bankInfo
        // When bankInfo is null nothing is set, so a recycled row keeps its earlier text and click
        // listeners.
        if (bankInfo != null) {
            val bankAccount = binding.root.context.getString(R.string.bank_acount_value, bankInfo.account)
            val bankSpannable = SpannableString(bankAccount)
            // The span covers the four characters before the last one: for a 20-character string,
            // end is 19 and indices 15 to 18 are underlined. The string needs at least five
            // characters or the start index is negative.
            val end = bankAccount.length - 1
            bankSpannable.setSpan(
                UnderlineSpan(), end - 4, end,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            binding.tvBankAccountNumberValue.text = bankSpannable
            binding.tvBankAccountNameValue.text = bankInfo.name
            binding.tvBankNameValue.text = bankInfo.bank
            binding.tvAmountValue.text = getAmount(amount)
            binding.tvDescriptionValue.text = alias

            binding.tvBankAccountNumberValue.setOnClickListener {
                // A null account is passed on as an empty string.
                listener?.onBankAccountClicked(bankInfo.account ?: "")
            }

            binding.tvDescriptionValue.setOnClickListener {
                listener?.onAliasClicked(alias)
            }
        }

    }

    private fun getAmount(value: Double): String {
        // Negative values show a fixed zero text, exactly zero shows the free label, and only
        // positive amounts go through the money formatter.
        val original = when {
            value < 0 -> {
                "0.000"
            }
            value == 0.0 -> {
                binding.root.context.getString(R.string.free)
            }
            else -> {
                MyTextUtils.formatMoneyFloatValue(value, binding.root.context)
            }
        }

        return original
    }
}
