/*
 * Binds featured slides to `SlideHolder2` and gives each holder its position and the shared click
 * listener.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.gui.holder.SlideHolder2
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel

class SlideInStoreAdapter : RecyclerView.Adapter<SlideHolder2>() {
    /**
     * Reassigning this does not trigger a notify, so callers must refresh the adapter themselves.
     */
    var list: List<FeaturedSlideJsonModel> = mutableListOf()

    var clickListener: ((position: Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SlideHolder2 {
        return SlideHolder2.create(parent)
    }

    override fun onBindViewHolder(holder: SlideHolder2, position: Int) {
        holder.bind(position, list[position], clickListener)
    }

    override fun getItemCount() = list.count()
}
