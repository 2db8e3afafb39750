/*
 * Handles the reply to a recipe load-more started by GroupExploreLoadMoreAction and rebuilds the
 * owner's lists. The recipe held back last time moves to the front of the display list, and the
 * new recipes replace the full list. The display list is then appended to the adapter. The
 * progress view is hidden on both the null and non-null paths.
 */
package com.lorvefen.choppvn.gui.activity.group

import android.os.Handler
import android.os.Message
import android.widget.FrameLayout
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel
import com.lorvefen.choppvn.utility.AppLogger
import com.lorvefen.choppvn.utility.makeGone

class GroupExploreRecipeCallback(
    private val owner: GroupExploreLoadMoreAction,
    private val progressBar: FrameLayout
) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        if (msg.obj == null) {
            progressBar.makeGone()
        } else {
            AppLogger.verbose("get more recipe")
            owner.run {
                displayList.clear()
                fullList.clear()
                displayList.addAll(remainList)
                remainList.clear()
            }
            val groupExploreJsonModel = msg.obj as GroupExploreJsonModel
            owner.fullList.addAll(groupExploreJsonModel.fields.recipes)
            // Show all but the last recipe plus an empty placeholder; the last one is held back
            if (owner.fullList.size >= 12) {
                // With 12 new recipes, display gets the earlier held-back one, then 11 new ones,
                // then a blank RecipeJsonModel, and the 12th goes to remainList.
                val size = owner.fullList.size - 1
                for (i in 0 until size) {
                    owner.displayList.add(owner.fullList[i])
                }
                val recipeJsonModel = RecipeJsonModel()
                owner.displayList.add(recipeJsonModel)
                owner.remainList.add(owner.fullList[owner.fullList.size - 1])
            } else {
                owner.displayList.addAll(owner.fullList)
            }
            owner.adapter.addList(owner.displayList.toList())
            progressBar.makeGone()
        }
        // Returning false lets the Handler also run its own handleMessage.
        return false
    }
}
