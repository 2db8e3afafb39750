/*
 * Binds an explore group's featured slides to an inner list inside one outer row. The inner
 * adapter and layout manager are created on the first bind only. Later binds reuse them, swapping
 * in the new slide list and a click callback that pairs the tapped position with the group now
 * shown. Any exception during setup is printed and swallowed.
 */
package com.lorvefen.choppvn.gui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.databinding.ItemSlideExploreBinding
import com.lorvefen.choppvn.gui.adapter.in_store.SlideExploreAdapter
import com.lorvefen.choppvn.model.GroupExploreModel

class SlideExploreHolder(val binding: ItemSlideExploreBinding) : RecyclerView.ViewHolder(binding.root) {
    private var adapter: SlideExploreAdapter? = null
    private val context: Context by lazy { binding.root.context }

    companion object {
        fun create(parent: ViewGroup): SlideExploreHolder {
            val binding = ItemSlideExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SlideExploreHolder(binding)
        }
    }

    fun setup(item: GroupExploreModel, clickListener: ((position: Int, slides: GroupExploreModel) -> Unit)) {
        try {
            val slideList = item.featuredSlides
            if (adapter == null) {
                //setup recyclerView for slide list
                val layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context)
                adapter = SlideExploreAdapter()
                binding.rvSlide.adapter = adapter
                binding.rvSlide.layoutManager = layoutManager
            }
            adapter?.list = slideList

            // The callback is re-set on each bind, so a tap reports the currently bound group
            // rather than one from an earlier bind.
            adapter?.clickListener = { position ->
                clickListener.invoke(position, item)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
