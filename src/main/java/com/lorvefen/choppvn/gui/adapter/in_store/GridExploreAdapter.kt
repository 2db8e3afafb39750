/*
 * Binds FeaturedSlideJsonModel items into GridHolder cells, passing each cell its position and the
 * shared click callback.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.gui.holder.GridHolder
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel

class GridExploreAdapter : RecyclerView.Adapter<GridHolder>() {

    var clickListener: ((Int) -> Unit)? = null

    var list: List<FeaturedSlideJsonModel> = mutableListOf()
        set(value) {
            field = value
            /**
             * Report to recyclerView: List had changed
             */
            this.notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GridHolder {
        return GridHolder.create(parent)
    }

    override fun onBindViewHolder(holder: GridHolder, position: Int) {
        // Reads list[position] directly, so the list must hold every position that getItemCount
        // reports.
        holder.bind(position, list[position], clickListener)
    }

    override fun getItemCount() = list.size
}
