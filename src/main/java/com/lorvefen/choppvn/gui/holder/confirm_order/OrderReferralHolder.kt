/*
 * Shows the referral invitation on the order confirmation screen. The bonus credits from the
 * global settings are formatted with digit grouping and put into the message template, and the
 * share button calls the listener.
 */
package com.lorvefen.choppvn.gui.holder.confirm_order

import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.databinding.ItemOrderConfirmReferralBinding
import com.lorvefen.choppvn.gui.adapter.OnConfirmOrderClickListener
import java.text.DecimalFormat

class OrderReferralHolder(val binding: ItemOrderConfirmReferralBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(listener: OnConfirmOrderClickListener?) {

        val settings = MyGlobal.getInstance().settingModel
        val bonusCredits = settings?.referralProgram?.bonusCredits
        // Groups digits in threes with the default locale's separator, so 50000 becomes 50,000
        // where that separator is a comma.
        val formatter = DecimalFormat("###,###,###")
        // If the settings or the bonus are missing, the description keeps the text it already had.
        if (bonusCredits != null) {
            val creditsString = formatter.format(bonusCredits)
            binding.tvReferralDescription.text = String.format(
                binding.root.context.getString(R.string.msg_order_refer_message),
                creditsString
            )
        }

        binding.btnShare.setOnClickListener {
            listener?.onShareClicked()
        }
    }
}
