/*
 * Shows a list of explore groups, each drawn by a holder chosen from the group's type string.
 * getItemViewType turns that string into one of the companion constants. onCreateViewHolder builds
 * the matching holder, and onBindViewHolder casts it back and passes it the group and a click
 * callback that forwards to listener. Product and trending rows share one view pool for their
 * nested product lists. The slide-show row reads companyDbModel instead of the group, so that
 * field must be set before those rows bind.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.gui.adapter.AdapterCategoriesList
import com.lorvefen.choppvn.gui.holder.CollectionExploreHolder
import com.lorvefen.choppvn.gui.holder.FeatureStoreExploreHolder
import com.lorvefen.choppvn.gui.holder.GridExploreHolder
import com.lorvefen.choppvn.gui.holder.ProductExploreHolderV3
import com.lorvefen.choppvn.gui.holder.ProductTrendingHolder
import com.lorvefen.choppvn.gui.holder.RecipeExploreHolder
import com.lorvefen.choppvn.gui.holder.SlideExploreHolder
import com.lorvefen.choppvn.gui.interface_.OnGroupInteractListener
import com.lorvefen.choppvn.model.CompanyDbModel
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.utility.dd

class GroupAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * After setList this holds the caller's own list object, not a copy, so addList also grows the
     * list the caller passed in.
     */
    private var list: MutableList<GroupExploreModel> = ArrayList()
    var listener: OnGroupInteractListener? = null
    var companyDbModel: CompanyDbModel? = null

    /**
     * One pool serves the nested rvProduct lists of both product and trending rows, so inner item
     * views that scroll out in one row can be reused by another. It is created on first use.
     */
    private val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }

    /**
     * Example: type "product" gives 1 when SingleTon.isTrendingGroup accepts its idGroupExplore,
     * and 2 otherwise. A null or unlisted type falls back to the base value 0, which matches no
     * constant.
     */
    override fun getItemViewType(position: Int): Int {
        return list[position].type?.let {
            when (it) {
                "product" -> {
                    val idGroup = list[position].idGroupExplore
                    if (SingleTon.isTrendingGroup(idGroup)) TYPE_GROUP_TRENDING_PRODUCT else TYPE_GROUP_PRODUCT
                }
                "collection" -> TYPE_GROUP_COLLECTION
                "slide" -> TYPE_GROUP_SLIDE
                "productSlide" -> TYPE_GROUP_PRODUCT_SLIDE
                "grid" -> TYPE_GROUP_GRID
                "recipe" -> TYPE_GROUP_RECIPE
                "slideShow" -> TYPE_GROUP_SLIDE_SHOW
                else -> super.getItemViewType(position)
            }
        } ?: super.getItemViewType(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type outside the constants, including the default 0, gets a category item
        // holder.
        return when (viewType) {
            TYPE_GROUP_TRENDING_PRODUCT -> ProductTrendingHolder.create(parent)
            // Plain product and product-slide groups share one holder class, so both use the same
            // layout and binding.
            TYPE_GROUP_PRODUCT, TYPE_GROUP_PRODUCT_SLIDE -> {
                dd.v("onCreateViewHolder product")
                ProductExploreHolderV3.create(parent)
            }
            TYPE_GROUP_COLLECTION -> CollectionExploreHolder.create(parent)
            TYPE_GROUP_SLIDE -> SlideExploreHolder.create(parent)
            TYPE_GROUP_GRID -> GridExploreHolder.create(parent)
            TYPE_GROUP_RECIPE -> RecipeExploreHolder.create(parent)
            TYPE_GROUP_SLIDE_SHOW -> FeatureStoreExploreHolder.create(parent)
            else -> AdapterCategoriesList.CategoryViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_category, parent, false)
            )
        }
    }

    /**
     * Each branch casts holder to the class that onCreateViewHolder built for the same view type,
     * so the two when blocks must stay in step. View type 0 has no branch here, so its category
     * holder is never bound.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val model = list[position]
        when (holder.itemViewType) {
            TYPE_GROUP_TRENDING_PRODUCT -> {
                val trendingHolder = holder as ProductTrendingHolder
                trendingHolder.setup(model) { pos, item ->
                    listener?.onTrendingProductClicked(pos, item)
                }
                // This is set on every bind, so a holder is tied to the shared pool whichever row
                // it is reused for.
                trendingHolder.binding.rvProduct.setRecycledViewPool(recycledViewPool)
            }
            TYPE_GROUP_PRODUCT, TYPE_GROUP_PRODUCT_SLIDE -> {
                dd.v("onBindViewHolder product")
                val productHolder = holder as ProductExploreHolderV3
                productHolder.setup(model) { pos, item ->
                    listener?.onProductClicked(pos, item)
                }
                productHolder.binding.rvProduct.setRecycledViewPool(recycledViewPool)

            }
            TYPE_GROUP_COLLECTION -> {
                val name = model.name
                val collectionModels = model.collectionModels
                val collectionHolder = holder as CollectionExploreHolder
                // Collection rows take only the group name and its collection models rather than
                // the whole group.
                collectionHolder.setup(name, collectionModels) {
                    listener?.onCollectionClicked(it)
                }
            }
            TYPE_GROUP_SLIDE -> {
                val slideHolder = holder as SlideExploreHolder
                slideHolder.setup(model) { pos, item ->
                    listener?.onFeatureSlideClicked(pos, item)
                }
            }
            TYPE_GROUP_GRID -> {
                val gridHolder = holder as GridExploreHolder
                gridHolder.setup(model) { pos, item ->
                    listener?.onFeatureGridClicked(pos, item)
                }
            }
            TYPE_GROUP_RECIPE -> {
                val recipeHolder = holder as RecipeExploreHolder
                recipeHolder.setup(model) {
                    listener?.onRecipeClicked(it)
                }
            }
            TYPE_GROUP_SLIDE_SHOW -> {
                // This row binds from companyDbModel, not from the group. While that field is
                // null, the holder keeps whatever it showed when created or last bound.
                companyDbModel?.let {
                    val featureStoreHolder = holder as FeatureStoreExploreHolder
                    featureStoreHolder.setup(it) { pos, item ->
                        listener?.onFeatureSlideShowClicked(pos, item)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    /**
     * Takes the list by reference and redraws every row.
     */
    fun setList(list: MutableList<GroupExploreModel>) {
        this.list = list
        notifyDataSetChanged()
    }

    fun getList(): MutableList<GroupExploreModel> {
        return list
    }

    /**
     * Appends in place, so the list handed to setList grows too. Every row is redrawn, not only
     * the new range.
     */
    fun addList(list: List<GroupExploreModel>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * These are the view type values; all are nonzero, so they never clash with the base default
     * of 0.
     */
    companion object {
        const val TYPE_GROUP_TRENDING_PRODUCT = 1
        const val TYPE_GROUP_PRODUCT = 2
        const val TYPE_GROUP_COLLECTION = 3
        const val TYPE_GROUP_SLIDE = 4
        const val TYPE_GROUP_PRODUCT_SLIDE = 5
        const val TYPE_GROUP_GRID = 6
        const val TYPE_GROUP_RECIPE = 7
        const val TYPE_GROUP_SLIDE_SHOW = 8
    }
}
