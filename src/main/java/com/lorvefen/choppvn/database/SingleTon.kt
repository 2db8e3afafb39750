package com.lorvefen.choppvn.database

import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel
import com.lorvefen.choppvn.api.model.retrofit.PaymentOption
import com.lorvefen.choppvn.model.AuthenticationOption
import com.lorvefen.choppvn.model.CityModel
import com.lorvefen.choppvn.model.InAppResult
import com.lorvefen.choppvn.model.OosOptionModel
import com.lorvefen.choppvn.model.RewardModel
import com.lorvefen.choppvn.model.SegmentResult
import com.lorvefen.choppvn.model.StripeExtraFeeRate
import com.lorvefen.choppvn.model.toparsejson.OnlineAssets

/**
 * Process-wide state held in memory only; every field returns to these defaults when the process
 * restarts.
 */
object SingleTon {
    /**
     * lateinit: reading before the first assignment throws UninitializedPropertyAccessException.
     */
    lateinit var rewardsList: ArrayList<RewardModel>
    /**
     * Default -1 lies outside every valid list index.
     */
    var positionSelected: Int = -1
    var maxSlidePerRow: Int = 3
    var randomRedeemCost: Int = 20
    var oosOptionModels: ArrayList<OosOptionModel>? = null
    var timoAccount = "123456789"
    var timoAccountName = "Nguyen Van An"
    /**
     * Nullable lists stay null until assigned, so readers must handle null as well as empty.
     */
    var lstSegmentResult: ArrayList<SegmentResult>? = null
    var lstTrendingSearch: ArrayList<String>? = null
    var grocerySegmentId = ""
    var restaurantSegmentId = ""
    var trendingProductGroupId = ""
    var supportPhone = ""
    var groupLoadLimit = 12
    var forceSegmentSelection = true
    var forceOrderSplit = true
    var isFirstTime = true
    var reviewScreenOptional = true
    var testCrash = true
    var creditUse = 0.0
    var creditPromo = 0.0
    var currentSegment: SegmentResult? = null
    @Deprecated("")
    var timoSupported = false
    var informDeliveryWindow = false
    var authenticationOptions: ArrayList<AuthenticationOption>? = null
    var otpRequired = false
    var pinRequired = false
    var cityModels: ArrayList<CityModel>? = null
    var assets: OnlineAssets? = null
    @Deprecated("")
    var stripeExtraFeeRate: StripeExtraFeeRate? = null
    var serviceFeeResponseModel: ServiceFeeResponseModel? = null
    var currentInAppResult: InAppResult? = null
    var forceReferralAfterConfirmation = false
    var redeemWhenConfirmOrder = false
    var inAppLifespan = 10
    var inAppResultList: ArrayList<InAppResult>? = null
    var paymentMethods: List<PaymentOption>? = null
    var mocaSupported = false
    /**
     * Lets Java callers write SingleTon.isTrendingGroup() without going through INSTANCE.
     */
    @JvmStatic
    fun isTrendingGroup(groupId: String): Boolean {
        // Exact, case-sensitive comparison against the id last assigned.
        return groupId == trendingProductGroupId
    }
}
