/*
 * Shows one product group as a row in an outer RecyclerView, with a heading, an optional
 * description and a two-column product grid that can page in more products from the server. Either
 * setup overload resets the paging state, fills fullData and builds the visible list, then calls
 * initListExploreProduct to create or refresh the grid adapter. A full page of 12 products is
 * shown as its first 11 plus a null entry, and that null entry becomes the load-more cell. Tapping
 * it calls RestfulController.getMoreGroupExplore, and the reply Handler appends the new products
 * to fullData and rebuilds the visible list by the same 12-item rule. Tapping a real product opens
 * its detail screen through the hosting ActBase.
 */
package com.lorvefen.choppvn.gui.customview.layout

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.databinding.LayoutProductExploreBinding
import com.lorvefen.choppvn.gui.activity.ActBase
import com.lorvefen.choppvn.gui.adapter.explore.OnGroupHeadingClickListener
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterProductExplores
import com.lorvefen.choppvn.gui.interface_.OnGroupInteractListener
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.dd

class LayoutProductExplore (var binding: LayoutProductExploreBinding) : RecyclerView.ViewHolder(binding.root) {
    private val context: Context = binding.root.context
    private var adapterProductExplores: AdapterProductExplores? = null
    /**
     * Visible rows of the grid. The same instance is handed to the adapter constructor, and after
     * each rebuild it is pushed again through updateData or seeAll.
     */
    private val listProductExplore = ArrayList<ProductDbModel?>()
    /**
     * Every product loaded for the bound group, across all pages, with no null markers. The
     * visible list is always rebuilt from it.
     */
    private val fullData = ArrayList<ProductDbModel>()
    /**
     * Last page loaded for this group. getMoreGroupExplore requests the page after it.
     */
    private var page = 1
    /**
     * Set only by the first setup overload and cleared by the second. It is passed to
     * onSeeAllProductClicked when paging ends.
     */
    private var groupExploreModel: GroupExploreModel? = null
    private var headingClickListener: OnGroupHeadingClickListener? = null
    /**
     * The bound group's id. It is sent with each load-more request and compared again when the
     * reply arrives.
     */
    private var groupId: String? = null
    private var interactListener: OnGroupInteractListener? = null

    fun getInteractListener(): OnGroupInteractListener? {
        return this.interactListener
    }

    fun setInteractListener(listener: OnGroupInteractListener?) {
        this.interactListener = listener
    }

    fun getGroupId(): String? {
        return this.groupId
    }

    fun setGroupId(groupId: String?) {
        this.groupId = groupId
    }

    fun setHeadingClickListener(headingClickListener: OnGroupHeadingClickListener?) {
        this.headingClickListener = headingClickListener
    }

    fun getHeadingClickListener(): OnGroupHeadingClickListener? {
        return this.headingClickListener
    }

    fun getAdapterProductExplores(): AdapterProductExplores? {
        return this.adapterProductExplores
    }

    fun setAdapterProductExplores(adapterProductExplores: AdapterProductExplores?) {
        this.adapterProductExplores = adapterProductExplores
    }

    /**
     * Only the first call on a holder builds the layout manager, the adapter and the item click
     * listener. Later calls just push listProductExplore to the existing adapter, so the one
     * listener reads groupId and page at tap time, not at bind time.
     */
    fun initListExploreProduct() {
        if (adapterProductExplores != null) {
            adapterProductExplores!!.updateData(listProductExplore)
        } else {
            binding.rvProduct.layoutManager = GridLayoutManager(context, GRID_SPAN)
            adapterProductExplores = AdapterProductExplores(listProductExplore, context, binding.rvProduct)
            binding.rvProduct.adapter = adapterProductExplores
            adapterProductExplores!!.setOnProductItemClickListener(object : AdapterProductExplores.OnItemClickProduct {
                override fun onItemClickProduct(
                    productDbModel: ProductDbModel?,
                    loadMoreProgressBar: FrameLayout?,
                    seeAllLayout: LinearLayout,
                ) {
                    // A null item is the "load more" cell
                    if (productDbModel == null) {
                        loadMoreProgressBar!!.visibility = View.VISIBLE
                        // page moves on only when the requested page arrives, so a request
                        // that fails or returns nothing can be retried.
                        val nextPage = page + 1
                        // The holder may be rebound to another group before the reply comes.
                        val requestGroupId = groupId

                        // The reply arrives as a Message. The code reads arg1 as a status code and
                        // obj as a GroupExploreJsonModel, or null when no group was returned.
                        RestfulController.getMoreGroupExplore(
                            context,
                            "LayoutProductExplore.class",
                            "initListTrendingProducts",
                            groupId,
                            nextPage,
                            Handler { msg ->
                                dd.v("msg ${msg.arg1} ${msg.obj}")
                                // The holder now shows another group, so this reply is dropped.
                                // page and fullData already belong to the new group and stay
                                // untouched.
                                if (requestGroupId != groupId) {
                                    loadMoreProgressBar.visibility = View.GONE
                                    return@Handler false
                                }
                                // A 400 result ends paging. The load-more spinner is hidden, the
                                // see-all layout is shown, and the see-all callback fires. The
                                // field groupExploreModel holds a group only after the first setup
                                // overload, so after the other overload the callback is skipped.
                                if (msg.arg1 == 400) {
                                    loadMoreProgressBar.visibility = View.GONE
                                    seeAllLayout.visibility = View.VISIBLE
                                    dd.v("listener $interactListener group $groupExploreModel")
                                    if (interactListener != null && groupExploreModel != null) {
                                        dd.v("Call SeeAll")
                                        interactListener!!.onSeeAllProductClicked(groupExploreModel!!)
                                    }
                                    return@Handler false
                                }

                                // With no data, the spinner is hidden and page is left as it was,
                                // so the next tap asks for the same page again.
                                if (msg.obj == null) {
                                    loadMoreProgressBar.visibility = View.GONE
                                    return@Handler false
                                } else {
                                    // Only the converted product list is used below. Each JSON
                                    // product is wrapped in a new ProductDbModel.
                                    val jsonGroupExplore = msg.obj as GroupExploreJsonModel
                                    val groupExploreModel = GroupExploreModel()
                                    groupExploreModel.idGroupExplore = jsonGroupExplore.idGroupExplore
                                    groupExploreModel.name = jsonGroupExplore.fields.name
                                    groupExploreModel.type = jsonGroupExplore.fields.type
                                    groupExploreModel.productDbModels = ArrayList()

                                    for (model in jsonGroupExplore.fields.products) {
                                        val productDbModel = ProductDbModel(model)
                                        groupExploreModel.productDbModels.add(productDbModel)
                                    }

                                    // The new page is appended before the visible list is rebuilt,
                                    // so earlier pages stay in view.
                                    fullData.addAll(groupExploreModel.productDbModels)
                                    page = nextPage
                                    listProductExplore.clear()

                                    // The test uses the size of the new page, not the total. For
                                    // example, with 12 on page 1 and 12 on page 2, fullData holds
                                    // 24 and the grid shows 23 plus the load-more cell. If page 3
                                    // then brings 5, all 29 are shown and no load-more cell
                                    // remains.
                                    if (groupExploreModel.productDbModels.size == 12) {
                                        for (i in 0 until fullData.size - 1) {
                                            listProductExplore.add(fullData[i])
                                        }

                                        listProductExplore.add(null)
                                    } else {
                                        listProductExplore.addAll(fullData)
                                    }

                                    if (adapterProductExplores != null) {
                                        adapterProductExplores!!.seeAll(listProductExplore)
                                    }

                                    loadMoreProgressBar.visibility = View.GONE
                                }

                                // Returning true tells the Handler that the message was handled.
                                // The early exits above return false.
                                true
                            })
                    } else {
                        // If the product's id matches the last gift product id stored in
                        // TempDataDao, its type is set to "gift" before the detail screen opens. A
                        // failure in that lookup is only logged, and the detail still opens. The
                        // outer catch logs any failure in opening it, for example a context that
                        // is not an ActBase.
                        try {
                            try {
                                val giftId = TempDataDao.getLastGiftProductId()
                                if (!TextUtils.isEmpty(giftId) && giftId == productDbModel.productId)
                                    productDbModel.setType("gift")
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                            (context as ActBase).openProductDetail(productDbModel, "group")
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                    }
                }
            })
        }
    }

    /**
     * Binds a whole GroupExploreModel. It stores the model for the see-all callback and resets
     * page to 1 and fullData to the group's products. For example, 12 products show as 11 plus the
     * load-more cell, and 7 products show as all 7.
     */
    fun setup(groupExploreModel: GroupExploreModel) {
        try {
            this.groupExploreModel = groupExploreModel
            groupId = groupExploreModel.idGroupExplore
            page = 1

            fullData.clear()
            fullData.addAll(groupExploreModel.productDbModels)
            listProductExplore.clear()

            // Only exactly 12 products get a load-more cell. A group with 13 or more is shown in
            // full.
            if (fullData.size == 12) {
                for (i in 0 until groupExploreModel.productDbModels.size - 1) {
                    listProductExplore.add(groupExploreModel.productDbModels[i])
                }

                listProductExplore.add(null)
            } else {
                listProductExplore.addAll(groupExploreModel.productDbModels)
            }

            binding.tvGroupName.text = groupExploreModel.name
            if (groupExploreModel.description != null && !groupExploreModel.description.isEmpty()) {
                binding.tvDescription.text = groupExploreModel.description
                binding.tvDescription.visibility = View.VISIBLE
            } else {
                binding.tvDescription.visibility = View.GONE
            }

            // A new listener replaces the old one on each bind. When handleClickBlock returns true
            // the tap is ignored. groupId!! throws if the bound group has no id.
            binding.ctTitle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (headingClickListener != null) {
                        if (MyUtils.handleClickBlock(binding.ctTitle)) return
                        headingClickListener!!.onHeadingClicked(groupId!!)
                    }
                }

            })
        } catch (ex: Exception) {
            // An exception is only logged, and initListExploreProduct still runs on whatever list
            // state was reached.
            ex.printStackTrace()
        }

        initListExploreProduct()
    }

    /**
     * Binds a plain product list with its own name, description and id. The 12-item rule is the
     * same, but groupExploreModel is cleared.
     */
    fun setup(
        lstProductExplore: ArrayList<ProductDbModel>,
        nameGroup: String?,
        description: String?,
        groupId: String?,
        isShowHead: Boolean,
    ) {
        try {
            this.groupId = groupId
            this.groupExploreModel = null
            page = 1

            fullData.clear()
            fullData.addAll(lstProductExplore)
            listProductExplore.clear()

            if (fullData.size == 12) {
                for (i in 0 until lstProductExplore.size - 1) {
                    listProductExplore.add(lstProductExplore[i])
                }

                listProductExplore.add(null)
            } else {
                listProductExplore.addAll(lstProductExplore)
            }

            binding.tvGroupName.text = nameGroup
            if (description != null && !description.isEmpty()) {
                binding.tvDescription.text = description
                binding.tvDescription.visibility = View.VISIBLE
            } else {
                binding.tvDescription.visibility = View.GONE
            }

            // Inside this listener, groupId refers to the setup parameter, not the field. The
            // click therefore reports the id passed to this call.
            binding.ctTitle.setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    if (headingClickListener != null) {
                        if (MyUtils.handleClickBlock(binding.ctTitle)) return
                        headingClickListener!!.onHeadingClicked(groupId!!)
                    }
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        initListExploreProduct()
    }

    fun setListener(listener: OnGroupHeadingClickListener?) {
        this.headingClickListener = listener
    }

    companion object {
        private const val TAG = "LayoutProductExplore"
        /**
         * Column count of the product grid.
         */
        private const val GRID_SPAN = 2
    }
}
