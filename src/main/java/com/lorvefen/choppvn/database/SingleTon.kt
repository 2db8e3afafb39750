/*
 * Holds process-wide mutable state in a single Kotlin object: lists, flags, IDs and selections
 * that other code writes and reads directly. Nothing here loads values or synchronizes access to
 * them. The nullable fields start as null, so readers must handle null until something assigns
 * them. Fields marked @JvmField appear to Java as plain static fields, while plain var properties
 * such as isFirstTime reach Java through getters and setters on INSTANCE.
 */
package com.lorvefen.choppvn.database

import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel
import com.lorvefen.choppvn.api.model.response.PaymentOptionsResponse
import com.lorvefen.choppvn.api.model.retrofit.PaymentOption
import com.lorvefen.choppvn.model.AuthenticationOption
import com.lorvefen.choppvn.model.CityModel
import com.lorvefen.choppvn.model.InAppResult
import com.lorvefen.choppvn.model.OosOptionModel
import com.lorvefen.choppvn.model.RewardModel
import com.lorvefen.choppvn.model.SegmentResult
import com.lorvefen.choppvn.model.StripeExtraFeeRate
import com.lorvefen.choppvn.model.toparsejson.OnlineAssets

object SingleTon {
    /**
     * Has no default, so any read before the first assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rewardsList: ArrayList<RewardModel>
    /**
     * Starts at -1, which lies outside any valid list index.
     */
    @JvmField var positionSelected: Int = -1
    @JvmField var maxSlidePerRow: Int = 3
    @JvmField var randomRedeemCost: Int = 20
    @JvmField var oosOptionModels: ArrayList<OosOptionModel>? = null
    @JvmField var timoAccount = "123456789"
    @JvmField var timoAccountName = "Nguyen Van An"
    @JvmField var lstSegmentResult: ArrayList<SegmentResult>? = null
    @JvmField var lstTrendingSearch: ArrayList<String>? = null
    @JvmField var grocerySegmentId = ""
    @JvmField var restaurantSegmentId = ""
    @JvmField var trendingProductGroupId = ""
    @JvmField var supportPhone = ""
    @JvmField var groupLoadLimit = 12
    @JvmField var forceSegmentSelection = true
    @JvmField var forceOrderSplit = true
    var isFirstTime = true
    @JvmField var reviewScreenOptional = true
    var testCrash = true
    @JvmField var creditUse = 0.0
    @JvmField var creditPromo = 0.0
    @JvmField var currentSegment: SegmentResult? = null
    @Deprecated("")
    @JvmField var timoSupported = false
    @JvmField var informDeliveryWindow = false
    @JvmField var authenticationOptions: ArrayList<AuthenticationOption>? = null
    var otpRequired = false
    @JvmField var pinRequired = false
    var cityModels: ArrayList<CityModel>? = null
    @JvmField var assets: OnlineAssets? = null
    @Deprecated("")
    @JvmField var stripeExtraFeeRate: StripeExtraFeeRate? = null
    @JvmField var serviceFeeResponseModel: ServiceFeeResponseModel? = null
    var currentInAppResult: InAppResult? = null
    @JvmField var forceReferralAfterConfirmation = false
    @JvmField var redeemWhenConfirmOrder = false
    @JvmField var inAppLifespan = 10
    @JvmField var inAppResultList: ArrayList<InAppResult>? = null
    var paymentMethods: List<PaymentOption>? = null
    var paymentOptionsResponse: PaymentOptionsResponse? = null
    /**
     * Held separately from paymentMethods; nothing here checks that the selection is one of those
     * options.
     */
    var paymentSelected: PaymentOption? = null
    var mocaSupported = false
    @JvmStatic
    fun isTrendingGroup(groupId: String): Boolean {
        return groupId == trendingProductGroupId
    }
}
