/*
 * Binds one titled group of collections in a parent list as a nested two-column grid, capping long
 * groups with a trailing null entry. The grid's layout manager and adapter are attached once, in
 * init, and reused by each setup call. setup refills the holder's lists, formats the group title,
 * then hands the shown list and the click callback to the adapter.
 */
package com.lorvefen.choppvn.gui.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.databinding.ItemCollectionExploreBinding
import com.lorvefen.choppvn.gui.adapter.in_store.CollectionExploresAdapter
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import com.lorvefen.choppvn.utility.ReuseCodeUtils

class CollectionExploreHolder(val binding: ItemCollectionExploreBinding):
    RecyclerView.ViewHolder(binding.root){

    companion object {
        /**
         * Column count of the nested grid.
         */
        private const val GRID_SPAN = 2
        fun create(parent: ViewGroup): CollectionExploreHolder {
            val binding = ItemCollectionExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CollectionExploreHolder(binding)
        }
    }
    private val context by lazy { binding.root.context }
    private val lm by lazy { GridLayoutManager(context, GRID_SPAN) }
    private val adapter: CollectionExploresAdapter by lazy { CollectionExploresAdapter() }
    /**
     * All list Items in View
     */
    private val fullData = ArrayList<CollectionJsonModel>()
    /**
     * List Items shown in View.
     * With 12 or more items, the last item is replaced by null (the "see all" entry)
     */
    private val list = ArrayList<CollectionJsonModel?>()
    init {
        binding.rvCollection.let {
            it.layoutManager = lm
            it.adapter = adapter
            // Nested scrolling is off, so scroll gestures go to the enclosing list instead of the
            // inner grid.
            it.isNestedScrollingEnabled = false
        }
    }

    fun setup(nameGroup: String, newList: List<CollectionJsonModel>, collectionClickListener: (CollectionJsonModel)->Unit){

        // Both lists are cleared first so a holder rebound to another group keeps none of the
        // previous group's items.
        try {
            fullData.clear()
            list.clear()
            fullData.addAll(newList)
            // Example: 12 items give 11 items plus null, still 12 entries; 11 items are shown as
            // they are, with no null entry.
            if(fullData.size >= 12){
                for(i in 0 until newList.size - 1){
                    list.add(newList[i])
                }
                list.add(null)
            }else {
                list.addAll(newList)
            }
            // If anything in this block throws, the trace is printed and the adapter below still
            // receives whatever list was built so far.
            binding.tvGroupName.text = context!!.getString(R.string.type_group_title_format).format(nameGroup)
            val spacing = context.resources.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing)
            ReuseCodeUtils.setLetterSpacing(binding.tvGroupName, spacing)
        }catch (e: Exception){
            e.printStackTrace()
        }
        adapter.list = list
        adapter.clickListener = collectionClickListener
    }
}
