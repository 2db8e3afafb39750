/*
 * Binds one group-name row of a RecyclerView. It sets the text, styles it by the item's focus flag
 * and forwards taps as the bound position to an optional listener; create inflates the row layout.
 */
package com.lorvefen.choppvn.gui.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.databinding.ItemNameBinding
import com.lorvefen.choppvn.gui.interface_.OnGroupNameClickListener
import com.lorvefen.choppvn.model.GroupNameModel

class GroupNameHolder(private val binding: ItemNameBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(
        position: Int,
        item: GroupNameModel,
        listener: OnGroupNameClickListener?,
    ) {
        binding.tvNameGroup.text = item.nameGroup
        // Both branches set the text colour and the underline background, so a recycled row never
        // keeps the previous item's focus styling.
        if (item.isFocus) {
            binding.tvNameGroup.setTextColor(Color.parseColor("#FA7F50"))
            binding.underLine.setBackgroundResource(R.color.orange)
        } else {
            binding.tvNameGroup.setTextColor(Color.parseColor("#94907F"))
            binding.underLine.setBackgroundResource(R.color.transparent)
        }
        // The click reports the position given to the latest bind, and a null listener makes taps
        // do nothing.
        binding.tvNameGroup.setOnClickListener {
            listener?.onItemClickNameGroup(position)
        }
    }

    companion object {
        fun create(parent: ViewGroup): GroupNameHolder {
            // attachToRoot is false because RecyclerView attaches the row itself.
            val binding: ItemNameBinding =
                ItemNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GroupNameHolder(binding)
        }
    }
}
