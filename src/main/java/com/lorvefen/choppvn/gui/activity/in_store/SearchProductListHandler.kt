/*
 * Shows search results in StoreActivity once a Message with product groups arrives on the given
 * looper. Each tag's products become a product-type GroupExploreModel in searchGroupList, and
 * groups without products are dropped. If any groups remain, the main adapter gets the list and
 * the group view replaces the search view. Otherwise the not-found layout shows a message built
 * from keyword. A null payload is reported as a server error instead.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.model.GroupExploreModel
import com.lorvefen.choppvn.model.ProductGroupDbModel
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.lorvefen.choppvn.utility.makeGone
import com.lorvefen.choppvn.utility.makeVisible

class SearchProductListHandler(private val storeActivity : StoreActivity, val keyword: String, looper: Looper) : Handler(looper) {
    override fun handleMessage(msg: Message) {
        super.handleMessage(msg)
        if (msg.obj != null) {
            val productList = msg.obj as List<ProductGroupDbModel>
            dd.v("searchProductList " + productList.size + " " + productList.toString())
            // The list is cleared before filling, so earlier results never mix with this search.
            storeActivity.searchGroupList.clear()
            for (productGroup in productList) {
                val groupExploreModel = GroupExploreModel()
                groupExploreModel.idGroupExplore = productGroup.tag.id
                groupExploreModel.name = productGroup.tag.name
                groupExploreModel.type = "product"
                // The product list is assigned, not copied, so the group shares the same list
                // object with the response.
                groupExploreModel.productDbModels = productGroup.products
                if (groupExploreModel.productDbModels != null && groupExploreModel.productDbModels.size > 0) {
                    storeActivity.searchGroupList.add(groupExploreModel)
                }
            }
            if (!storeActivity.searchGroupList.isEmpty()) {
                storeActivity.mainAdapter.setList(storeActivity.searchGroupList)

                storeActivity.binding.ctSearch.makeGone()
                storeActivity.binding.ctGroup.makeVisible()
            } else {
                // The request-product button and its caption stay hidden, which leaves only the
                // not-found message with the keyword.
                storeActivity.binding.layoutSearchNotFound.btnRequestProduct.makeGone()
                storeActivity.binding.layoutSearchNotFound.tvMakeItAvailable.makeGone()
                storeActivity.binding.layoutSearchNotFound.tvSearchNotFoundMessage.text = storeActivity.getString(R.string.search_not_found_notification1, keyword)
                storeActivity.binding.layoutSearchNotFound.layoutSearchNotFoundRoot.makeVisible()

                storeActivity.binding.rvSuggestions.makeGone()
            }
        } else {
            dd.e("newProductList error")
            LorvefenTracking.trackServerError(
                storeActivity,
                Util.getIdUser(),
                storeActivity.getString(R.string.error_get_products_group),
                storeActivity.javaClass.simpleName,
                "callApiGetListProductGroup"
            )

        }
    }
}
