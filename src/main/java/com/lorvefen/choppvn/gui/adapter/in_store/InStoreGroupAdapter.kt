/*
 * Renders a vertical list of store groups, with each row's layout chosen from the group's type
 * string: product rows, trending products, collections, slides, grids, recipes or a slide show.
 * getItemViewType maps each GroupExploreModel to one of the TYPE_GROUP_ constants.
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts it back and gives it
 * the group's data plus the shared heading and interaction listeners. Binding reads the listeners
 * and companyDbModel at that moment, and assigning them later does not rebind existing rows.
 * Replacing list or calling addList redraws every row.
 */
package com.lorvefen.choppvn.gui.adapter.in_store

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.databinding.LayoutCollectionExploreBinding
import com.lorvefen.choppvn.databinding.LayoutGridExploreBinding
import com.lorvefen.choppvn.databinding.LayoutProductExploreBinding
import com.lorvefen.choppvn.databinding.LayoutRecipeExploreBinding
import com.lorvefen.choppvn.databinding.LayoutSlideExploreBinding
import com.lorvefen.choppvn.gui.adapter.AdapterCategoriesList
import com.lorvefen.choppvn.gui.adapter.explore.OnGroupHeadingClickListener
import com.lorvefen.choppvn.gui.customview.layout.LayoutCollectionExplore
import com.lorvefen.choppvn.gui.customview.layout.LayoutGridExplore
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductExplore
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductSlideExplore
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductTrending
import com.lorvefen.choppvn.gui.customview.layout.LayoutRecipeExplore
import com.lorvefen.choppvn.gui.customview.layout.LayoutSlideExplore
import com.lorvefen.choppvn.gui.holder.FeatureStoreExploreHolder
import com.lorvefen.choppvn.gui.holder.OnFeatureSlideListener
import com.lorvefen.choppvn.gui.interface_.OnGroupInteractListener
import com.lorvefen.choppvn.model.CompanyDbModel
import com.lorvefen.choppvn.model.GroupExploreModel

class InStoreGroupAdapter(val activity: Activity) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var groupHeadingClickListener: OnGroupHeadingClickListener? = null

    /**
     * Fixed to true, so every group row is set up with its heading shown.
     */
    private val isShowHeader = true

    /**
     * One pool is handed to the inner product RecyclerViews of both product and trending rows, so
     * item views that scroll out of one group row can be reused by another; it is created on first
     * use.
     */
    private val recycledViewPool by lazy { RecyclerView.RecycledViewPool() }

    /**
     * Origin tag passed to slide and grid holders when they are created.
     */
    private val origin = "EXTRA_DEEP_LINK_ORIGIN_IN_STORE"

    /**
     * Read only by the slide-show row; while it is null that row is created but left unbound.
     */
    var companyDbModel: CompanyDbModel? = null
    var featureSlideListener: OnFeatureSlideListener? = null

    /**
     * Assigning a new list stores it as given and redraws all rows.
     */
    var groupIdListFromGroupApi: MutableList<String> = mutableListOf<String>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The setter keeps the caller's list object rather than a copy, so addList appends into that
     * same list; each assignment redraws every row.
     */
    var list: MutableList<GroupExploreModel> = mutableListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var listener: OnGroupInteractListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Unmatched groups, which getItemViewType reports as 0, fall to the else branch and get a
        // category row inflated from item_category.
        return when (viewType) {
            // Trending and plain product rows inflate the same product binding but wrap it in
            // different holder classes.
            TYPE_GROUP_TRENDING_PRODUCT -> LayoutProductTrending(LayoutProductExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_GROUP_PRODUCT -> LayoutProductExplore(LayoutProductExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_GROUP_COLLECTION -> LayoutCollectionExplore(LayoutCollectionExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_GROUP_SLIDE -> LayoutSlideExplore(LayoutSlideExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false), origin)
            TYPE_GROUP_PRODUCT_SLIDE -> LayoutProductSlideExplore(LayoutSlideExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_GROUP_GRID -> LayoutGridExplore(LayoutGridExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false), origin)
            TYPE_GROUP_RECIPE -> LayoutRecipeExplore(LayoutRecipeExploreBinding.inflate(LayoutInflater.from(parent.context), parent, false))
            TYPE_GROUP_SLIDE_SHOW -> {
                FeatureStoreExploreHolder.create(parent)
            }
            else -> AdapterCategoriesList.CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_category, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder's view type was derived from this same entry in getItemViewType, so the casts
        // below match the item.
        val item = list[position]
        when (holder.itemViewType) {
            TYPE_GROUP_TRENDING_PRODUCT -> {
                val h = holder as LayoutProductTrending
                h.setup(item.productDbModels, item.name, item.description, item.idGroupExplore, isShowHeader)
                // Set on every bind because holders are reused across positions; all product rows
                // then take their inner item views from the one pool.
                h.binding.rvProduct.setRecycledViewPool(recycledViewPool)
                h.setListener(groupHeadingClickListener)
            }

            TYPE_GROUP_PRODUCT -> {
                val h = holder as LayoutProductExplore
                h.setup(item)
                h.binding.rvProduct.setRecycledViewPool(recycledViewPool)
                h.setHeadingClickListener(groupHeadingClickListener)
                h.setInteractListener(listener)
            }
            TYPE_GROUP_SLIDE -> {
                // Slide and grid rows read the per-row slide limit from SingleTon at bind time, so
                // a changed value applies only to rows bound afterwards.
                val maxSlidePerRow = SingleTon.maxSlidePerRow
                val h = holder as LayoutSlideExplore
                h.setup(activity, item, maxSlidePerRow, isShowHeader, false, featureSlideListener)
                h.setListener(groupHeadingClickListener)
            }
            TYPE_GROUP_GRID -> {
                val maxSlidePerRow = SingleTon.maxSlidePerRow
                val h = holder as LayoutGridExplore
                h.setup(activity, item.featuredSlides, item.name, item.description, item.idGroupExplore, maxSlidePerRow, isShowHeader, false)
                h.setListener(groupHeadingClickListener)
            }
            TYPE_GROUP_PRODUCT_SLIDE -> {
                val h = holder as LayoutProductSlideExplore
                h.setup(activity, item.productDbModels, item.name, item.description, item.idGroupExplore, isShowHeader)
                h.setListener(groupHeadingClickListener)
            }
            TYPE_GROUP_COLLECTION -> {
                val h = holder as LayoutCollectionExplore
                h.setup(activity, item.collectionModels, item.name, item.description, item.idGroupExplore, isShowHeader)
                h.setListener(groupHeadingClickListener)
            }
            TYPE_GROUP_RECIPE -> {
                val h = holder as LayoutRecipeExplore
                h.setup(activity, item.recipes, item.name, item.description, item.idGroupExplore, isShowHeader)
                h.setListener(groupHeadingClickListener)
            }

            // Slide-show content comes from companyDbModel, not from the group item; the local
            // copy lets the null check smart-cast a mutable property.
            TYPE_GROUP_SLIDE_SHOW -> {
                val companyDbModel = this.companyDbModel
                // When it is null the holder stays as created; otherwise each slide click is
                // forwarded to listener with its index and feature, and is dropped if listener is
                // null.
                if (companyDbModel != null) {
                    (holder as FeatureStoreExploreHolder).setup(companyDbModel) { i, feature ->
                        listener?.onFeatureSlideShowClicked(i, feature)
                    }
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return list.size;
    }

    override fun getItemViewType(position: Int): Int {
        // Maps the type string to a view type; for example, a "product" group whose idGroupExplore
        // SingleTon reports as trending becomes TYPE_GROUP_TRENDING_PRODUCT (1), otherwise
        // TYPE_GROUP_PRODUCT (2); unmatched strings fall back to the base adapter's 0.
        return when (list[position].type) {
            "collection" -> TYPE_GROUP_COLLECTION
            "product" -> {
                if (SingleTon.isTrendingGroup(list[position].idGroupExplore)) {
                    TYPE_GROUP_TRENDING_PRODUCT
                } else {
                    TYPE_GROUP_PRODUCT
                }
            }

            "productSlide" -> TYPE_GROUP_PRODUCT_SLIDE
            "slide" -> TYPE_GROUP_SLIDE
            "grid" -> TYPE_GROUP_GRID
            "recipe" -> TYPE_GROUP_RECIPE
            "slideShow" -> TYPE_GROUP_SLIDE_SHOW

            else -> super.getItemViewType(position)
        }
    }

    /**
     * Appends to the current list in place and redraws every row rather than notifying only the
     * inserted range.
     */
    fun addList(list: List<GroupExploreModel>) {
        this.list.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * All values are nonzero, so none collides with 0, the base adapter's default for unmatched
     * type strings.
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
