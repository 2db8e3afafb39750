/*
 * Callback contract for taps inside grouped explore content: featured slides and grids, the
 * category menu, trending and product lists, recipes and collections. Several callbacks receive
 * the whole GroupExploreModel and a position rather than the tapped entry.
 */
package com.lorvefen.choppvn.gui.interface_

import com.lorvefen.choppvn.model.FeatureDbModel
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel

interface OnGroupInteractListener {
    // featured
    fun onFeatureSlideShowClicked(position: Int, item: FeatureDbModel)
    /**
     * Gets the group and the slide position, so the implementer has to look up the tapped entry
     * itself.
     */
    fun onFeatureSlideClicked(position: Int, group: GroupExploreModel)
    fun onFeatureGridClicked(position: Int, group: GroupExploreModel)
    // category
    fun onCategoryMenuClickListener()
    // trending
    fun onTrendingProductClicked(position: Int, group: GroupExploreModel)
    /**
     * Has no position because it refers to the whole group rather than to one entry.
     */
    fun onSeeAllProductClicked(group: GroupExploreModel)
    // product
    fun onProductClicked(position: Int, item: ProductDbModel)
    /**
     * Unlike the other group callbacks, this one also receives the tapped product itself.
     */
    fun onProductSlideClicked(position: Int, group: GroupExploreModel, item: ProductDbModel)
    // recipe
    fun onRecipeClicked(item: RecipeJsonModel)
    // collection
    fun onCollectionClicked(item: CollectionJsonModel)
}
