/*
 * Wraps the app's HTTP endpoints as one-shot asynchronous calls. Each method reads the display
 * language, the user profile or stored deep-link data from local stores, builds a request through
 * RestfulClient.getClient() with the fixed key and name headers, and enqueues it. Results come
 * back in one of three ways: a Message sent to an Android Handler, a Retrofit Callback supplied by
 * the caller, or a listener. In the Handler style, success puts the parsed body in obj. A network
 * failure sends an empty Message and, when a context exists, reports the caller's className and
 * functionName to LorvefenTracking. A few responses are parsed here into the shared stores
 * MyGlobal and SingleTon instead.
 */
package com.lorvefen.choppvn.api.restful

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log

import com.lorvefen.choppvn.R
import com.lorvefen.choppvn.api.ApiDefine
import com.lorvefen.choppvn.api.PostCheckProductsApiRequest
import com.lorvefen.choppvn.api.model.GetScheduleTimeParam
import com.lorvefen.choppvn.api.model.PromoParam
import com.lorvefen.choppvn.api.model.ServiceFeeParam
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel
import com.lorvefen.choppvn.api.model.request.CheckProductsRequest
import com.lorvefen.choppvn.api.model.request.CheckoutRequest
import com.lorvefen.choppvn.api.model.request.OrItem
import com.lorvefen.choppvn.api.model.request.PaymentOptionsRequest
import com.lorvefen.choppvn.api.model.request.ProductGroupWhereRequestV2
import com.lorvefen.choppvn.api.model.request.RescheduleRequest
import com.lorvefen.choppvn.api.model.request.SchedulingTime
import com.lorvefen.choppvn.api.model.request.SchedulingTimeToQuery
import com.lorvefen.choppvn.api.model.request.UpdateOrderRequest
import com.lorvefen.choppvn.api.model.response.BaseResponse
import com.lorvefen.choppvn.api.model.response.CheckProductsResponse
import com.lorvefen.choppvn.api.model.response.CheckPromoteCodeResponse
import com.lorvefen.choppvn.api.model.response.DeepLinkAttributionResponse
import com.lorvefen.choppvn.api.model.response.GetProductsResponse
import com.lorvefen.choppvn.api.model.response.MakeOrderResponse
import com.lorvefen.choppvn.api.model.response.RecentOrderResponse
import com.lorvefen.choppvn.api.model.response.Reward
import com.lorvefen.choppvn.api.model.response.RewardListResponse
import com.lorvefen.choppvn.api.model.response.ScheduleTimeResponse
import com.lorvefen.choppvn.api.model.response.SendOtpResponse
import com.lorvefen.choppvn.api.model.response.VerifyOtpResponse
import com.lorvefen.choppvn.api.model.retrofit.PaymentOption
import com.lorvefen.choppvn.api.model.retrofit.RFBranchLinkModelBody
import com.lorvefen.choppvn.api.model.retrofit.RFBranchLinkModelResponse
import com.lorvefen.choppvn.api.model.retrofit.RFCheckOnDemandOrderResponse
import com.lorvefen.choppvn.api.model.retrofit.RFLoginEmailModel
import com.lorvefen.choppvn.api.model.retrofit.RFRandomRedeem
import com.lorvefen.choppvn.api.model.retrofit.RFRegisterEmailModel
import com.lorvefen.choppvn.api.model.retrofit.RFRegisterModel
import com.lorvefen.choppvn.api.model.retrofit.RFRegisterTwilioModel
import com.lorvefen.choppvn.api.model.retrofit.RFRewardModelUnpopulated
import com.lorvefen.choppvn.api.model.retrofit.TokenVerifyRequest
import com.lorvefen.choppvn.api.restful.interface_callback.OnUpdateFcmTokenListener
import com.lorvefen.choppvn.app.MyGlobal
import com.lorvefen.choppvn.database.CartItemDao
import com.lorvefen.choppvn.database.SingleTon
import com.lorvefen.choppvn.database.TempDataDao
import com.lorvefen.choppvn.database.UserProfileDao
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.CompanyDbModel
import com.lorvefen.choppvn.model.CompanyGroupModel
import com.lorvefen.choppvn.model.DeliveryTime
import com.lorvefen.choppvn.model.InAppResponse
import com.lorvefen.choppvn.model.InAppResult
import com.lorvefen.choppvn.model.KeySearchModel
import com.lorvefen.choppvn.model.MakeOrderRequest
import com.lorvefen.choppvn.model.OrderModel
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.ProductGroupDbModel
import com.lorvefen.choppvn.model.ReferralMarketingModel
import com.lorvefen.choppvn.model.RewardModel
import com.lorvefen.choppvn.model.SearchResults
import com.lorvefen.choppvn.model.StatusBlackListModel
import com.lorvefen.choppvn.model.TokenModel
import com.lorvefen.choppvn.model.UserPreferenceModel
import com.lorvefen.choppvn.model.UserProfileEmailModel
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel
import com.lorvefen.choppvn.model.toparsejson.ProductGroupJsonModel
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel
import com.lorvefen.choppvn.model.toparsejson.SettingGroupModel
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel
import com.lorvefen.choppvn.stripe.CreateCustomerRequest
import com.lorvefen.choppvn.stripe.StripeSourceResponse
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking
import com.lorvefen.choppvn.tracking.gcm.MyGcmUtils
import com.lorvefen.choppvn.utility.MyUtils
import com.lorvefen.choppvn.utility.Util
import com.lorvefen.choppvn.utility.dd
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.TimeZone
import java.util.UUID

import kotlin.jvm.JvmStatic

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

object RestfulController {

    /**
     * Sent as the platform of a new account in registerViaEmail; other requests pass the same text
     * as a literal.
     */
    private const val platform = "android"
    /**
     * The properties of this object are evaluated once, when RestfulController is first accessed.
     * lorvefenId keeps the value it had then, so a later login or logout does not change the id
     * passed to error tracking.
     */
    private val appAPIKey = ApiDefine.initApi().serviceHeader_AppAPIKey
    private val appName = ApiDefine.initApi().serviceHeader_AppName
    val lorvefenId = Util.getIdUser()

    /**
     * Page size sent with every getListSimilarProduct request; the page number comes from the
     * caller.
     */
    private const val LIMIT_RELATE_PRODUCT = 10

    const val GROUP_BY_STORE = "store"
    /**
     * Sent as the grouping value by both in-store product requests, getInStoreProductList and
     * getInStoreSearchProductList.
     */
    const val GROUP_BY_CATEGORY = "category"

    enum class TypeGroup {
        GROUP_BY_CATEGORY,
        GROUP_BY_STORE_IN_CATEGORY,
        GROUP_BY_STORE_IN_KEYWORD,
        GROUP_BY_CATEGORY_IN_KEYWORD
    }

    /**
     * Fetches the search keys for query and sends the handler one SearchResults, titled with the
     * localized search_products string, whose list holds the keys in server order. A null body or
     * a null context makes a !! throw inside the try, so the handler then gets no message at all
     * rather than an empty one.
     */
    @JvmStatic
    fun getListSearchKey(context: Context?, className: String?, functionName: String?,
                         query: String?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getListKeySearch(appAPIKey, appName, query)
        call.enqueue(object : Callback<KeySearchModel> {
            override fun onResponse(call: Call<KeySearchModel>, response: Response<KeySearchModel>) {
                try {
                    // Checked before parsing, so with no handler the response is dropped unread.
                    if (handler == null) return
                    val responseModel = response.body()
                    // The keys are copied one by one into a list typed Any, which is the list
                    // SearchResults receives here.
                    val list = ArrayList<Any>()
                    for (item in responseModel!!.listKey) {
                        list.add(item)
                    }
                    val data = SearchResults(context!!.resources.getString(R.string.search_products), list)
                    // Retrofit on Android delivers onResponse on the main thread; sendMessage then
                    // queues the result on the handler's own looper.
                    val msg = Message()
                    msg.obj = data
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // Runs on network or conversion errors, not on HTTP error statuses. The error is
            // tracked only when a context was given. The handler then gets an empty Message whose
            // obj is null, which is the same obj it would see for a non-success status, because
            // Retrofit's body() is null in that case.
            override fun onFailure(call: Call<KeySearchModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(R.string.error_get_list_search_key),
                            className, functionName)
                }
                if (handler == null) return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Asks the server for the block status of userId and hands the StatusBlackListModel body to
     * the handler unchanged. The last argument is a fixed false, and a failed call yields an empty
     * Message.
     */
    @JvmStatic
    fun checkBlackList(context: Context?, className: String?, functionName: String?,
                       userId: String?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().checkBlackList(appAPIKey, appName, userId, false)
        call.enqueue(object : Callback<StatusBlackListModel> {
            override fun onResponse(call: Call<StatusBlackListModel>,
                                    response: Response<StatusBlackListModel>) {
                try {
                    if (handler == null)
                        return
                    val statusBlocked = response.body()
                    val msg = Message()
                    msg.obj = statusBlocked
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<StatusBlackListModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(R.string.error_check_black_list),
                            className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Requests one page of products related to productId, LIMIT_RELATE_PRODUCT at a time. Unlike
     * most calls here, it falls back to "en" when no display language is stored.
     */
    @JvmStatic
    fun getListSimilarProduct(context: Context?, className: String?, functionName: String?,
                              productId: String?, page: Int, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getListSimilarProduct(appAPIKey, appName, productId,
                page, LIMIT_RELATE_PRODUCT, TempDataDao.getDisplayLanguage() ?: "en")

        call.enqueue(object : Callback<List<ProductToParseJsonModel>> {
            override fun onResponse(call: Call<List<ProductToParseJsonModel>>,
                                    response: Response<List<ProductToParseJsonModel>>) {
                try {
                    val listModel = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = listModel
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<List<ProductToParseJsonModel>>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId,
                            it.getString(R.string.error_get_list_similar_product), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    fun getFireBaseIdChopper(context: Context?, className: String?, functionName: String?,
                             agentId: String?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getFireBaseIdChopper(appAPIKey, appName, agentId, false)
        call.enqueue(object : Callback<Any> {
            override fun onResponse(call: Call<Any>, response: Response<Any>) {
                try {
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = response.body()
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<Any>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, t.toString(), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Loads one page of explore groups for a segment. The client receives limit first and page
     * second, the reverse of this method's own parameter order, and a fixed 12 follows the
     * language.
     */
    @JvmStatic
    fun getListGroupExplore(context: Context?, className: String?, functionName: String?, page: Int,
                            limit: Int, segmentId: String?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getListGroupExplore(appAPIKey, appName, limit, page,
                TempDataDao.getDisplayLanguage(), 12, segmentId)
        call.enqueue(object : Callback<List<GroupExploreJsonModel>> {
            override fun onResponse(call: Call<List<GroupExploreJsonModel>>,
                                    response: Response<List<GroupExploreJsonModel>>) {
                try {
                    val responseModel = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = responseModel
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<List<GroupExploreJsonModel>>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_get_list_group_explore), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Same request shape as getListGroupExplore with a companyId added at the end. The handler
     * contract and the tracked error string are the same as there.
     */
    @JvmStatic
    fun getListGroupCompany(context: Context?, className: String?, functionName: String?, page: Int,
                            limit: Int, segmentId: String?, companyId: String?,
                            handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getListGroupCompany(appAPIKey, appName, limit, page,
                TempDataDao.getDisplayLanguage(), 12, segmentId, companyId)
        call.enqueue(object : Callback<List<GroupExploreJsonModel>> {
            override fun onResponse(call: Call<List<GroupExploreJsonModel>>,
                                    response: Response<List<GroupExploreJsonModel>>) {
                try {
                    val responseModel = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = responseModel
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<List<GroupExploreJsonModel>>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_get_list_group_explore), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })

    }

    /**
     * Loads a further page of a single explore group, with a fixed 12 sent before the page. It is
     * the only Handler-style method here that returns both the body and the HTTP status, so a
     * receiver can tell a 404 with null obj from a 200.
     */
    @JvmStatic
    fun getMoreGroupExplore(context: Context?, className: String?, functionName: String?,
                            groupId: String?, page: Int, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getMoreGroupExplore(appAPIKey, appName, groupId,
                12, page, TempDataDao.getDisplayLanguage())
        call.enqueue(object : Callback<GroupExploreJsonModel> {
            override fun onResponse(call: Call<GroupExploreJsonModel>,
                                    response: Response<GroupExploreJsonModel>) {
                try {
                    val responseModel = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    // arg1 carries the HTTP status, for example 200 with the model or 500 with obj
                    // null. A network failure below sends a fresh Message, so arg1 is 0 there.
                    msg.arg1 = response.code()
                    msg.obj = responseModel
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<GroupExploreJsonModel>, t: Throwable) {
                t.printStackTrace()
                dd.e("getMoreGroupExplore error ${t.message}")
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_get_more_group_explore), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }

    /**
     * Loads a page of trending products. The handler gets the raw parsed list, not ProductDbModel
     * items, and an empty Message on failure.
     */
    @JvmStatic
    fun getMoreTrendingProduct(context: Context?, className: String?, functionName: String?,
                               page: Int, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getMoreTrendingProduct(appAPIKey, appName,
                TempDataDao.getDisplayLanguage(), 12, page)
        call.enqueue(object : Callback<List<ProductToParseJsonModel>> {
            override fun onResponse(call: Call<List<ProductToParseJsonModel>>,
                                    response: Response<List<ProductToParseJsonModel>>) {
                try {
                    val responseModel = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = responseModel
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<List<ProductToParseJsonModel>>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_get_more_trending_product), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }



    /**
     * Loads another page of the collection collectionId, with a fixed 12 before the page, and
     * passes the CollectionJsonModel through unchanged.
     */
    @JvmStatic
    fun getMoreCollection(context: Context?, className: String?, functionName: String?,
                          page: Int, collectionId: String?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getMoreCollection(appAPIKey, appName, collectionId,
                TempDataDao.getDisplayLanguage(), 12, page)
        call.enqueue(object : Callback<CollectionJsonModel> {
            override fun onResponse(call: Call<CollectionJsonModel>, response: Response<CollectionJsonModel>) {
                try {
                    val responseModel = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = responseModel
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<CollectionJsonModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_get_more_collection), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }

    /**
     * Builds a registration request from the form fields, the app and display languages, the value
     * from MyGcmUtils.registerGcmId and any stored deep-link data, then posts it. The handler
     * receives the returned UserProfileEmailModel, or null obj on failure. All stored values are
     * read, and the attribution text parsed, on the calling thread before the request is made.
     */
    @JvmStatic
    fun registerViaEmail(context: Context?, className: String?, functionName: String?,
                         email: String?, pass: String?, phone: String?, firstName: String?,
                         lastName: String?, fullName: String?, invitationCode: String?,
                         handler: android.os.Handler?) {
        val appLang = MyUtils.getGlobalLanguageCode()
        val displayLang = TempDataDao.getDisplayLanguage()
        val call = RestfulClient.getClient()
        // Called synchronously before the request is built; its result travels in the request as
        // one_signal_id.
        val one_signal_id = MyGcmUtils.registerGcmId(context, false)

        // Referral data is attached only when a deep-link marketing title is stored. With an empty
        // or absent title the model stays null, and the other stored deep-link fields are not sent
        // even if they are set.
        var referralMarketingModel: ReferralMarketingModel? = null
        if (!TextUtils.isEmpty(TempDataDao.getKeyDeepLinkMarketingTitle())) {
            referralMarketingModel = ReferralMarketingModel()
            referralMarketingModel.title = TempDataDao.getKeyDeepLinkMarketingTitle()
            referralMarketingModel.campaign = TempDataDao.getKeyDeepLinkCampaign()
            referralMarketingModel.channel = TempDataDao.getKeyDeepLinkChannel()
            referralMarketingModel.url = TempDataDao.getKeyDeepLinkReferringLink()
            referralMarketingModel.clickedAt = TempDataDao.getKeyDeepLinkClickedAt()
            referralMarketingModel.tags = TempDataDao.getKeyDeepLinkTags()
        }
        val registerEmailModel = RFRegisterEmailModel(
                email, pass, phone, firstName, lastName, fullName, appLang, displayLang, platform,
                invitationCode, one_signal_id, referralMarketingModel)
        // An empty string means no attribution, and an empty JSON object is sent. A non-empty
        // value must be a JSON object. Malformed text makes JsonParser throw, and a JSON array or
        // primitive makes asJsonObject throw; both escape this method before anything is enqueued.
        val attributionJsonString = TempDataDao.getKeyDeepLinkAttribution()
        var attribution = JsonObject()
        if (attributionJsonString.isNotEmpty()) {
            attribution = JsonParser.parseString(attributionJsonString).asJsonObject
        }
        // Wraps the email registration and the attribution into one request body.
        val request = RFRegisterModel(registerEmailModel, attribution)
        val reCall = call.registerViaEmail(appAPIKey, appName, request)
        reCall.enqueue(object : Callback<UserProfileEmailModel> {
            override fun onResponse(call: Call<UserProfileEmailModel>, response: Response<UserProfileEmailModel>) {
                try {
                    val profile = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = profile
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<UserProfileEmailModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_register_via_email), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })

    }

    /**
     * Posts email, password and display language and hands back the UserProfileEmailModel. A
     * rejected login arrives as a non-success status and therefore as null obj, which the handler
     * sees the same way as a network failure; only the tracking differs.
     */
    @JvmStatic
    fun loginViaEmail(context: Context?, className: String?, functionName: String?, email: String?,
                      pass: String?, handler: android.os.Handler?) {
        val displayLang = TempDataDao.getDisplayLanguage()
        val call = RestfulClient.getClient()
        val request = RFLoginEmailModel(email, pass, displayLang)
        // Only appName is logged; the request model holding the password is not.
        dd.v("loginViaEmail appName $appName")
        val reCall = call.loginViaEmail(appAPIKey, appName, request)
        reCall.enqueue(object : Callback<UserProfileEmailModel> {
            override fun onResponse(call: Call<UserProfileEmailModel>, response: Response<UserProfileEmailModel>) {
                try {
                    val profile = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = profile
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<UserProfileEmailModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_get_login_via_email), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }

    /**
     * Sends a profile update and reports nothing back: there is no handler and onResponse is
     * empty, so success and HTTP errors are both silent. Only a network failure has an effect. It
     * tracks the error and, when preferences were part of the request, sets the stored
     * preferences-order flag to false.
     */
    @JvmStatic
    fun updateUserProfile(context: Context?, className: String?, functionName: String?,
                          userId: String?, firstName: String?, lastName: String?, params: Map<String, Any?>?) {
        val appLang = MyUtils.getGlobalLanguageCode()
        val displayLang = TempDataDao.getDisplayLanguage()
        // Nulls are written as the text "null": firstName "A" with lastName null gives "A null",
        // and both null give "null null".
        val fullName = "$firstName $lastName"
        val call = RestfulClient.getClient()
        // HTML escaping is off, so characters such as <, >, & and = in the preference JSON are
        // written as they are instead of as unicode escapes.
        val gsonBuilder = GsonBuilder().disableHtmlEscaping()

        // A value of another type under these keys throws ClassCastException before any request is
        // made. A missing key, or no map (the language update at start), gives null.
        val avatarUrl = params?.get("avatar") as String?
        val userPreference = params?.get("preferences") as UserPreferenceModel?

        var finalUserPreferenceStr: String? = null
        // Without preferences the field is sent as null, and the failure branch then leaves the
        // preferences flag untouched.
        if (userPreference != null) {
            val gson = gsonBuilder.create()
            finalUserPreferenceStr = gson.toJson(userPreference)
        }

        val recall: Call<UserProfileModel> =
                call.putUpdateUserProfile(appAPIKey, appName, displayLang, avatarUrl,
                        finalUserPreferenceStr, appLang, fullName, userId)
        recall.enqueue(object : Callback<UserProfileModel> {

            // Left empty, so neither a success nor an HTTP error status changes any local state.
            override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
            }

            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_update_user_profile), className, functionName)
                }
                t.printStackTrace()
                Log.i("UPDATE USER PROFILE", "Error when updating user profile")
                // isEmpty is true for both null and "", so the flag is reset only when preferences
                // were actually serialized into the request.
                if (!TextUtils.isEmpty(finalUserPreferenceStr)) {
                    TempDataDao.setKeyUserPreferencesOrderStatus(false)
                }
            }

        })
    }

    /**
     * Submits the PIN entered for userId together with the display language and delivers the
     * VerifyOtpResponse. A failure gives an empty Message.
     */
    @JvmStatic
    fun confirmPIN(context: Context?, className: String?, functionName: String?, userId: String?,
                   pin: String?, handler: android.os.Handler?) {
        val displayLang = TempDataDao.getDisplayLanguage()
        val call = RestfulClient.getClient()
        val reCall = call.confirmPIN(appAPIKey, appName, userId, pin, displayLang)
        reCall.enqueue(object : Callback<VerifyOtpResponse> {
            override fun onResponse(call: Call<VerifyOtpResponse>, response: Response<VerifyOtpResponse>) {
                try {
                    val profile = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = profile
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<VerifyOtpResponse>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_confirm_PIN), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }

    /**
     * Asks the server to send a new PIN for userId and delivers its SendOtpResponse. On failure
     * the handler gets an empty Message.
     */
    @JvmStatic
    fun resendPIN(context: Context?, className: String?, functionName: String?, userId: String?,
                  handler: android.os.Handler?) {
        val displayLang = TempDataDao.getDisplayLanguage()
        val call = RestfulClient.getClient()
        val reCall = call.resendPIN(appAPIKey, appName, userId, displayLang)
        reCall.enqueue(object : Callback<SendOtpResponse> {
            override fun onResponse(call: Call<SendOtpResponse>, response: Response<SendOtpResponse>) {
                try {
                    val profile = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = profile
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<SendOtpResponse>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_resend_PIN), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }

    /**
     * Starts a password reset for email and hands the TokenModel body to the handler. Unlike
     * resetPassword, no language is sent.
     */
    @JvmStatic
    fun forgotPassword(context: Context?, className: String?, functionName: String?, email: String?,
                       handler: android.os.Handler?) {
        val call = RestfulClient.getClient()
        val reCall = call.forgotPassword(appAPIKey, appName, email)
        reCall.enqueue(object : Callback<TokenModel> {
            override fun onResponse(call: Call<TokenModel>, response: Response<TokenModel>) {
                try {
                    val model = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = model
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<TokenModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_forgot_password), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }

    @JvmStatic
    fun resetPassword(context: Context?, className: String?, functionName: String?, token: String?,
                      pass: String?, handler: android.os.Handler?) {
        val displayLang = TempDataDao.getDisplayLanguage()
        val call = RestfulClient.getClient()
        // A null token or password becomes an empty string, so the request is always built and
        // sent even when either value is missing.
        val request = TokenVerifyRequest(token ?: "", pass ?: "", displayLang)
        val reCall = call.resetPassword(appAPIKey, appName, request)
        reCall.enqueue(object : Callback<UserProfileModel> {
            override fun onResponse(call: Call<UserProfileModel>, response: Response<UserProfileModel>) {
                try {
                    val model = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = model
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<UserProfileModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_reset_password), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }


    fun getRecipe(context: Context?, className: String?, functionName: String?, recipeId: String?,
                  handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getRecipe(appAPIKey, appName,
                recipeId, TempDataDao.getDisplayLanguage())
        call.enqueue(object : Callback<RecipeJsonModel> {
            override fun onResponse(call: Call<RecipeJsonModel>, response: Response<RecipeJsonModel>) {
                try {
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = response.body()
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<RecipeJsonModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, t.toString(), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Fetches a collection by id. getMoreCollection sends the same id with a fixed 12 and a page
     * number added. Failures are tracked with the exception text.
     */
    fun getCollection(context: Context?, className: String?, functionName: String?,
                      collectionId: String?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getCollection(appAPIKey, appName,
                collectionId, TempDataDao.getDisplayLanguage())
        call.enqueue(object : Callback<CollectionJsonModel> {
            override fun onResponse(call: Call<CollectionJsonModel>, response: Response<CollectionJsonModel>) {
                try {
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = response.body()
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<CollectionJsonModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, t.toString(), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Asks for the delivery time of a single product and passes the DeliveryTime body on; on
     * failure the handler gets an empty Message.
     */
    @JvmStatic
    fun getProductDeliveryTime(context: Context?, className: String?, functionName: String?,
                               productId: String?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getReceiveByTime(appAPIKey, appName,
                productId, TempDataDao.getDisplayLanguage())
        call.enqueue(object : Callback<DeliveryTime> {
            override fun onResponse(call: Call<DeliveryTime>, response: Response<DeliveryTime>) {
                try {
                    val responseModel = response.body()
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = responseModel
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<DeliveryTime>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_get_product_time), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Only product ids are sent: quantities and other cart fields are dropped, and a product in
     * two cart lines appears twice in the list. An empty cart sends an empty list. The enqueued
     * Call is returned, and results go straight to the caller's callback.
     */
    @JvmStatic
    fun getCartDeliveryTime(groupedBy: String?, cartItems: List<CartItemModel>,
                            callback: Callback<DeliveryTime>): Call<DeliveryTime> {
        val displayLang = TempDataDao.getDisplayLanguage()
        val call = RestfulClient.getClient()
        val items = arrayListOf<String>()
        for (cartItem in cartItems) {
            items.add(cartItem.productId)
        }
        val reCall = call.getCartDeliveryTime(appAPIKey, appName, items, displayLang, groupedBy)
        reCall.enqueue(callback)
        return reCall
    }

    /**
     * Posts the reward's action fields together with createdAt and userId. Both 2xx and 400
     * responses reach the handler as an RFRewardModelUnpopulated, because a 400 error body is
     * parsed into the same model. Any other status gives null obj.
     */
    @JvmStatic
    fun postReward(context: Context?, className: String?, functionName: String?,
                   reward: RewardModel, createdAt: String?, userId: String?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient()
        val fields = reward.fields
        val reCall = call.postRewards(appAPIKey, appName,
                reward.rewardId,
                fields.actionType,
                fields.actionFrequency,
                fields.actionInterval,
                fields.actionIntervalPeriod,
                fields.token,
                fields.credits,
                createdAt,
                userId,
                false)
        reCall.enqueue(object : Callback<RFRewardModelUnpopulated> {
            override fun onResponse(
                    call: Call<RFRewardModelUnpopulated>,
                    response: Response<RFRewardModelUnpopulated>) {
                try {
                    if (handler == null)
                        return
                    // errorBody().string() reads and closes the stream, so it can be consumed only
                    // once. If the 400 body is missing or not valid JSON, the !! or Gson throws,
                    // the catch prints it, and the handler gets no message at all.
                    if (response.code() == 400) {
                        val gson = GsonBuilder().create()
                        val model = gson.fromJson(response.errorBody()!!.string(), RFRewardModelUnpopulated::class.java)
                        val msg = Message()
                        msg.obj = model
                        handler.sendMessage(msg)
                    } else {
                        val model = response.body()
                        val msg = Message()
                        msg.obj = model
                        handler.sendMessage(msg)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<RFRewardModelUnpopulated>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_post_rewards), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }

    /**
     * Loads the rewards held by userId as a list, with a fixed 0 as the last argument, and passes
     * the list on. The failure is tracked under the same error string as postReward.
     */
    @JvmStatic
    fun getUserRewards(context: Context?, className: String?, functionName: String?, userId: String?,
                       handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getUserRewards(appAPIKey, appName, userId, 0)
        call.enqueue(object : Callback<ArrayList<RFRewardModelUnpopulated>> {
            override fun onResponse(call: Call<ArrayList<RFRewardModelUnpopulated>>,
                                    response: Response<ArrayList<RFRewardModelUnpopulated>>) {
                try {
                    if (handler == null)
                        return
                    val model = response.body()
                    val msg = Message()
                    msg.obj = model
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(
                    call: Call<ArrayList<RFRewardModelUnpopulated>>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_post_rewards), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Redeems with the literal "random" for userId; redeemReward sends the same value when it is
     * given no reward id.
     */
    @JvmStatic
    fun postRandomRedeem(context: Context?, className: String?, functionName: String?,
                         userId: String?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient()
        val reCall = call.postRedeem(appAPIKey, appName, userId, "random")
        reCall.enqueue(object : Callback<RFRandomRedeem> {
            override fun onResponse(call: Call<RFRandomRedeem>, response: Response<RFRandomRedeem>) {
                try {
                    if (handler == null)
                        return
                    val model = response.body()
                    val msg = Message()
                    msg.obj = model
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<RFRandomRedeem>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_redeem_rewards), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }

    fun registerTwilioNotification(context: Context?, className: String?, functionName: String?,
                                   identity: String?, deviceToken: String?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient()
        val twilioModel = RFRegisterTwilioModel(identity, deviceToken, "gcm")
        val reCall = call.registerTwilioNotification(appAPIKey, appName, twilioModel)
        reCall.enqueue(object : Callback<RFRegisterTwilioModel> {
            override fun onResponse(call: Call<RFRegisterTwilioModel>, response: Response<RFRegisterTwilioModel>) {
                try {
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.obj = response.body()
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<RFRegisterTwilioModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, t.toString(), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Posts the link body as given, without checking it here, and passes the returned
     * RFBranchLinkModelResponse to the handler.
     */
    @JvmStatic
    fun postBranchLink(context: Context?, className: String?, functionName: String?,
                       body: RFBranchLinkModelBody?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().postBranchLink(appAPIKey, appName, body)
        call.enqueue(object : Callback<RFBranchLinkModelResponse> {
            override fun onResponse(call: Call<RFBranchLinkModelResponse>,
                                    response: Response<RFBranchLinkModelResponse>) {
                try {
                    if (handler == null)
                        return
                    val model = response.body()
                    val msg = Message()
                    msg.obj = model
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<RFBranchLinkModelResponse>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_post_rewards), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Asks for the app settings in the display language, sending the requested content keys
     * together with a fixed 2 and the literal "android". The SettingGroupModel body goes to the
     * handler, and a failure gives an empty Message.
     */
    @JvmStatic
    fun initialize(context: Context?, className: String?, functionName: String?,
                   contentArray: ArrayList<String>, handler: android.os.Handler?) {
        val displayLang = TempDataDao.getDisplayLanguage()
        var content = StringBuilder()
        // Commas go only between items: ["a","b","c"] gives "a,b,c", a single item gives no comma,
        // and an empty list sends "".
        for (i in contentArray.indices) {
            content.append(contentArray[i])
            if (i < contentArray.size - 1) {
                content.append(",")
            }
        }

        val call = RestfulClient.getClient()
        // The content keys travel as one string, and the literal "android" matches the text of
        // platform.
        val reCall = call.initialize(appAPIKey, appName, 2, content.toString(), "android", displayLang)
        reCall.enqueue(object : Callback<SettingGroupModel> {
            override fun onResponse(call: Call<SettingGroupModel>, response: Response<SettingGroupModel>) {
                try {
                    if (handler == null)
                        return
                    val responseModel = response.body()
                    // The whole model is written to the log through its toString on every
                    // response, under an empty tag.
                    Log.i("", "restfulModel: $responseModel")
                    val msg = Message()
                    msg.obj = responseModel
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<SettingGroupModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_initialize), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Same request as initialize with segmentId appended and its own log tag; a null segmentId is
     * passed to the client as null.
     */
    @JvmStatic
    fun initializeWithSegment(context: Context?, className: String?, functionName: String?,
                              contentArray: ArrayList<String>, segmentId: String?,
                              handler: android.os.Handler?) {
        dd.e("API initialize")
        val displayLang = TempDataDao.getDisplayLanguage()
        var content = StringBuilder()
        for (i in contentArray.indices) {
            content.append(contentArray[i])
            if (i < contentArray.size - 1) {
                content.append(",")
            }
        }

        val call = RestfulClient.getClient()
        val reCall = call.initializeWithSegment(appAPIKey, appName, 2, content.toString(),
                "android", displayLang, segmentId)
        reCall.enqueue(object : Callback<SettingGroupModel> {
            override fun onResponse(call: Call<SettingGroupModel>, response: Response<SettingGroupModel>) {
                try {
                    if (handler == null)
                        return
                    val responseModel = response.body()
                    Log.i("initializeWithSegment", "restfulModel: $responseModel")
                    val msg = Message()
                    msg.obj = responseModel
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<SettingGroupModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_initialize), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Enqueues the schedule-time query with the caller's callback. Unlike getCartDeliveryTime, it
     * returns nothing, so the Call is not exposed to the caller.
     */
    @JvmStatic
    fun getScheduleTime(param: GetScheduleTimeParam?,
                        callback: Callback<ScheduleTimeResponse>?) {
        RestfulClient.getClient().getScheduleTime(appAPIKey, appName, param).also {
            it.enqueue(callback)
        }
    }

    /**
     * Sends the order body for the on-demand check and hands back the response model. Failure
     * tracking reuses the error_post_rewards string.
     */
    @JvmStatic
    fun checkOnDemandOrder(context: Context?, className: String?, functionName: String?,
                           body: OrderBaseModel?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().checkOnDemandOrder(appAPIKey, appName, body)
        call.enqueue(object : Callback<RFCheckOnDemandOrderResponse> {
            override fun onResponse(call: Call<RFCheckOnDemandOrderResponse>,
                                    response: Response<RFCheckOnDemandOrderResponse>) {
                try {
                    if (handler == null)
                        return
                    val model = response.body()
                    val msg = Message()
                    msg.obj = model
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<RFCheckOnDemandOrderResponse>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_post_rewards), className, functionName)
                }

                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }

    /**
     * Posts the fee parameters with a fixed 3 and delivers the ServiceFeeResponseModel, which is
     * the same type that checkPromoCode and checkout take as billing.
     */
    @JvmStatic
    fun postServiceFee(context: Context?, className: String?, functionName: String?,
                       body: ServiceFeeParam?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().postServiceFee(appAPIKey, appName, 3, body)
        call.enqueue(object : Callback<ServiceFeeResponseModel> {
            override fun onResponse(call: Call<ServiceFeeResponseModel>,
                                    response: Response<ServiceFeeResponseModel>) {
                try {
                    if (handler == null)
                        return
                    val model = response.body()
                    val msg = Message()
                    msg.obj = model
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ServiceFeeResponseModel>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_post_get_service_fee), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }

        })
    }

    /**
     * Registers token for userId together with the device id from getUniquePsuedoID. The handler
     * gets only the HTTP status in arg1 and no obj, so a receiver must check arg1 against a
     * success code. A network failure sends arg1 0.
     */
    fun postFcmToken(context: Context?, className: String?, functionName: String?,
                     userId: String?, token: String?, handler: android.os.Handler?) {
        val uniquePsuedoID = getUniquePsuedoID()
        val call = RestfulClient.getClient().postFcmToken(appAPIKey, appName, userId, token, uniquePsuedoID)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                try {
                    if (handler == null)
                        return
                    val msg = Message()
                    msg.arg1 = response.code()
                    handler.sendMessage(msg)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, t.toString(), className, functionName)
                }
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Listener form of postFcmToken. Only a status of exactly 200 calls onUpdateSuccess; any other
     * status, such as 201 or 500, calls neither listener method. A network failure calls onError
     * after tracking.
     */
    @JvmStatic
    fun postFcmToken2(context: Context?, className: String?, functionName: String?,
                      userId: String?, token: String?, listener: OnUpdateFcmTokenListener) {
        // Recomputed on every call; it gives the same value each time as long as the device's
        // build fields and serial stay unchanged.
        val uniquePsuedoID = getUniquePsuedoID()
        val call = RestfulClient.getClient().postFcmToken(appAPIKey, appName, userId, token, uniquePsuedoID)
        call.enqueue(object : Callback<ResponseBody> {
            override fun onResponse(call: Call<ResponseBody>, response: Response<ResponseBody>) {
                if (response.code() == 200) {
                    listener.onUpdateSuccess()
                }
            }

            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                t.printStackTrace()
                context?.let {
                    LorvefenTracking.trackServerError(it, lorvefenId, it.getString(
                            R.string.error_post_get_service_fee), className, functionName)
                }
                listener.onError()
            }

        })
    }

    // Device id built from build properties and, when readable, the serial
    fun getUniquePsuedoID(): String {
        // Concatenates the literal "35" with one digit per build field, each digit being that
        // field's length modulo 10. Because % binds tighter than +, each remainder is appended as
        // text rather than summed. For example, a BOARD of length 13 adds "3" and a MODEL of
        // length 7 adds "7", giving a nine-character string of digits.
        val m_szDevIDShort = "35" +
                Build.BOARD.length % 10 + Build.BRAND.length % 10 + Build.CPU_ABI.length % 10 +
                Build.DEVICE.length % 10 + Build.MANUFACTURER.length % 10 + Build.MODEL.length % 10 +
                Build.PRODUCT.length % 10

        var serial: String
        try {
            // Reads SERIAL by reflection. If the lookup or the read throws, serial falls back to
            // the literal "serial", and the id then varies only with the build digits.
            serial = Build::class.java.getField("SERIAL").get(null).toString()
            // The two halves of the UUID are the String hashCodes widened to Long. A negative Int
            // hash is sign-extended, so a hash of -1 becomes a half of all ones.
            return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
        } catch (e: Exception) {
            serial = "serial"
        }
        return UUID(m_szDevIDShort.hashCode().toLong(), serial.hashCode().toLong()).toString()
    }

    /**
     * Posts createCustomerRequest and passes the StripeSourceResponse body on. Unlike most methods
     * here, it takes no context, tracks no error and has no try around the response handling.
     */
    fun createCustomer(createCustomerRequest: CreateCustomerRequest?, handler: android.os.Handler?) {
        val call = RestfulClient.getClient().createCustomer(appAPIKey, appName, createCustomerRequest)
        call.enqueue(object : Callback<StripeSourceResponse> {
            override fun onResponse(call: Call<StripeSourceResponse>, response: Response<StripeSourceResponse>) {
                if (handler == null)
                    return
                val msg = Message()
                msg.obj = response.body()
                handler.sendMessage(msg)
            }

            override fun onFailure(call: Call<StripeSourceResponse>, t: Throwable) {
                t.printStackTrace()
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Loads the company list and stores it in MyGlobal through parseCompanies. The handler learns
     * only whether that worked: arg1 is 1 when stored, and 0 for a null body, a parse error or a
     * network failure.
     */
    @JvmStatic
    fun getCompanies(handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getCompanies(appAPIKey, appName, TempDataDao.getDisplayLanguage())
        call.enqueue(object : Callback<SettingGroupModel.CompaniesResult> {
            override fun onResponse(call: Call<SettingGroupModel.CompaniesResult>,
                                    response: Response<SettingGroupModel.CompaniesResult>) {
                if (handler == null)
                    return

                val msg = Message()
                // The company data itself is not put in the message; after arg1 1 it is available
                // from MyGlobal.
                if (parseCompanies(response))
                    msg.arg1 = 1
                else
                    msg.arg1 = 0
                handler.sendMessage(msg)
            }

            override fun onFailure(call: Call<SettingGroupModel.CompaniesResult>, t: Throwable) {
                t.printStackTrace()
                val msg = Message()
                msg.arg1 = 0
                // handler may be null here, so ?. skips sending.
                handler?.sendMessage(msg)
            }
        })
    }

    /**
     * Loads in-app items, which parseInAppModals keeps in SingleTon. arg1 says whether a non-empty
     * list was stored.
     */
    fun getInAppModals(handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getInApp(appAPIKey, appName, TempDataDao.getDisplayLanguage())
        call.enqueue(object : Callback<ArrayList<InAppResult>> {
            override fun onResponse(call: Call<ArrayList<InAppResult>>, response: Response<ArrayList<InAppResult>>) {
                if (handler == null)
                    return
                val msg = Message()
                msg.arg1 = if (parseInAppModals(response)) 1 else 0
                handler.sendMessage(msg)
            }

            override fun onFailure(call: Call<ArrayList<InAppResult>>, t: Throwable) {
                t.printStackTrace()
                if (handler == null)
                    return
                val msg = Message()
                msg.arg1 = 0
                handler.sendMessage(msg)
            }
        })
    }

    /**
     * Sends the stored in-app timeline value with the language and hands the InAppResponse body on
     * directly, storing nothing itself.
     */
    fun getInAppV2(handler: android.os.Handler?) {
        val call = RestfulClient.getClient().getInAppV2(appAPIKey, appName, TempDataDao.getDisplayLanguage(), TempDataDao.getInAppTimeLine())
        call.enqueue(object : Callback<InAppResponse> {
            override fun onResponse(call: Call<InAppResponse>, response: Response<InAppResponse>) {
                if (handler == null)
                    return
                val msg = Message()
                msg.obj = response.body()
                handler.sendMessage(msg)
            }

            override fun onFailure(call: Call<InAppResponse>, t: Throwable) {
                t.printStackTrace()
                if (handler == null)
                    return
                handler.sendMessage(Message())
            }
        })
    }

    /**
     * Replaces SingleTon.inAppResultList only with a non-empty list. A null response, a null body
     * or an empty list returns false and leaves any earlier list in place.
     */
    fun parseInAppModals(response: Response<ArrayList<InAppResult>>?): Boolean {
        val responseModel = response?.body()
        if (responseModel != null) {
            if (responseModel.size > 0) {
                SingleTon.inAppResultList = responseModel
                return true
            }
        }
        return false
    }

    /**
     * Builds two views of the companies and publishes them to MyGlobal: listCompany in server
     * order, with indexInList set to each position, and listCompanySearch, grouped by store type.
     * Both are assigned only after the whole parse, so a failure before that point returns false
     * with MyGlobal unchanged.
     */
    private fun parseCompanies(response: Response<SettingGroupModel.CompaniesResult>): Boolean {
        var result = false
        try {
            val companiesJson = response.body()
            val listCompany = ArrayList<CompanyDbModel>()
            // For a null body the !! throws into the outer catch, and the method returns false.
            companiesJson!!.result.let {
                for (i in it.indices) {
                    val item = CompanyDbModel(it[i])
                    item.indexInList = i
                    listCompany.add(item)
                }
            }
            val listCompanyForSearch = ArrayList<CompanyGroupModel>()
            // A company is added once to every group named by its storeTypes. An error while
            // grouping one company is printed and that company's remaining types are skipped, so
            // the published groups can be partial while the result is still true.
            if (listCompany.size > 0) {
                for (i in listCompany.indices) {
                    val companyItem = listCompany[i]
                    companyItem.indexInList = i
                    val storeType = companyItem.storeTypes
                    try {
                        for (key in storeType) {
                            var companyGroup = CompanyGroupModel()
                            companyGroup.typeStore = key
                            // Finding an existing group relies on CompanyGroupModel.equals
                            // matching this fresh model, which has only typeStore set, against the
                            // stored ones. When it matches, company A with types food and drink
                            // and company B with food give groups food [A, B] and drink [A], in
                            // order of first appearance.
                            val pos = listCompanyForSearch.indexOf(companyGroup)
                            if (pos >= 0) {
                                try {
                                    companyGroup = listCompanyForSearch[pos]
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            } else {
                                listCompanyForSearch.add(companyGroup)
                            }
                            companyGroup.listCompany.add(companyItem)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                }
            }

            MyGlobal.getInstance().listCompanySearch = listCompanyForSearch
            MyGlobal.getInstance().listCompany = listCompany
            result = true
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return result
    }

    /**
     * Enqueues the payment-option request with the literal "android" and the caller's callback;
     * nothing is parsed or stored here.
     */
    @JvmStatic
    fun getPaymentOptions(request: PaymentOptionsRequest,
                          callback: Callback<ArrayList<PaymentOption>>) {
        RestfulClient.getClient().getPaymentOptions(appAPIKey, appName, "android", request).enqueue(callback)
    }

    /**
     * Splits the products into one gift id and the ids of all other products, then enqueues the
     * check with the language and, for a logged-in user, the user's id. With several gift
     * products, only the last one's id is sent; with none, the gift id is null.
     */
    @JvmStatic
    fun checkProducts(list: List<ProductDbModel>,
                      callback: Callback<CheckProductsResponse>) {
        var giftProductId: String? = null
        val productIds = ArrayList<String>()
        for (productDb in list) {
            if (productDb.isGiftProduct) {
                giftProductId = productDb.productId
            } else {
                productIds.add(productDb.productId)
            }
        }
        val currentUser: UserProfileModel? = UserProfileDao.getUserProfile()
        var userId: String? = null
        // With no stored profile or a logged-out user, userId stays null and the check is sent
        // without a user.
        if (currentUser != null && currentUser.isLoggedIn()) {
            userId = currentUser.lorvefenId
        }
        val request = CheckProductsRequest(giftProductId, productIds,
                TempDataDao.getDisplayLanguage(), userId)

        RestfulClient.getClient().checkProducts(appAPIKey, appName, request).enqueue(callback)
    }

    /**
     * Loads one page of products for storeId and an optional categoryId, with the page size taken
     * from SingleTon.groupLoadLimit. A logged-in user goes through the client overload that takes
     * a userId, and anyone else through the overload without it. Both send the filter as Gson JSON
     * and convert the result with getProductList.
     */
    fun getProducts(categoryId: String?, storeId: String, page: Int, handler: Handler) {
        val lang = TempDataDao.getDisplayLanguage()
        val where = ProductGroupWhereRequestV2(null, storeId, categoryId)
        val json = MyGlobal.getGson().toJson(where)

        val currentUser = UserProfileDao.getUserProfile()
        val count = SingleTon.groupLoadLimit
        if (currentUser != null && currentUser.isLoggedIn()) {
            val userId = currentUser.lorvefenId
            RestfulClient.getClient().getProducts(appAPIKey, appName, userId,
                    true, lang, page, count, json).enqueue(object : Callback<GetProductsResponse> {
                override fun onResponse(call: Call<GetProductsResponse>,
                                        response: Response<GetProductsResponse>) {
                    val msg = Message()
                    // A missing body becomes an empty list, so a receiver gets an empty list for
                    // an HTTP error but null obj for a network failure.
                    msg.obj = getProductList(response.body()?.result ?: emptyList())
                    handler.sendMessage(msg)
                }

                override fun onFailure(call: Call<GetProductsResponse>, t: Throwable) {
                    t.printStackTrace()
                    // No error tracking happens here, and handler is non-null by type, so no check
                    // is needed.
                    handler.sendMessage(Message())
                }
            })
        } else {
            RestfulClient.getClient().getProducts(appAPIKey, appName,
                    true, lang, page, count, json).enqueue(object : Callback<GetProductsResponse> {
                override fun onResponse(call: Call<GetProductsResponse>,
                                        response: Response<GetProductsResponse>) {
                    val msg = Message()
                    msg.obj = getProductList(response.body()?.result ?: emptyList())
                    handler.sendMessage(msg)
                }

                override fun onFailure(call: Call<GetProductsResponse>, t: Throwable) {
                    t.printStackTrace()
                    handler.sendMessage(Message())
                }
            })
        }
    }

    /**
     * Converts each item to a ProductDbModel. If any conversion throws, the whole result is an
     * empty list rather than the items converted so far.
     */
    fun getProductList(products: List<ProductToParseJsonModel>): List<ProductDbModel> {
        var productTemps = mutableListOf<ProductDbModel>()
        try {
            for (product in products) {
                productTemps.add(ProductDbModel(product))
            }
        } catch (e: Exception) {
            dd.e("parseApiResponse error: $e")
            productTemps = mutableListOf()
        }

        return productTemps
    }


    private fun getReturnDataForCheckProducts(response: CheckProductsResponse): PostCheckProductsApiRequest.ReturnData {
        val productDbs = ArrayList<ProductDbModel>()
        for (product in response.products!!) {
            productDbs.add(ProductDbModel(product))
        }
        val returnData = PostCheckProductsApiRequest.ReturnData()
        returnData.ignoreGift = response.ignoreGift!!
        returnData.listProduct = productDbs
        return returnData
    }

    /**
     * Loads one page of a store's products grouped by category, filtered only by storeId. The
     * segment id is the current segment's id, or "" when no segment is set. The user id is added
     * only for a logged-in user, as in getProducts.
     */
    fun getInStoreProductList(storeId: String?, page: Int, handler: Handler) {
        var segmentId: String? = ""
        SingleTon.currentSegment?.let {
            segmentId = it.id
        }
        val lang = TempDataDao.getDisplayLanguage()
        val where = ProductGroupWhereRequestV2(null, storeId, null)
        val json = MyGlobal.getGson().toJson(where)

        val currentUser = UserProfileDao.getUserProfile()
        if (currentUser != null && currentUser.isLoggedIn()) {
            val userId = currentUser.lorvefenId
            // Both branches send GROUP_BY_CATEGORY and the same filter; they differ only in the
            // userId argument.
            RestfulClient.getClient().getProductGroup(appAPIKey, appName, userId,
                    true, GROUP_BY_CATEGORY, segmentId, lang, page, json).enqueue(object : Callback<ArrayList<ProductGroupJsonModel>> {
                override fun onResponse(call: Call<ArrayList<ProductGroupJsonModel>>,
                                        response: Response<ArrayList<ProductGroupJsonModel>>) {
                    val msg = Message()
                    msg.obj = getProductGroupList(response.body())
                    handler.sendMessage(msg)
                }

                override fun onFailure(call: Call<ArrayList<ProductGroupJsonModel>>, t: Throwable) {
                    t.printStackTrace()
                    handler.sendMessage(Message())
                }
            })
        } else {
            RestfulClient.getClient().getProductGroup(appAPIKey, appName,
                    true, GROUP_BY_CATEGORY, segmentId, lang, page, json).enqueue(object : Callback<ArrayList<ProductGroupJsonModel>> {
                override fun onResponse(call: Call<ArrayList<ProductGroupJsonModel>>,
                                        response: Response<ArrayList<ProductGroupJsonModel>>) {
                    val msg = Message()
                    msg.obj = getProductGroupList(response.body())
                    handler.sendMessage(msg)
                }

                override fun onFailure(call: Call<ArrayList<ProductGroupJsonModel>>, t: Throwable) {
                    t.printStackTrace()
                    handler.sendMessage(Message())
                }
            })
        }
    }

    /**
     * Same request as getInStoreProductList, with the keyword added to the filter as an or-group.
     */
    fun getInStoreSearchProductList(keyword: String?, storeId: String?, page: Int, handler: Handler) {
        var segmentId: String? = ""
        SingleTon.currentSegment?.let {
            segmentId = it.id
        }

        val lang = TempDataDao.getDisplayLanguage()
        // The keyword fills one slot of each of the two items, so a keyword k gives [OrItem(k,
        // null), OrItem(null, k)]. A null keyword gives two all-null items.
        val orGroups = mutableListOf<OrItem>(OrItem(keyword, null), OrItem(null, keyword))
        val where = ProductGroupWhereRequestV2(orGroups, storeId, null)
        val json = MyGlobal.getGson().toJson(where)
        // Logs the full filter JSON, keyword included.
        dd.v("whereJson $json")

        val currentUser = UserProfileDao.getUserProfile()
        if (currentUser != null && currentUser.isLoggedIn()) {
            val userId = currentUser.lorvefenId
            RestfulClient.getClient().getProductGroup(appAPIKey, appName, userId,
                    true, GROUP_BY_CATEGORY, segmentId, lang, page, json).enqueue(object : Callback<ArrayList<ProductGroupJsonModel>> {
                override fun onResponse(call: Call<ArrayList<ProductGroupJsonModel>>,
                                        response: Response<ArrayList<ProductGroupJsonModel>>) {
                    val msg = Message()
                    msg.obj = getProductGroupList(response.body())
                    handler.sendMessage(msg)
                }

                override fun onFailure(call: Call<ArrayList<ProductGroupJsonModel>>, t: Throwable) {
                    t.printStackTrace()
                    handler.sendMessage(Message())
                }
            })
        } else {
            RestfulClient.getClient().getProductGroup(appAPIKey, appName,
                    true, GROUP_BY_CATEGORY, segmentId, lang, page, json).enqueue(object : Callback<ArrayList<ProductGroupJsonModel>> {
                override fun onResponse(call: Call<ArrayList<ProductGroupJsonModel>>,
                                        response: Response<ArrayList<ProductGroupJsonModel>>) {
                    val msg = Message()
                    msg.obj = getProductGroupList(response.body())
                    handler.sendMessage(msg)
                }

                override fun onFailure(call: Call<ArrayList<ProductGroupJsonModel>>, t: Throwable) {
                    t.printStackTrace()
                    handler.sendMessage(Message())
                }
            })
        }
    }

    /**
     * Turns each group into a ProductGroupDbModel together with the current cart items, which are
     * read once from CartItemDao and shared by all groups. A null or empty input gives an empty
     * list without reading the cart. Any exception discards all groups converted so far.
     */
    fun getProductGroupList(products: MutableList<ProductGroupJsonModel>?): MutableList<ProductGroupDbModel> {
        var productTemps = mutableListOf<ProductGroupDbModel>()
        try {
            if (products != null && products.size > 0) {
                val cartItems = CartItemDao.getAll()
                for (product in products) {
                    val productDbModel = ProductGroupDbModel(product, cartItems)
                    productTemps.add(productDbModel)
                }
            }
        } catch (e: Exception) {
            dd.e("parseApiResponse error: $e")
            productTemps = mutableListOf()
        }
        return productTemps
    }

    /**
     * Wraps the attribution JSON under the key "attribution", so {"x":1} is sent as
     * {"attribution":{"x":1}}, and enqueues it. Unlike the other requests, no key or name headers
     * are passed. Text that is not a JSON object is logged, nothing is sent, and the callback is
     * never called.
     */
    @JvmStatic
    fun getFormattedAttribution(attributionJson: String?,
                                callback: Callback<DeepLinkAttributionResponse>?) {
        try {
            val attribution = JSONObject(attributionJson)
            val json = JSONObject()
            json.put("attribution", attribution)
            val body: RequestBody = RequestBody.create(
                    "application/json; charset=utf-8".toMediaType(), json.toString())

            RestfulClient.getClient().getFormattedAttribution(body).enqueue(callback)
        } catch (e: JSONException) {
            dd.e("Attribution json exception ${e.message}")
            e.printStackTrace()
        }
    }

    /**
     * Sends the code with the user's lorvefenId, the billing and the cart. userProfileModel is
     * non-null by type, but its login state is not checked.
     */
    @JvmStatic
    fun checkPromoCode(promoCode: String?, userProfileModel: UserProfileModel,
                       billing: ServiceFeeResponseModel?,
                       cart: List<CartItemModel>?,
                       callback: Callback<CheckPromoteCodeResponse>?) {
        val displayLang = TempDataDao.getDisplayLanguage()
        val param = PromoParam(promoCode, userProfileModel.lorvefenId, billing, cart)
        RestfulClient.getClient().checkPromoteCode(appAPIKey, appName, displayLang, param).enqueue(callback)
    }

    /**
     * Fetches a page of recent order products. The user id comes from any stored profile, logged
     * in or not, and is null only when no profile is stored.
     */
    fun getRecentOrderProducts(page: Int, limit: Int, callback: Callback<RecentOrderResponse>?) {
        val user = UserProfileDao.getUserProfile()
        val userId = user?.lorvefenId
        val lang = TempDataDao.getDisplayLanguage()
        RestfulClient.getClient().getRecentOrderProducts(appAPIKey, appName, userId,
                lang, page, limit).enqueue(callback)
    }

    /**
     * Returns null without sending anything when no user is logged in, so the callback then never
     * fires. Otherwise it returns the enqueued Call.
     */
    @JvmStatic
    fun getFavoriteProducts(callback: Callback<ResponseBody>?): Call<ResponseBody>? {
        return if (UserProfileDao.isUserLoggedIn()) {
            val user = UserProfileDao.getUserProfile()
            val userId = user?.lorvefenId
            val call = RestfulClient.getClient().getFavoriteProducts(appAPIKey, appName, userId)
            call.enqueue(callback)
            call
        } else {
            null
        }
    }

    /**
     * Attaches the stored deep-link attribution to the order in the same way as registerViaEmail:
     * an empty string sends an empty object, and text that is not a JSON object throws before the
     * request is made.
     */
    fun makeOrder(order: OrderModel, callback: Callback<MakeOrderResponse>) {
        val deepLinkAttribution = TempDataDao.getKeyDeepLinkAttribution()
        // The raw attribution text is logged before it is parsed.
        dd.v("attribution json $deepLinkAttribution")
        val attributionJson: JsonObject
        if (deepLinkAttribution.length > 0) {
            attributionJson = JsonParser.parseString(deepLinkAttribution).asJsonObject
        } else {
            attributionJson = JsonObject()
        }
        val request = MakeOrderRequest(order, attributionJson)
        RestfulClient.getClient().makeOrder(appAPIKey, appName, request).enqueue(callback)
    }

    /**
     * Sets the order status to the literal "canceled" in the display language. A null orderId
     * throws NullPointerException from the !! before anything is enqueued.
     */
    fun cancelOrder(orderId: String?, callback: Callback<ResponseBody>?): Call<ResponseBody> {
        val lang = TempDataDao.getDisplayLanguage()
        val request = UpdateOrderRequest("canceled", lang)
        val call = RestfulClient.getClient().updateOrderStatus(appAPIKey, appName, orderId!!, request)
        call.enqueue(callback)
        return call
    }

    /**
     * Sends the new time window in three forms: the raw strings in SchedulingTime, a yyyy/MM/dd
     * form in the device time zone, and an ISO form in GMT.
     */
    fun rescheduleOrder(orderId: String?, startTime: String?, endTime: String?,
                        callback: Callback<ResponseBody>?): Call<ResponseBody> {
        val schedulingTime = SchedulingTime(startTime, endTime)
        // The input and query formats use the device's default time zone and locale; only the ISO
        // format is set to GMT. In a zone seven hours ahead of GMT, 14:30:00 local stays 14:30:00
        // in the query form and becomes 07:30:00.000Z in the ISO form.
        val inputFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        val queryFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss")
        val isogmtFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        isogmtFormat.timeZone = TimeZone.getTimeZone("GMT")

        var queryStartTime = ""
        var queryEndTime = ""
        var isoStartTime = ""
        var isoEndTime = ""
        // Both strings are parsed before either is formatted, so a ParseException in either one
        // leaves all four derived strings empty. The request is still built and sent, carrying
        // only the raw times.
        try {
            val start = inputFormat.parse(startTime)
            val end = inputFormat.parse(endTime)
            queryStartTime = queryFormat.format(start)
            queryEndTime = queryFormat.format(end)
            isoStartTime = isogmtFormat.format(start)
            isoEndTime = isogmtFormat.format(end)
        } catch (e: ParseException) {
            e.printStackTrace()
        }

        val request = RescheduleRequest(schedulingTime,
                SchedulingTimeToQuery(queryStartTime, queryEndTime), isoStartTime, isoEndTime, 1)
        dd.v("request $request")
        // A null orderId throws here, after the times are parsed but before anything is enqueued.
        val call = RestfulClient.getClient().rescheduleOrder(appAPIKey, appName, orderId!!, request)
        call.enqueue(callback)
        return call
    }

    /**
     * Builds the checkout body from the cart, billing and location, with the display language used
     * as both the app and the order language. A logged-out user sends a null userId. The enqueued
     * Call is returned.
     */
    fun checkout(billing: ServiceFeeResponseModel?, location: String?,
                 cart: List<CartItemModel>,
                 callback: Callback<ResponseBody>?): Call<ResponseBody> {
        var userId: String? = null
        val user = UserProfileDao.getUserProfile()
        if (user != null && user.isLoggedIn()) {
            userId = user.lorvefenId
        }
        val appLang = TempDataDao.getDisplayLanguage()
        val orderLang = TempDataDao.getDisplayLanguage()
        val request = CheckoutRequest(userId, appLang, "android",
                cart, billing, orderLang, location)
        val call = RestfulClient.getClient().checkout(appAPIKey, appName, request)
        call.enqueue(callback)
        return call
    }

    /**
     * Sends orderId as a single form-encoded field rather than as JSON, and returns the enqueued
     * Call.
     */
    fun createOrderZaloPay(orderId: String, callback: Callback<ResponseBody>?): Call<ResponseBody> {
        val body = FormBody.Builder().add("orderId", orderId).build()
        val call = RestfulClient.getClient().createOrderZaloPay(appAPIKey, appName, body)
        call.enqueue(callback)
        return call
    }

    /**
     * Requests an OTP for the logged-in user, or with a null user id when nobody is logged in. The
     * Int payload inside BaseResponse is passed to the callback without being read here.
     */
    fun getOTP(callback: Callback<BaseResponse<Int>>): Call<BaseResponse<Int>> {
        var userId: String? = null
        val user = UserProfileDao.getUserProfile()
        if (user != null && user.isLoggedIn()) {
            userId = user.lorvefenId
        }
        val displayLang = TempDataDao.getDisplayLanguage()
        val call = RestfulClient.getClient().getOTP(appAPIKey, appName, userId, displayLang)
        call.enqueue(callback)
        return call
    }

    /**
     * Submits otp with the display language, using the same user id rule as getOTP.
     */
    fun verifyOTP(otp: String, callback: Callback<BaseResponse<Int>>): Call<BaseResponse<Int>> {
        var userId: String? = null
        val user = UserProfileDao.getUserProfile()
        if (user != null && user.isLoggedIn()) {
            userId = user.lorvefenId
        }
        val displayLang = TempDataDao.getDisplayLanguage()
        val call = RestfulClient.getClient().verifyOTP(appAPIKey, appName, otp,
                userId, displayLang)
        call.enqueue(callback)
        return call
    }

    fun getRewards(page: Int, callback: Callback<RewardListResponse>, limit: Int = 20) {
        val displayLang = TempDataDao.getDisplayLanguage()
        RestfulClient.getClient().getRewards(appAPIKey, appName, page,
                limit, displayLang).enqueue(callback)
    }

    /**
     * Redeems a chosen reward or, when rewardId is null, a random one: null sends the page value
     * "random", and a given id sends "list". A logged-out user sends "" as userId, not null as in
     * getOTP or checkout.
     */
    fun redeemReward(rewardId: String?, callback: Callback<Reward>) {
        var userId = ""
        val user = UserProfileDao.getUserProfile()
        if (user != null && user.isLoggedIn()) {
            userId = user.lorvefenId
        }
        val lang = TempDataDao.getDisplayLanguage()
        val rewardPage = if (rewardId == null) "random" else "list"
        RestfulClient.getClient().redeemReward(appAPIKey, appName, userId,
                lang, rewardPage, rewardId).enqueue(callback)

    }

}
