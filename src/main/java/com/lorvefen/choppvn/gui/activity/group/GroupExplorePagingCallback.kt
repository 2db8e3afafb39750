/*
 * Drives endless scrolling of a group's products through Paginate. onLoadMore raises the shared
 * loading flag, advances the shared page and requests that page. A main-looper handler then turns
 * the reply into ProductDbModel items and appends them to the adapter. isLoading and
 * hasLoadedAllItems only read the shared flags, so Paginate holds off while a request is open and
 * stops after a short page.
 */
package com.lorvefen.choppvn.gui.activity.group

import android.os.Handler
import android.os.Looper
import android.os.Message
import com.lorvefen.choppvn.api.restful.RestfulController
import com.lorvefen.choppvn.gui.adapter.in_store.ProductExploresAdapter2
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.utility.AppLogger
import com.paginate.Paginate
import kotlin.jvm.internal.Ref

class GroupExplorePagingCallback(
    private val activity: ActGroupExplore,
    private val isAPILoading: Ref.BooleanRef,
    private val page: Ref.IntRef,
    private val groupExploreModel: GroupExploreModel,
    private val productGroupAdapter: ProductExploresAdapter2,
    private val isLoadAll: Ref.BooleanRef,
    private val perPage: Int
) : Paginate.Callbacks {
    override fun onLoadMore() {
        // Set before the request so isLoading reports true at once and the same scroll does not
        // start a second load.
        isAPILoading.element = true
        page.element++
        RestfulController.getMoreGroupExplore(activity, "ProductExploreHolder.class", "initListProducts",
            groupExploreModel.idGroupExplore, page.element, object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)

                    val groupExploreJsonModel = msg.obj as? GroupExploreJsonModel
                    if (groupExploreJsonModel == null) {
                        // A missing or differently typed reply undoes the increment, so the next
                        // load asks for the same page again.
                        page.element--
                        isAPILoading.element = false
                        return
                    }
                    AppLogger.verbose("getMoreGroup " +
                            "groupId ${groupExploreJsonModel.idGroupExplore} " +
                            "productsSize ${groupExploreJsonModel.fields.products.size}")

                    // Shadows the constructor's groupExploreModel; only its productDbModels list
                    // is read afterwards.
                    val groupExploreModel = GroupExploreModel()
                    groupExploreModel.idGroupExplore = groupExploreJsonModel.idGroupExplore
                    groupExploreModel.name = groupExploreJsonModel.fields.name
                    groupExploreModel.type = groupExploreJsonModel.fields.type
                    groupExploreModel.productDbModels = arrayListOf()

                    for (product in groupExploreJsonModel.fields.products) {
                        groupExploreModel.productDbModels.add(ProductDbModel(product))
                    }

                    productGroupAdapter.addList(groupExploreModel.productDbModels)

                    // With perPage 20, a page of 20 products keeps loading open and a page of 7
                    // ends it; a final page of exactly 20 needs one more empty page to stop.
                    isLoadAll.element = groupExploreModel.productDbModels.size < perPage
                    isAPILoading.element = false
                }
            })
    }

    override fun isLoading(): Boolean {
        return isAPILoading.element
    }

    override fun hasLoadedAllItems(): Boolean {
        return isLoadAll.element
    }
}
