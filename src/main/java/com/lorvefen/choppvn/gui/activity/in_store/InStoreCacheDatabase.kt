/*
 * Keeps two mutable lists in a singleton object: cached product groups and product request
 * parameters.
 */
package com.lorvefen.choppvn.gui.activity.in_store

import com.lorvefen.choppvn.api.model.GetProductParamModel
import com.lorvefen.choppvn.model.ProductGroupDbModel

object InStoreCacheDatabase {
    var cacheProductGroupList: MutableList<MutableList<ProductGroupDbModel>> = mutableListOf()
    var cacheGetProductParam: MutableList<GetProductParamModel>  = mutableListOf()

}
