/*
 * Wraps a nullable list of products read from the data field.
 */
package com.lorvefen.choppvn.api.model.response

import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel

data class RecentOrderResponse (
    val data: List<ProductToParseJsonModel> ? = null
)
