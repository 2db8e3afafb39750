/*
 * Holds one product record as Gson reads it from JSON, covering stock, prices, VIP discount,
 * cashback, photos and thumbnails at two scales, store, segment and category lists, and nested
 * product entries. Every property is nullable and defaults to null, so a key missing from the
 * payload leaves that property null instead of failing.
 */
package com.lorvefen.choppvn.api.model.response

import com.lorvefen.choppvn.model.PhotoModel
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel
import com.google.gson.annotations.SerializedName

/**
 * Each property takes its JSON key from SerializedName, which maps keys that are not legal Kotlin
 * names, such as "photo@3x", and the capitalised "Collections". All parameters have defaults, so
 * Kotlin emits a no-argument constructor that Gson can call. price, priceVIP and maximum are Int,
 * while cashback and discountVIP are Double.
 */
data class Fields(
    @SerializedName("availableQuantity")
    val availableQuantity: Int? = null,
    @SerializedName("photo@3x")
    val photo3x: List<PhotoModel>? = null,
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("published")
    val published: Boolean? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("token")
    val token: Int? = null,
    @SerializedName("photo@2x")
    val photo2x: List<PhotoModel>? = null,
    @SerializedName("product")
    val product: List<ProductToParseJsonModel>? = null,
    @SerializedName("thumbnail@2x")
    val thumbnail2x: List<PhotoModel>? = null,
    @SerializedName("thumbnail@3x")
    val thumbnail3x: List<PhotoModel>? = null,
    @SerializedName("stores")
    val stores: List<String>? = null,
    @SerializedName("origin")
    val origin: String? = null,
    @SerializedName("canOrderAt")
    val canOrderAt: String? = null,
    @SerializedName("packaging")
    val packaging: String? = null,
    @SerializedName("priceVIP")
    val priceVIP: Int? = null,
    @SerializedName("cashback")
    val cashback: Double? = null,
    @SerializedName("segments")
    val segments: List<String>? = null,
    @SerializedName("unit")
    val unit: String? = null,
    @SerializedName("price")
    val price: Int? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("maximum")
    val maximum: Int? = null,
    @SerializedName("discountVIP")
    val discountVIP: Double? = null,
    @SerializedName("category")
    val category: List<String>? = null,
    @SerializedName("Collections")
    val collections: List<String>? = null,
    @SerializedName("brand")
    val brand: String? = null,
    @SerializedName("productType")
    val productType: String? = null,
    @SerializedName("segmentIds")
    val segmentIds: List<String>? = null
)
