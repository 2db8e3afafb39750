/*
 * Binds a row that shows a formatted group title above a staggered grid of that group's featured
 * slides. The inner adapter and layout manager are created on the first bind and reused
 * afterwards, so later binds only replace the list and the click callback.
 */
package com.lorvefen.choppvn.gui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.databinding.ItemGridExploreBinding
import com.lorvefen.choppvn.gui.adapter.in_store.GridExploreAdapter
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.makeVisible

class GridExploreHolder(val binding: ItemGridExploreBinding) : RecyclerView.ViewHolder(binding.root) {
    private val context by lazy {
        binding.root.context
    }

    private var adapter: GridExploreAdapter? = null
    fun setup(item: GroupExploreModel, clickListener: (Int, GroupExploreModel) -> Unit) {
        try {
            val title = item.name
            val listSlide = item.featuredSlides
            val formatText = context.getString(R.string.type_group_title_format)
            // The group name is inserted into the format string resource; a null name is formatted
            // as the text "null".
            val result = String.format(formatText, title)
            binding.tvSlideName.text = result
            binding.tvSlideName.makeVisible()
            val letterSpacing = context.resources.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing)
            ReuseCodeUtils.setLetterSpacing(binding.tvSlideName, letterSpacing)
            // Created only once per holder, so the layout manager and adapter survive rebinding.
            if (adapter == null) {
                adapter = GridExploreAdapter()
                // Column count is read only here, so a later change to SingleTon.maxSlidePerRow
                // affects only holders created afterwards.
                val gridLayoutManager = StaggeredGridLayoutManager(SingleTon.maxSlidePerRow, StaggeredGridLayoutManager.VERTICAL)
                binding.rvSlide.layoutManager = gridLayoutManager
                binding.rvSlide.adapter = adapter
            }
            adapter!!.list = listSlide
            // Replaced on every bind so the callback pairs the slide position with the group
            // currently bound, not one from an earlier bind.
            adapter!!.clickListener = { position ->
                clickListener.invoke(position, item)
            }
        } catch (error: Exception) {
            // Any failure is only logged, which can leave the row partly updated, for example with
            // a new title but the old slides.
            error.printStackTrace()
        }
    }

    companion object {
        fun create(parent: ViewGroup): GridExploreHolder {
            val binding = ItemGridExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return GridExploreHolder(binding)
        }
    }
}
