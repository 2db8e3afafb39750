/*
 * Binds one explore group of recipes into a two-column grid, and pages in more recipes from the
 * server when its see-all tile is tapped. setup splits the group's recipes into a shown list and
 * one held-back last recipe. The shown list can end with a null entry that stands for the see-all
 * tile. The see-all callback fetches the next page and splits it the same way, putting the
 * held-back recipe first. page and currentGroupId are reset on each bind, so a reply for an
 * earlier group is dropped.
 */
package com.lorvefen.choppvn.gui.holder

import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.databinding.ItemRecipeExploreBinding
import com.lorvefen.choppvn.gui.adapter.in_store.RecipeAdapter
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel
import com.lorvefen.choppvn.utility.ReuseCodeUtils
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible
import androidx.recyclerview.widget.RecyclerView

class RecipeExploreHolder(val binding: ItemRecipeExploreBinding) : RecyclerView.ViewHolder(binding.root) {
    private var adapter: RecipeAdapter? = null
    private val context: Context by lazy { binding.root.context }
    /**
     * Page number requested from the server. It is incremented before each fetch and rolled back
     * if the reply carries nothing.
     */
    private var page = 1
    /**
     * fullList holds the latest batch and displayList what is handed to the adapter. remainList
     * holds the one recipe held back from a full batch, so that it can lead the next page.
     */
    private var fullList = arrayListOf<RecipeJsonModel>()
    private var displayList = arrayListOf<RecipeJsonModel?>()
    private var remainList = arrayListOf<RecipeJsonModel>()
    private var currentGroupId: String? = null

    companion object {
        private const val GRID_SPAN = 2

        fun create(parent: ViewGroup): RecipeExploreHolder {
            val binding = ItemRecipeExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecipeExploreHolder(binding)
        }
    }

    /**
     * Setup group recipe UI
     */
    fun setup(item: GroupExploreModel, clickListener: ((recipe: RecipeJsonModel) -> Unit)) {
        try {
            val recipeName = item.name
            val recipes = item.recipes
            //setup adapter for collection list
            fullList.clear()
            displayList.clear()
            remainList.clear()
            fullList.addAll(recipes)
            // With twelve or more recipes, the last one is held back and its slot is taken by a
            // null see-all entry. For example, 12 recipes give 11 shown plus the null, with recipe
            // 12 kept in remainList. With fewer than twelve, all are shown and no see-all tile
            // appears.
            if (fullList.size >= 12) {
                for (i in 0 until fullList.size - 1) {
                    displayList.add(fullList[i])
                }
                val seeAllTodo: RecipeJsonModel? = null
                displayList.add(seeAllTodo)
                remainList.add(fullList[fullList.size - 1])
            } else {
                displayList.addAll(fullList)
            }
            //set title
            var titleString: String =
                context.getString(R.string.type_group_title_format)
            titleString = String.format(titleString, recipeName)
            binding.tvRecipeName.text = titleString

            //make adjust letter spacing
            val letterSpacingDimen =
                context.resources.getDimensionPixelSize(R.dimen.company_list_title_letters_spacing)
            ReuseCodeUtils.setLetterSpacing(binding.tvRecipeName, letterSpacingDimen)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // On a rebind the existing adapter is reused and gets a copy of the list. Listeners and
        // page are set again for this group.
        page = 1
        currentGroupId = item.idGroupExplore
        if (adapter != null) {
            // toMutableList makes a new list, so later clears of displayList in this holder leave
            // the list the adapter got here unchanged.
            adapter?.list = displayList.toMutableList()
        } else {
            //setup recyclerView for collection list
            val layoutManager: RecyclerView.LayoutManager = GridLayoutManager(context, GRID_SPAN)
            binding.rvRecipe.layoutManager = layoutManager
            adapter = RecipeAdapter(displayList)
            binding.rvRecipe.adapter = adapter
            binding.rvRecipe.isNestedScrollingEnabled = false
        }

        //setup click listener for collection
        adapter?.clickListener = clickListener

        //setup click listener for see all button
        adapter?.seeAllClickListener = { progressBar ->
            page++
            progressBar.makeVisible()
            RestfulController.getMoreGroupExplore(
                context,
                "LayoutRecipeExplore.class",
                "initListTrendingProducts",
                item.idGroupExplore,
                page,
                Handler { msg ->
                    // A reply for a group no longer bound to this holder is ignored.
                    if (item.idGroupExplore != currentGroupId) return@Handler false
                    // An empty reply undoes the page increment, so the next tap asks for the same
                    // page again. It also hides the spinner.
                    if (msg.obj == null) {
                        page--
                        progressBar.makeGone()
                        return@Handler false
                    }
                    dd.v("get more recipe")
                    // The new display list starts with the recipe held back last time, then the
                    // new batch is split as in setup. With 12 new recipes that gives 1 + 11 + the
                    // null entry = 13 entries, and the 12th new one is held back. With 5 it gives
                    // 6 entries and no further see-all tile.
                    displayList.clear()
                    fullList.clear()
                    displayList.addAll(remainList)
                    remainList.clear()
                    val newGroup = msg.obj as GroupExploreJsonModel
                    fullList.addAll(newGroup.fields.recipes)
                    if (fullList.size >= 12) {
                        for (i in 0 until fullList.size - 1) {
                            displayList.add(fullList[i])
                        }
                        val seeAllTodo: RecipeJsonModel? = null
                        displayList.add(seeAllTodo)
                        remainList.add(fullList[fullList.size - 1])
                    } else {
                        displayList.addAll(fullList)
                    }
                    // addList gets a snapshot, because displayList is cleared and refilled by the
                    // next reply.
                    adapter!!.addList(displayList.toList())
                    progressBar.makeGone()
                    // Returning false tells the Handler that this callback did not consume the
                    // message.
                    false
                }
            )
        }
    }
}
