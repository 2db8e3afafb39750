/*
 * Shows a horizontal row of group names in a RecyclerView item. The inner adapter and layout
 * manager are created once per holder and attached in init. bind only swaps the name list and the
 * click listener and then scrolls the row.
 */
package com.lorvefen.choppvn.gui.customview.layout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.databinding.ItemGroupNameBinding
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterNameGroup
import com.lorvefen.choppvn.gui.adapter.in_store.OnNameGroupClickListener
import com.lorvefen.choppvn.model.GroupNameModel

class NameGroupHolder(val binding: ItemGroupNameBinding): RecyclerView.ViewHolder(binding.root) {
    private val context = binding.root.context
    private val adapter : AdapterNameGroup = AdapterNameGroup(context)
    private val lm  = LinearLayoutManager(context, RecyclerView.HORIZONTAL,false)
    private var clickListener: OnNameGroupClickListener? = null

    init {
        binding.rvName.layoutManager = lm
        binding.rvName.adapter = adapter
    }

    /**
     * Each bind replaces the adapter's names and listener, so a recycled holder never keeps the
     * previous row's data. It then smooth-scrolls so that currentPosition comes into view.
     */
    fun bind(
        list: List<GroupNameModel>,
        currentPosition: Int,
        listener: OnNameGroupClickListener?,
    ) {
        clickListener = listener
        adapter.setNameList(list)
        adapter.listener = clickListener
        binding.rvName.smoothScrollToPosition(currentPosition)
    }
}
