/*
 * Renders one explore group as a titled horizontal grid of featured slides. setup writes the
 * formatted, letter-spaced group title, then feeds the group's featuredSlides to a
 * SlideInStoreAdapter owned by this holder. That adapter and its StaggeredGridLayoutManager are
 * built on the first setup only. Later setups on a recycled holder just swap the adapter's list
 * and click callback.
 */
package com.lorvefen.choppvn.gui.holder

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.databinding.ItemSlideExploreBinding
import com.lorvefen.choppvn.gui.adapter.in_store.SlideInStoreAdapter
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.makeVisible

class SlideInStoreHolder(val binding: ItemSlideExploreBinding) :
    RecyclerView.ViewHolder(binding.root) {

    private var adapter: SlideInStoreAdapter? = null

    /**
     * Resolved from the bound root view on first use, so it is the context the row was inflated
     * with.
     */
    private val context: Context by lazy {
        binding.root.context
    }

    companion object {
        fun create(parent: ViewGroup) =
            SlideInStoreHolder(
                ItemSlideExploreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
    }

    fun setup(item: GroupExploreModel,clickListener: ((Int, GroupExploreModel) -> Unit)) {
        try {
            val companyName = item.name
            val slides = item.featuredSlides

            val companyNameWithPrefix = context.getString(R.string.type_group_title_format)
            // The title resource is used as a format string and filled with the group name.
            binding.tvSlideName.text = String.format(companyNameWithPrefix, companyName)
            binding.tvSlideName.makeVisible()

            val letterSpacing =
                context.resources.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing)
            ReuseCodeUtils.setLetterSpacing(binding.tvSlideName, letterSpacing)

            // The adapter and layout manager are made once per holder, so the span count stays the
            // one computed from the first group's slide count, even when a later group of a
            // different size is bound.
            if (adapter == null) {
                val row = SingleTon.maxSlidePerRow
                val size = slides.size

                // span count is size / row, rounded up
                val layoutManager =
                    StaggeredGridLayoutManager(size / row + if (size % row == 0) 0 else 1, StaggeredGridLayoutManager.HORIZONTAL)
                adapter = SlideInStoreAdapter()
                binding.rvSlide.adapter = adapter
                binding.rvSlide.layoutManager = layoutManager
            }

            adapter!!.list = slides
            // Replaced on every call so a tap reports the slide position together with the group
            // currently bound, not one from an earlier setup.
            adapter!!.clickListener = { position ->
                clickListener.invoke(position, item)
            }
        } catch (e: Exception) {
            // A failure part way through keeps whatever was already set, such as a new title shown
            // over the old slide list.
            e.printStackTrace()
        }
    }



}
