/*
 * Fetches the next page of a group's recipes when called with a progress view. It advances the
 * shared page counter, shows the view and requests that page. The reply goes to a
 * GroupExploreRecipeCallback, which rebuilds this object's three recipe lists and its adapter.
 */
package com.lorvefen.choppvn.gui.activity.group

import android.os.Handler
import android.widget.FrameLayout
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.gui.adapter.in_store.RecipeAdapter
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel
import com.lorvefen.choppvn.utility.makeVisible
import kotlin.jvm.internal.Ref

class GroupExploreLoadMoreAction(
    val activity: ActGroupExplore,
    val page: Ref.IntRef,
    val groupExploreModel: GroupExploreModel,
    val displayList: MutableList<RecipeJsonModel>,
    val fullList: MutableList<RecipeJsonModel>,
    val remainList: MutableList<RecipeJsonModel>,
    val adapter: RecipeAdapter
) : (FrameLayout) -> Unit {

    override fun invoke(progressBar: FrameLayout) {
        page.element++
        progressBar.makeVisible()
        // Handler(callback) binds to the calling thread's Looper, so the reply is handled on the
        // thread that invoked this action.
        RestfulController.getMoreGroupExplore(
            activity,
            "LayoutRecipeExplore.class",
            "initListTrendingProducts",
            groupExploreModel.idGroupExplore, page.element,
            Handler(GroupExploreRecipeCallback(this, progressBar))
        )
    }

}
