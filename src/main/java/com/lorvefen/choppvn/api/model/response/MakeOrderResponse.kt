/*
 * Gson fills each nullable property from the JSON key in its @SerializedName, and absent keys
 * leave it null, so the order, groups and error fields may each be missing.
 */
package com.lorvefen.choppvn.api.model.response

import com.lorvefen.choppvn.model.OrderModel
import com.google.gson.annotations.SerializedName
import org.json.JSONObject

data class MakeOrderResponse(
@SerializedName("order") val order: OrderModel? = null,
@SerializedName("groups") val groups: List<Group> ? = null,
@SerializedName("errors") val errors: JSONObject? = null,
@SerializedName("message") val message: String? = null,
@SerializedName("err") val err: Int? = null,
@SerializedName("msg") val msg: String? = null
)
