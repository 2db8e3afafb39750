/*
 * Declares the app's REST endpoints as a Retrofit interface. Retrofit generates the
 * implementation, and each method returns an unexecuted Call, so nothing reaches the network until
 * the caller runs execute or enqueue on it. Almost every method takes AppAPIKey and AppName as
 * per-call header arguments, so callers pass them on every request; getFormattedAttribution is the
 * one method that sends neither. Path segments, query parameters, form fields and bodies come from
 * the annotated parameters, and bodies and typed responses go through whatever converter the
 * Retrofit instance was built with. Paths that begin with a slash resolve from the host root,
 * while the relative ones ("groups", "v2/in-app") are appended to the base URL's own path.
 */
package com.lorvefen.choppvn.api.restful

import com.lorvefen.choppvn.api.model.GetScheduleTimeParam
import com.lorvefen.choppvn.api.model.PromoParam
import com.lorvefen.choppvn.api.model.ServiceFeeParam
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel
import com.lorvefen.choppvn.api.model.request.CheckProductsRequest
import com.lorvefen.choppvn.api.model.request.CheckoutRequest
import com.lorvefen.choppvn.api.model.request.PaymentOptionsRequest
import com.lorvefen.choppvn.api.model.request.RescheduleRequest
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
import com.lorvefen.choppvn.api.model.retrofit.RFRegisterModel
import com.lorvefen.choppvn.api.model.retrofit.RFRegisterTwilioModel
import com.lorvefen.choppvn.api.model.retrofit.RFRewardModelPopulated
import com.lorvefen.choppvn.api.model.retrofit.RFRewardModelUnpopulated
import com.lorvefen.choppvn.api.model.retrofit.TokenVerifyRequest
import com.lorvefen.choppvn.model.DeliveryTime
import com.lorvefen.choppvn.model.InAppResponse
import com.lorvefen.choppvn.model.InAppResult
import com.lorvefen.choppvn.model.InAppTimeLine
import com.lorvefen.choppvn.model.KeySearchModel
import com.lorvefen.choppvn.model.MakeOrderRequest
import com.lorvefen.choppvn.model.StatusBlackListModel
import com.lorvefen.choppvn.model.TokenModel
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

import java.util.ArrayList

import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface LorvefenService {

    /**
     * Posts the registration model as the converted body and expects a body of that same model
     * type in the response.
     */
    @POST("/registerTwilioNotification")
    fun registerTwilioNotification(@Header("AppAPIKey") appApiKey: String, @Header("AppName") appName: String,
                                   @Body registerTwillioModel: RFRegisterTwilioModel): Call<RFRegisterTwilioModel>


    /**
     * All three values travel as query parameters even though this is a POST. A null userId or
     * token drops only that parameter: userId = null, token = "t", deviceId = "d" gives
     * ?token=t&deviceId=d. The raw ResponseBody must be closed by the caller.
     */
    @POST("/firebase/addFcmToken")
    fun postFcmToken(@Header("AppAPIKey") appApiKey: String, @Header("AppName") appName: String,
                     @Query("userId") userId: String?,
                     @Query("token") token: String?,
                     @Query("deviceId") deviceId: String): Call<ResponseBody>


    /**
     * The API version is fixed in the path here, unlike initialize, where it is an argument. The
     * response type is the same UserProfileEmailModel that loginViaEmail returns.
     */
    @POST("/v1.2.0/register")
    fun registerViaEmail(@Header("AppAPIKey") appApiKey: String, @Header("AppName") appName: String,
                         @Body rfLoginEmailModel: RFRegisterModel): Call<UserProfileEmailModel>

    @POST("/signin")
    fun loginViaEmail(@Header("AppAPIKey") appApiKey: String, @Header("AppName") appName: String,
                      @Body rfLoginEmailModel: RFLoginEmailModel): Call<UserProfileEmailModel>

    /**
     * Reads /users/{userId}, with populate rendered as the text "true" or "false" in the query
     * string.
     */
    @GET("/users/{userId}")
    fun checkBlackList(@Header("AppAPIKey") appApiKey: String, @Header("AppName") appName: String,
                       @Path("userId") userId: String?, @Query("populate") populate: Boolean): Call<StatusBlackListModel>

    /**
     * When query is null, the request goes to /suggest with no query string at all.
     */
    @GET("/suggest")
    fun getListKeySearch(@Header("AppAPIKey") appApiKey: String, @Header("AppName") appName: String,
                         @Query("query") query: String?): Call<KeySearchModel>

    /**
     * Overload of the user-less getProducts below, told apart by the extra userId argument. Query
     * parameters follow declaration order, so page = 2 and limit = 20 give
     * ...&page=2&limit=20&where=... Because encoded is false, Retrofit percent-encodes where, so
     * callers pass it unescaped.
     */
    @GET("/products/{userId}")
    fun getProducts(@Header("AppAPIKey") appApiKey: String,
                    @Header("AppName") appName: String,
                    @Path("userId") userId: String,
                    @Query("populate") populate: Boolean,
                    @Query("locale") locale: String, @Query("page") page: Int,
                    @Query("limit") limit: Int,
                    @Query("where", encoded = false) where: String): Call<GetProductsResponse>

    /**
     * Same query parameters as the overload above, in the same order, but without the user id path
     * segment.
     */
    @GET("/products")
    fun getProducts(@Header("AppAPIKey") appApiKey: String,
                    @Header("AppName") appName: String,
                    @Query("populate") populate: Boolean,
                    @Query("locale") locale: String, @Query("page") page: Int,
                    @Query("limit") limit: Int,
                    @Query("where", encoded = false) where: String): Call<GetProductsResponse>

    /**
     * The projectId value fills the segment between /products/ and /related. The response is read
     * as a plain list of ProductToParseJsonModel, not as a wrapper object.
     */
    @GET("/products/{projectId}/related")
    fun getListSimilarProduct(@Header("AppAPIKey") appApiKey: String,
                              @Header("AppName") appName: String, @Path("projectId") projectId: String?,
                              @Query("page") page: Int, @Query("limit") limit: Int, @Query("locale") locale: String): Call<List<ProductToParseJsonModel>>

    /**
     * Returns the in-app entries as an ArrayList for the given locale.
     */
    @GET("/in-app")
    fun getInApp(@Header("AppAPIKey") appApiKey: String,
                 @Header("AppName") appName: String,
                 @Query("locale") locale: String): Call<ArrayList<InAppResult>>

    /**
     * The relative path is appended to the base URL's path instead of replacing it. The request
     * carries both a locale query parameter and the InAppTimeLine body.
     */
    @POST("v2/in-app")
    fun getInAppV2(@Header("AppAPIKey") appApiKey: String,
                   @Header("AppName") appName: String,
                   @Query("locale") locale: String,@Body body: InAppTimeLine): Call<InAppResponse>

    /**
     * Pages through the user's recently ordered products using page and limit.
     */
    @GET("/users/{userId}/orders/products/recent")
    fun getRecentOrderProducts(@Header("AppAPIKey") appApiKey: String,
                               @Header("AppName") appName: String,
                               @Path("userId") userId: String?,
                               @Query("locale") locale: String,
                               @Query("page") page: Int,
                               @Query("limit") limit: Int): Call<RecentOrderResponse>

    /**
     * Fetches one recipe by id in the given locale.
     */
    @GET("/recipes/{recipeId}")
    fun getRecipe(@Header("AppAPIKey") appApiKey: String, @Header("AppName") appName: String,
                  @Path("recipeId") recipeId: String?,
                  @Query("locale") locale: String): Call<RecipeJsonModel>

    /**
     * A null locale is omitted from the query. Here limit comes before page, the reverse of
     * getRecentOrderProducts, which only changes the order of parameters in the URL.
     */
    @GET("/groups/{groupId}")
    fun getMoreGroupExplore(@Header("AppAPIKey") appApiKey: String,
                            @Header("AppName") appName: String,
                            @Path("groupId") groupId: String?,
                            @Query("limit") limit: Int,
                            @Query("page") page: Int,
                            @Query("locale") locale: String?): Call<GroupExploreJsonModel>

    /**
     * Same URL as getMoreCollection but without paging parameters, so the page size is whatever
     * the server uses by default.
     */
    @GET("/collections/{collectionId}")
    fun getCollection(@Header("AppAPIKey") appApiKey: String,
                      @Header("AppName") appName: String,
                      @Path("collectionId") collectionId: String?,
                      @Query("locale") locale: String): Call<CollectionJsonModel>

    /**
     * The relative "groups" path resolves against the base URL's path. groupLimit travels
     * separately from limit, and a null segment is left out.
     */
    @GET("groups")
    fun getListGroupExplore(@Header("AppAPIKey") appApiKey: String,
                            @Header("AppName") appName: String,
                            @Query("limit") limit: Int,
                            @Query("page") page: Int,
                            @Query("locale") locale: String,
                            @Query("groupLimit") groupLimit: Int,
                            @Query("segment") segment: String?): Call<List<GroupExploreJsonModel>>

    /**
     * Same relative endpoint and parameters as getListGroupExplore plus companyId. With companyId
     * null it sends exactly the request getListGroupExplore would.
     */
    @GET("groups")
    fun getListGroupCompany(@Header("AppAPIKey") appApiKey: String,
                            @Header("AppName") appName: String,
                            @Query("limit") limit: Int,
                            @Query("page") page: Int,
                            @Query("locale") locale: String,
                            @Query("groupLimit") groupLimit: Int,
                            @Query("segment") segment: String?,
                            @Query("companyId") companyId: String?): Call<List<GroupExploreJsonModel>>

    /**
     * Paged form of getCollection, on the same path with limit and page added after locale.
     */
    @GET("/collections/{collectionId}")
    fun getMoreCollection(@Header("AppAPIKey") appApiKey: String,
                          @Header("AppName") appName: String,
                          @Path("collectionId") collectionId: String?,
                          @Query("locale") locale: String,
                          @Query("limit") limit: Int,
                          @Query("page") page: Int): Call<CollectionJsonModel>

    /**
     * Pages through trending products and returns a plain list, like getListSimilarProduct.
     */
    @GET("/trending/products")
    fun getMoreTrendingProduct(@Header("AppAPIKey") appApiKey: String,
                               @Header("AppName") appName: String,
                               @Query("locale") locale: String,
                               @Query("limit") limit: Int,
                               @Query("page") page: Int): Call<List<ProductToParseJsonModel>>

    /**
     * Form-encoded PUT. Retrofit leaves a null avatar or preferences out of the form.
     */
    @FormUrlEncoded
    @PUT("/users/{userId}")
    fun putUpdateUserProfile(@Header("AppAPIKey") appApiKey: String,
                             @Header("AppName") appName: String,
                             @Field("language") language: String,
                             @Field("avatar") avatar: String?,
                             @Field("preferences") preferences: String?,
                             @Field("locale") locale: String,
                             @Field("fullName") fullName: String,
                             @Path("userId") userId: String?): Call<UserProfileModel>


    /**
     * The Int version is substituted into the path, so version = 3 requests /v3/initialize with
     * content, platform and locale as query parameters.
     */
    @GET("/v{version}/initialize")
    fun initialize(
            @Header("AppAPIKey") appApiKey: String,
            @Header("AppName") appName: String,
            @Path("version") version: Int,
            @Query("content") content: String,
            @Query("platform") platform: String,
            @Query("locale") locale: String): Call<SettingGroupModel>


    /**
     * Same endpoint as initialize. When segment is null, Retrofit omits it and the call becomes
     * identical to initialize with the same arguments.
     */
    @GET("/v{version}/initialize")
    fun initializeWithSegment(
        @Header("AppAPIKey") appApiKey: String,
        @Header("AppName") appName: String,
        @Path("version") version: Int,
        @Query("content") content: String,
        @Query("platform") platform: String,
        @Query("locale") locale: String,
        @Query("segment") segment: String?
    ): Call<SettingGroupModel>


    /**
     * The response type is Any, so the decoded shape is whatever the configured converter
     * produces, and callers must inspect it at runtime.
     */
    @GET("/agents/{agentId}")
    fun getFireBaseIdChopper(@Header("AppAPIKey") appApiKey: String,
                             @Header("AppName") appName: String,
                             @Path("agentId") agentId: String?,
                             @Query("populate") populate: Boolean): Call<Any>

    @POST("/generateBranchLink")
    fun postBranchLink(@Header("AppAPIKey") appApiKey: String,
                       @Header("AppName") appName: String,
                       @Body rfBranchLinkModelBody: RFBranchLinkModelBody?): Call<RFBranchLinkModelResponse>


    /**
     * Sends locale as a query parameter and the promo details as the converted body.
     */
    @POST("/promotecode/order")
    fun checkPromoteCode(@Header("AppAPIKey") appApiKey: String,
                         @Header("AppName") appName: String,
                         @Query("locale") locale: String, @Body promoParam: PromoParam): Call<CheckPromoteCodeResponse>


    /**
     * The order endpoint is pinned to v3 in the path. The request model comes from the app model
     * package rather than the api request package.
     */
    @POST("/v3/orders")
    fun makeOrder(@Header("AppAPIKey") appApiKey: String,
                  @Header("AppName") appName: String, @Body paramMakeOrder: MakeOrderRequest): Call<MakeOrderResponse>

    /**
     * Returns the raw ResponseBody, which the caller must read and close.
     */
    @POST("/checkout")
    fun checkout(@Header("AppAPIKey") appApiKey: String,
                 @Header("AppName") appName: String, @Body checkoutRequest: CheckoutRequest): Call<ResponseBody>

    /**
     * The replacement endpoints answer with BaseResponse<Int> instead of SendOtpResponse, so
     * moving callers over also means changing how they handle the response.
     */
    @Deprecated("replace with /users/verify/OTP/send")
    @GET("/pin")
    fun resendPIN(@Header("AppAPIKey") appApiKey: String,
                  @Header("AppName") appName: String,
                  @Query("userId") userId: String?, @Query("locale") locale: String): Call<SendOtpResponse>


    /**
     * A POST that carries only query parameters. Retrofit sends an empty body, and the result
     * comes back wrapped in BaseResponse<Int>.
     */
    @POST("/users/verify/OTP/send")
    fun getOTP(@Header("AppAPIKey") appApiKey: String,
                  @Header("AppName") appName: String,
                  @Query("userId") userId: String?, @Query("locale") locale: String): Call<BaseResponse<Int>>

    /**
     * The Kotlin parameter otp is sent under the query key "pin", the same key confirmPIN uses.
     */
    @POST("/users/verify/OTP")
    fun verifyOTP(@Header("AppAPIKey") appApiKey: String,
                 @Header("AppName") appName: String,
                 @Query("pin") otp: String,
                 @Query("userId") userId: String?,
                 @Query("locale") locale: String): Call<BaseResponse<Int>>


    /**
     * A null pin is omitted from the query rather than sent empty.
     */
    @Deprecated("replace with /users/verify/OTP")
    @GET("/users/verify")
    fun confirmPIN(@Header("AppAPIKey") appApiKey: String,
                   @Header("AppName") appName: String,
                   @Query("userId") userId: String?,
                   @Query("pin") pin: String?, @Query("locale") locale: String): Call<VerifyOtpResponse>


    /**
     * The email goes in the query string. When it is null, the POST reaches /token with no
     * parameters.
     */
    @POST("/token")
    fun forgotPassword(@Header("AppAPIKey") appApiKey: String,
                       @Header("AppName") appName: String,
                       @Query("email") email: String?): Call<TokenModel>

    /**
     * Unlike forgotPassword, the token, new password and locale travel in the converted body
     * rather than the URL.
     */
    @POST("/token/verify")
    fun resetPassword(@Header("AppAPIKey") appApiKey: String,
                      @Header("AppName") appName: String, @Body param: TokenVerifyRequest): Call<UserProfileModel>

    /**
     * Each map entry becomes one form field, so mapOf("k" to "v") produces the body k=v. Retrofit
     * throws on null keys or values, which the non-null Map type already rules out.
     */
    @FormUrlEncoded
    @POST("/payment/stripe/ephemeralKeys")
    fun createEphemeralKey(@Header("AppAPIKey") appApiKey: String,
                           @Header("AppName") appName: String,
                           @FieldMap param: Map<String, String>): Call<ResponseBody>


    /**
     * A RequestBody argument skips the converter and is sent as given, with its own content type.
     */
    @POST("/payment/zalopay/createOrder")
    fun createOrderZaloPay(@Header("AppAPIKey") appApiKey: String,
                           @Header("AppName") appName: String, @Body body: RequestBody): Call<ResponseBody>


    @POST("/payment/stripe/createCustomerWithoutSource")
    fun createCustomer(@Header("AppAPIKey") appApiKey: String,
                       @Header("AppName") appName: String, @Body createCustomerRequest: CreateCustomerRequest?): Call<StripeSourceResponse>


    /**
     * Returns the favorites as a raw ResponseBody that the caller must parse and close.
     */
    @GET("/users/{userId}/favorite")
    fun getFavoriteProducts(@Header("AppAPIKey") appApiKey: String,
                            @Header("AppName") appName: String, @Path("userId") userId: String?): Call<ResponseBody>


    /**
     * orderId is non-null here, so the path segment is always filled. The new status travels in
     * the converted UpdateOrderRequest body.
     */
    @PUT("/orders/{orderId}/status")
    fun updateOrderStatus(@Header("AppAPIKey") appApiKey: String,
                          @Header("AppName") appName: String, @Path("orderId") orderId: String, @Body updateOrderRequest: UpdateOrderRequest): Call<ResponseBody>


    /**
     * Delivery dates for a single product. getCartDeliveryTime returns the same DeliveryTime type
     * for a list of products.
     */
    @GET("/products/deliveryDate/{productId}")
    fun getReceiveByTime(@Header("AppAPIKey") appApiKey: String,
                         @Header("AppName") appName: String, @Path("productId") productId: String?, @Query("locale") locale: String): Call<DeliveryTime>

    /**
     * Only limit is sent, with no page, so each call returns the first batch of user rewards up to
     * that size.
     */
    @GET("/users/{userId}/rewards")
    fun getUserRewards(@Header("AppAPIKey") appApiKey: String,
                       @Header("AppName") appName: String, @Path("userId") userId: String?, @Query("limit") limit: Int): Call<ArrayList<RFRewardModelUnpopulated>>


    /**
     * Pages through the available gifts using page and limit, in the given locale.
     */
    @GET("/gifts")
    fun getRewards(@Header("AppAPIKey") appApiKey: String,
                   @Header("AppName") appName: String,
                   @Query("page") page: Int,
                   @Query("limit") limit: Int,
                   @Query("locale") locale: String): Call<RewardListResponse>

    /**
     * The Kotlin userId is sent as "owner". A null giftId is omitted, and the result is read as a
     * Reward.
     */
    @POST("/redeems")
    fun redeemReward(@Header("AppAPIKey") appApiKey: String,
                     @Header("AppName") appName: String,
                     @Query("owner") userId: String, @Query("locale") locale: String,
                     @Query("type") type: String,
                     @Query("giftId") giftId: String?): Call<Reward>

    /**
     * Same POST /redeems endpoint as redeemReward but without locale or giftId. It is read as
     * RFRandomRedeem instead, and a null owner drops that parameter.
     */
    @POST("/redeems")
    fun postRedeem(@Header("AppAPIKey") appApiKey: String,
                   @Header("AppName") appName: String,
                   @Query("owner") userId: String?,
                   @Query("type") type: String): Call<RFRandomRedeem>

    /**
     * Every reward attribute goes in the query string in declaration order, with the Ints rendered
     * as decimal text. createdAt and owner are omitted when null, and the POST body is empty.
     */
    @POST("/rewards")
    fun postRewards(@Header("AppAPIKey") appApiKey: String,
                    @Header("AppName") appName: String,
                    @Query("airtableId") airtableId: String,
                    @Query("actionType") actionType: String,
                    @Query("actionFrequency") actionFrequency: Int,
                    @Query("actionInterval") actionInterval: String,
                    @Query("actionIntervalPeriod") actionIntervalPeriod: Int,
                    @Query("token") token: Int,
                    @Query("credits") credits: Int,
                    @Query("createdAt") createdAt: String?,
                    @Query("owner") userId: String?,
                    @Query("populated") populated: Boolean): Call<RFRewardModelUnpopulated>

    /**
     * A PUT whose values travel only as query parameters. It returns the populated reward model,
     * whereas postRewards returns the unpopulated one.
     */
    @PUT("/rewards")
    fun updateRewards(@Header("AppAPIKey") appApiKey: String,
                      @Header("AppName") appName: String,
                      @Query("rewardId") rewardId: String,
                      @Query("collected") collected: Int): Call<RFRewardModelPopulated>


    /**
     * The response type is the CompaniesResult type nested in SettingGroupModel.
     */
    @GET("/companies")
    fun getCompanies(@Header("AppAPIKey") appApiKey: String,
                     @Header("AppName") appName: String, @Query("locale") locale: String): Call<SettingGroupModel.CompaniesResult>


    /**
     * User-less overload of the /group/products/{userId} call below. where is percent-encoded by
     * default, matching the explicit encoded = false there.
     */
    @GET("/group/products")
    fun getProductGroup(@Header("AppAPIKey") appApiKey: String,
                        @Header("AppName") appName: String,
                        @Query("populate") populate: Boolean,
                        @Query("groupBy") groupBy: String,
                        @Query("segment") segment: String?,
                        @Query("locale") locale: String,
                        @Query("page") page: Int,
                        @Query("where") where: String): Call<ArrayList<ProductGroupJsonModel>>


    /**
     * Overload distinguished by the leading userId argument, which becomes a path segment. The
     * query parameters match the overload above, in the same order.
     */
    @GET("/group/products/{userId}")
    fun getProductGroup(@Header("AppAPIKey") appApiKey: String,
                        @Header("AppName") appName: String,
                        @Path("userId") userId: String,
                        @Query("populate") populate: Boolean,
                        @Query("groupBy") groupBy: String,
                        @Query("segment") segment: String?,
                        @Query("locale") locale: String,
                        @Query("page") page: Int,
                        @Query("where", encoded = false) where: String): Call<ArrayList<ProductGroupJsonModel>>

    @POST("/orders/schedule/timeTable")
    fun getScheduleTime(@Header("AppAPIKey") appApiKey: String,
                        @Header("AppName") appName: String, @Body getScheduleTimeParam: GetScheduleTimeParam?): Call<ScheduleTimeResponse>

    @POST("/orders/checkOnDemandOrder")
    fun checkOnDemandOrder(@Header("AppAPIKey") appApiKey: String,
                           @Header("AppName") appName: String,
                           @Body orderBaseModel: OrderBaseModel?): Call<RFCheckOnDemandOrderResponse>

    /**
     * The one method here without AppAPIKey and AppName headers. The RequestBody is sent as given,
     * with no conversion.
     */
    @POST("/attribution")
    fun getFormattedAttribution(@Body params: RequestBody): Call<DeepLinkAttributionResponse>


    /**
     * The version argument selects the path in the same way as initialize, so version = 2 posts to
     * /v2/serviceFee.
     */
    @POST("/v{version}/serviceFee")
    fun postServiceFee(@Header("AppAPIKey") appApiKey: String,
                       @Header("AppName") appName: String,
                       @Path("version") version: Int,
                       @Body serviceFeeParam: ServiceFeeParam?): Call<ServiceFeeResponseModel>

    /**
     * Sends platform as a query parameter alongside the converted request body, and reads a list
     * of PaymentOption.
     */
    @POST("/payment/options")
    fun getPaymentOptions(@Header("AppAPIKey") appApiKey: String,
                          @Header("AppName") appName: String,
                          @Query("platform") platform: String,
                          @Body paymentOptionsRequest: PaymentOptionsRequest): Call<ArrayList<PaymentOption>>

    /**
     * Shares the /products path with the user-less getProducts but uses POST with a body instead
     * of GET with query parameters.
     */
    @POST("/products")
    fun checkProducts(@Header("AppAPIKey") appApiKey: String,
                      @Header("AppName") appName: String,
                      @Body checkProductsRequest: CheckProductsRequest): Call<CheckProductsResponse>

    /**
     * orderId fills the path, and the reschedule details go in the body. The raw response must be
     * closed by the caller.
     */
    @POST("/orders/{orderId}/reschedule")
    fun rescheduleOrder(@Header("AppAPIKey") appApiKey: String,
                        @Header("AppName") appName: String,
                        @Path("orderId") orderId: String,
                        @Body request: RescheduleRequest): Call<ResponseBody>

    /**
     * The collection query repeats the productIds[] key once per element, so two ids produce two
     * productIds[] parameters, and an empty list sends none. A null groupedBy is omitted.
     */
    @GET("/products/deliveryDates")
    fun getCartDeliveryTime(@Header("AppAPIKey") appApiKey: String,
                            @Header("AppName") appName: String,
                            @Query("productIds[]") productIds: ArrayList<String>,
                            @Query("locale") locale: String,
                            @Query("groupedBy") groupedBy: String?): Call<DeliveryTime>

}
