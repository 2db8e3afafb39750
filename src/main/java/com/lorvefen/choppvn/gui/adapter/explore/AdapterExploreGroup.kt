/*
 * Feeds a RecyclerView of explore groups. Each GroupExploreModel's type string picks a view type,
 * onCreateViewHolder inflates the matching binding and holder, and onBindViewHolder passes that
 * group's data plus listeners assigned from outside. groupList alone sets the item count and the
 * view types, while nameList is only handed to the name row. Position 1 is the pinned sticky
 * header, and setting newNamePosition re-binds that position. Product rows share one recycled view
 * pool for their inner lists.
 */
package com.lorvefen.choppvn.gui.adapter.explore

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.databinding.ItemFeatureExplore2Binding
import com.lorvefen.choppvn.databinding.ItemGroupNameBinding
import com.lorvefen.choppvn.databinding.LayoutCollectionExploreBinding
import com.lorvefen.choppvn.databinding.LayoutGridExploreBinding
import com.lorvefen.choppvn.databinding.LayoutProductExploreBinding
import com.lorvefen.choppvn.databinding.LayoutRecipeExploreBinding
import com.lorvefen.choppvn.databinding.LayoutSlideExploreBinding
import com.lorvefen.choppvn.gui.adapter.AdapterCategoriesList
import com.lorvefen.choppvn.gui.adapter.in_store.OnNameGroupClickListener
import com.lorvefen.choppvn.gui.customview.layout.LayoutCollectionExplore
import com.lorvefen.choppvn.gui.customview.layout.LayoutGridExplore
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductExplore
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductSlideExplore
import com.lorvefen.choppvn.gui.customview.layout.LayoutProductTrending
import com.lorvefen.choppvn.gui.customview.layout.LayoutRecipeExplore
import com.lorvefen.choppvn.gui.customview.layout.LayoutSlideExplore
import com.lorvefen.choppvn.gui.customview.layout.NameGroupHolder
import com.lorvefen.choppvn.gui.holder.OnFeatureSlideListener
import com.lorvefen.choppvn.gui.holder.explore.FeatureViewHolder
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.GroupNameModel
import com.lorvefen.choppvn.utility.dd

/**
 * Also implements StickyHeaders and StickyHeaders.ViewSetup, but here those hooks only pick
 * position 1 and log the header view.
 */
class AdapterExploreGroup(
    private val activity: Activity,
    private val groupList: MutableList<GroupExploreModel>,
    private val nameList: MutableList<GroupNameModel>,
    private val origin: String,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), StickyHeaders,
    StickyHeaders.ViewSetup {
    /**
     * One pool is given to the inner rvProduct list of every product and trending row, so inner
     * item views can be reused across those rows instead of each row keeping its own.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Index into nameList handed to the name holder. Setting it re-binds position 1 only, so the
     * name row is expected at index 1 of groupList, the same position isStickyHeader pins.
     */
    var newNamePosition = 0
        set(value) {
            field = value
            notifyItemChanged(1)
        }

    /**
     * View type ids returned by getItemViewType. An unknown type string maps to -1, which gets a
     * fallback holder and is left unbound.
     */
    companion object {
        private const val TYPE_TRENDING_PRODUCTS = 1
        private const val TYPE_PRODUCTS = 2
        private const val TYPE_COLLECTION = 3
        private const val TYPE_SLIDE = 4
        private const val TYPE_PRODUCTION_SLIDE = 5
        private const val TYPE_GRID = 6
        private const val TYPE_RECIPE = 7
        private const val TYPE_SLIDE_SHOW = 8
        private const val TYPE_NAME = 9
    }

    /**
     * Always true, so every setup call below is told to show the group header.
     */
    private val isShowHeader = true

    /**
     * Clears both lists and reports a full change before appending, so old rows are dropped first.
     * The insert notification in addList then starts at position 0.
     */
    fun refresh(groupList: List<GroupExploreModel>, nameList: List<GroupNameModel>) {
        this.groupList.clear()
        this.nameList.clear()
        notifyDataSetChanged()
        addList(groupList, nameList)
    }

    fun addList(groupList: List<GroupExploreModel>, nameList: List<GroupNameModel>) {
        // New items are appended after the ones already shown
        val currentSize = this.groupList.size
        this.groupList.addAll(groupList)
        this.nameList.addAll(nameList)
        // Only groupList drives the item count, so only its range is reported. For example, 5
        // existing rows plus 3 new ones are positions 5, 6 and 7. Growth of nameList is not
        // notified here.
        notifyItemRangeInserted(currentSize, groupList.size)
    }

    /**
     * Product groups split on SingleTon.isTrendingGroup with their idGroupExplore, so the same
     * product data can get either the trending or the plain product layout.
     */
    override fun getItemViewType(position: Int): Int = when (groupList[position].type) {
        "product" -> {
            val id = groupList[position].idGroupExplore
            if (SingleTon.isTrendingGroup(id)) {
                TYPE_TRENDING_PRODUCTS
            } else {
                TYPE_PRODUCTS
            }
        }
        "collection" -> TYPE_COLLECTION
        "slide" -> TYPE_SLIDE
        "grid" -> TYPE_GRID
        "recipe" -> TYPE_RECIPE
        "slideShow" -> TYPE_SLIDE_SHOW
        "productSlide" -> TYPE_PRODUCTION_SLIDE
        "name" -> TYPE_NAME
        else -> -1
    }


    /**
     * Each branch inflates with attach set to false, because RecyclerView adds the view to parent
     * itself. Slide and grid holders also receive origin.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        when (viewType) {
            TYPE_TRENDING_PRODUCTS -> {
                // Trending and plain product rows share this binding type; only the holder class
                // differs.
                val binding: LayoutProductExploreBinding = LayoutProductExploreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LayoutProductTrending(binding)
            }
            TYPE_PRODUCTS -> {
                val binding: LayoutProductExploreBinding = LayoutProductExploreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LayoutProductExplore(binding)
            }
            TYPE_COLLECTION -> {
                val binding: LayoutCollectionExploreBinding =
                    LayoutCollectionExploreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                LayoutCollectionExplore(binding)
            }
            TYPE_SLIDE -> {
                val binding: LayoutSlideExploreBinding = LayoutSlideExploreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LayoutSlideExplore(binding, origin)
            }
            TYPE_PRODUCTION_SLIDE -> {
                // The product-slide row reuses the slide binding with a different holder.
                val binding: LayoutSlideExploreBinding = LayoutSlideExploreBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                LayoutProductSlideExplore(binding)
            }
            TYPE_GRID -> {
                val binding: LayoutGridExploreBinding =
                    LayoutGridExploreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                LayoutGridExplore(binding, origin)
            }
            TYPE_RECIPE -> {
                val binding: LayoutRecipeExploreBinding =
                    LayoutRecipeExploreBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                LayoutRecipeExplore(binding)
            }
            TYPE_SLIDE_SHOW -> {
                val binding: ItemFeatureExplore2Binding =
                    ItemFeatureExplore2Binding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                FeatureViewHolder(binding)
            }
            TYPE_NAME -> {
                val binding: ItemGroupNameBinding =
                    ItemGroupNameBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                NameGroupHolder(binding)
            }

            else -> {
                // Any view type not matched above, such as -1, still gets a holder inflated from
                // item_category. An unrecognized group therefore shows that layout rather than
                // failing, and onBindViewHolder binds nothing to it.
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.item_category, parent, false
                )
                AdapterCategoriesList.CategoryViewHolder(view)
            }
        }


    /**
     * Each cast below relies on holder.itemViewType matching the type that created the holder.
     * groupModel is read from groupList at the same position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val groupModel = groupList[position]

        when (holder.itemViewType) {
            TYPE_TRENDING_PRODUCTS -> {
                (holder as LayoutProductTrending).setup(
                    groupModel.productDbModels,
                    groupModel.name,
                    groupModel.description,
                    groupModel.idGroupExplore,
                    isShowHeader
                )
                // Sets the adapter-wide pool on the inner list again on every bind.
                holder.binding.rvProduct.setRecycledViewPool(recycledViewPool)
                // The listener is read at bind time, so it must be assigned before rows bind. A
                // later assignment reaches a row only once that row is bound again.
                holder.setListener(groupHeadingClickListener)
            }
            TYPE_PRODUCTS -> {
                (holder as LayoutProductExplore).setup(
                    groupModel.productDbModels,
                    groupModel.name,
                    groupModel.description,
                    groupModel.idGroupExplore,
                    isShowHeader
                )
                holder.binding.rvProduct.setRecycledViewPool(recycledViewPool)
                holder.setListener(groupHeadingClickListener)

            }
            TYPE_SLIDE -> {
                // Slide and grid rows both take their per-row limit from SingleTon.maxSlidePerRow.
                val limit = SingleTon.maxSlidePerRow
                (holder as LayoutSlideExplore).setup(
                    activity,
                    groupModel,
                    limit,
                    isShowHeader,
                    false,
                    featureSlideListener
                )
                holder.setListener(groupHeadingClickListener)
            }
            TYPE_COLLECTION -> {
                (holder as LayoutCollectionExplore).setup(
                    activity,
                    groupList[position].collectionModels,
                    groupModel.name,
                    groupModel.description,
                    groupModel.idGroupExplore,
                    isShowHeader
                )
                holder.setListener(groupHeadingClickListener)
            }
            TYPE_PRODUCTION_SLIDE -> {
                (holder as LayoutProductSlideExplore).setup(
                    activity,
                    groupModel.productDbModels,
                    groupModel.name,
                    groupModel.description,
                    groupModel.idGroupExplore,
                    isShowHeader
                )
                holder.setListener(groupHeadingClickListener)

            }
            TYPE_GRID -> {
                val limit = SingleTon.maxSlidePerRow
                (holder as LayoutGridExplore).setup(
                    activity,
                    groupModel.featuredSlides,
                    groupModel.name,
                    groupModel.description,
                    groupModel.idGroupExplore,
                    limit,
                    isShowHeader,
                    false
                )
                holder.setListener(groupHeadingClickListener)

            }
            TYPE_RECIPE -> {
                (holder as LayoutRecipeExplore).setup(
                    activity,
                    groupModel.recipes,
                    groupModel.name,
                    groupModel.description,
                    groupModel.idGroupExplore,
                    isShowHeader,
                )
                holder.setListener(groupHeadingClickListener)

            }
            // The slide-show row takes nothing from groupModel; only the activity and
            // featureSlideListener reach it.
            TYPE_SLIDE_SHOW -> {
                (holder as FeatureViewHolder).bind(activity, featureSlideListener)
            }
            // The name row gets the whole nameList and the selected index rather than data from
            // groupModel.
            TYPE_NAME -> {
                (holder as NameGroupHolder).bind(nameList, newNamePosition, nameClickListener)
            }
            else -> {}
        }
    }

    /**
     * All three listeners are null until assigned, and a null value is passed to the holders
     * unchanged.
     */
    var featureSlideListener: OnFeatureSlideListener? = null

    var groupHeadingClickListener: OnGroupHeadingClickListener? = null
    var nameClickListener: OnNameGroupClickListener? = null

    override fun getItemCount(): Int = groupList.size

    /**
     * Ids equal positions, so an item's id shifts when rows are inserted before it. RecyclerView
     * uses these ids only when stable ids are enabled.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * Pins position 1 whatever its view type is.
     */
    override fun isStickyHeader(position: Int): Boolean {
        return position == 1
    }

    /**
     * Only logs the header view and looks up its rv_name child; neither is changed.
     */
    override fun setupStickyHeaderView(stickyHeader: View?) {
        dd.v("setupStickyHeaderView ${stickyHeader is RecyclerView} $stickyHeader")
        val rvName: RecyclerView? = stickyHeader?.findViewById(R.id.rv_name)
        dd.v("setupStickyHeaderView RV ${rvName is RecyclerView} $rvName")
    }

    /**
     * Only logs the view being released.
     */
    override fun teardownStickyHeaderView(stickyHeader: View?) {
        dd.v("teardownStickyHeaderView ${stickyHeader is RecyclerView} $stickyHeader")
    }
}
