/*
 * Fills one selectable store row in the cart with the store name, the store total priced for the
 * given user, an estimated delivery time or a calculating placeholder, and a checkbox whose
 * toggles are reported back together with the bound store.
 */
package com.lorvefen.choppvn.gui.holder.cart

import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.databinding.ItemSelectStoreBinding
import com.lorvefen.choppvn.model.GroupCartModel
import com.lorvefen.choppvn.model.UserProfileModel

class SelectStoreHolder(val binding: ItemSelectStoreBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(store: GroupCartModel, user: UserProfileModel?, checked: Boolean, checkedChangeListener: ((isCheck: Boolean, store: GroupCartModel) -> Unit)?) {
        binding.tvStoreName.text = store.storeName
        binding.mlTotal.value = store.getTotalStorePrice(user)

        if (store.deliveryTime != null) {
            binding.tvDeliveryTime.text = store.deliveryTime // Thời gian giao hàng dự kiến
        } else {
            binding.tvDeliveryTime.text = binding.root.context.getString(R.string.calculating)
        }

        // Removing the old listener first stops the isChecked assignment below from firing a
        // callback, which on a recycled row would report the previous store.
        binding.checkbox.setOnCheckedChangeListener(null)
        binding.checkbox.isChecked = checked
        binding.checkbox.setOnCheckedChangeListener { _, isChecked ->
            checkedChangeListener?.invoke(isChecked, store)
        }
    }
}
