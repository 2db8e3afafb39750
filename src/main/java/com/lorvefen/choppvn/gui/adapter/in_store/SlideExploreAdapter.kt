/*
 * Binds featured slides to `SlideHolder` and hands each holder its position and the shared click
 * listener.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.gui.holder.SlideHolder
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel

class SlideExploreAdapter : RecyclerView.Adapter<SlideHolder>() {
    /**
     * This has no setter, so replacing the list does not notify the adapter; the caller must
     * notify.
     */
    var list: List<FeaturedSlideJsonModel> = mutableListOf()

    var clickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder {
        return SlideHolder.create(parent)
    }

    override fun onBindViewHolder(holder: SlideHolder, position: Int) {
        holder.bind(position, list[position], clickListener)
    }

    override fun getItemCount() = list.count()
}
