/*
 * Binds nullable recipe entries to holders and passes both listeners to each one. Assigning `list`
 * refreshes every row, while `addList` changes it in place and notifies only the affected range.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.gui.holder.RecipeHolder
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel

class RecipeAdapter : RecyclerView.Adapter<RecipeHolder> {
    constructor() : super()

    /**
     * Copies into a mutable list because `addList` casts `list` to `MutableList` and edits it in
     * place.
     */
    constructor(newList: List<RecipeJsonModel?>) {
        this.list = newList.toMutableList()
    }

    var list: List<RecipeJsonModel?> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var clickListener: ((recipe: RecipeJsonModel) -> Unit)? = null
    var seeAllClickListener: ((cardSeeAll: FrameLayout) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecipeHolder {
        return RecipeHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecipeHolder, position: Int) {
        holder.bind(list[position], clickListener, seeAllClickListener)
    }

    override fun getItemCount() = list.count()

    /**
     * Example: with 5 items, position 4 is removed and 3 new recipes are inserted starting at 4,
     * leaving 7.
     */
    fun addList(newList: List<RecipeJsonModel?>) {
        // the last item is replaced by the new recipes
        val positionSeeAll = this.list.count() - 1
        (this.list as MutableList).removeAt(positionSeeAll)
        (this.list as MutableList).addAll(newList)
        // The removal is announced before the insertion, matching the order of the edits above.
        notifyItemRemoved(positionSeeAll)
        notifyItemRangeInserted(positionSeeAll, newList.count())
    }
}
