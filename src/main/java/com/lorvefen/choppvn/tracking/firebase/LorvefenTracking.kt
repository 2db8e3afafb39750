/*
 * Sends screen views, commerce events and user identity for the app to Firebase Analytics. The
 * object holds no state of its own. Every screenX helper builds an optional Bundle and ends in one
 * of the two screen overloads. Every trackX helper that does not return early ends in event, so
 * all logging goes through logEvent on the instance from getAnalytics. screen, event and identify
 * check the context for null and catch any Exception, passing a message to dd.e instead of
 * throwing. Commerce events nest one Bundle per item in a Parcelable array under ITEMS, with VND
 * amounts, while identify sets the user id and properties apart from any event.
 */
package com.lorvefen.choppvn.tracking.firebase

import android.content.Context
import android.os.Bundle
import com.lorvefen.choppvn.model.CartItemModel
import com.lorvefen.choppvn.model.InAppResult
import com.lorvefen.choppvn.model.ProductDbModel
import com.lorvefen.choppvn.model.UserProfileModel
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel
import com.lorvefen.choppvn.utility.dd
import com.google.firebase.analytics.FirebaseAnalytics

object LorvefenTracking {
    /**
     * FirebaseAnalytics.getInstance hands back the library's single instance, so fetching it on
     * every call replaces a cached field.
     */
    private fun getAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }


    @JvmStatic
    fun screen(context: Context?, screenName: String) {
        // Catching every Exception means a failing analytics call never reaches the screen that
        // asked for it; a null context and a thrown error both only produce a dd.e message.
        try {
            if (context != null) {
                val firebaseAnalytics = getAnalytics(context)
                val bundle = Bundle()
                // SCREEN_NAME sent with the SCREEN_VIEW event is the manual screen-tracking form,
                // and here the name is the only parameter.
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            } else {
                dd.e("context is null - screenName $screenName")
            }
        } catch (e: Exception) {
            dd.e("screen analytic error - screenName $screenName - error $e")
            e.printStackTrace()
        }
    }


    /**
     * Used by every screenX helper that has extra parameters. The screen name is written into the
     * caller's Bundle itself, not into a copy, so the caller sees SCREEN_NAME added afterwards,
     * and any SCREEN_NAME already in it is replaced.
     */
    @JvmStatic
    fun screen(context: Context?, screenName: String, bundle: Bundle) {
        try {
            if (context != null) {
                val firebaseAnalytics = getAnalytics(context)
                bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
                firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
            } else {
                dd.e("context is null - screenName $screenName")
            }
        } catch (e: Exception) {
            dd.e("screen analytic error - screenName $screenName - error $e")
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun event(context: Context?, eventName: String, bundle: Bundle = Bundle()) {
        try {
            if (context != null) {
                val firebaseAnalytics = getAnalytics(context)
                firebaseAnalytics.logEvent(eventName, bundle)
            } else {
                dd.e("context is null - event $eventName")
            }
        } catch (e: Exception) {
            dd.e("screen analytic error - event $eventName - error $e")
            e.printStackTrace()
        }
    }

    ///SCREENS
    @JvmStatic
    fun screenProductList(context: Context?, storeId: String?, keyword: String?, categoryId: String?) {
        // Null arguments become empty strings, so store_id, mKeyword and category_id are present
        // on every Products List view even when the caller has no value.
        val mBundle = Bundle();
        mBundle.putString("store_id", storeId ?: "");
        mBundle.putString("mKeyword", keyword ?: "");
        mBundle.putString("category_id", categoryId ?: "")
        screen(context, "Products List", mBundle)
    }

    @JvmStatic
    fun screenDeeplinkGroup(context: Context?, groupId: String?, groupName: String?) {
        val mBundle = Bundle();
        // Unlike screenProductList, nulls go straight to putString, which stores a null entry
        // under the key.
        mBundle.putString("group_id", groupId);
        mBundle.putString("group_name", groupName);
        screen(context, "Group", mBundle)
    }

    @JvmStatic
    fun screenAuthGate(context: Context?) {
        screen(context, "Auth Gate")
    }

    @Deprecated(message = "no used")
    fun screenCart(context: Context?, count: Int, subTotal: Double) {
        val mBundle = Bundle();
        mBundle.putInt("count", count);
        mBundle.putDouble("subtotal", subTotal);
        screen(context, "Cart", mBundle)
    }

    @JvmStatic
    fun screenCheckoutRecipient(context: Context?) {
        screen(context, "Checkout Recipient")
    }

    @JvmStatic
    fun screenCheckoutPayment(context: Context?) {
        screen(context, "Checkout Payment")
    }

    @JvmStatic
    fun screenCheckoutConfirm(context: Context?) {
        screen(context, "Checkout Confirm")
    }

    @JvmStatic
    fun screenCheckoutAddress(context: Context?) {
        screen(context, "Checkout Address")
    }

    @JvmStatic
    fun screenCheckoutMap(context: Context?) {
        screen(context, "Checkout Map")
    }

    @JvmStatic
    fun screenCheckoutSchedule(context: Context?) {
        screen(context, "Checkout Schedule")
    }

    /**
     * Takes a non-null Context, unlike its sibling screen helpers, so Kotlin callers cannot pass
     * null here.
     */
    @JvmStatic
    fun screenOrderPending(context: Context) {
        screen(context, "Order Pending")
    }

    @JvmStatic
    fun screenOrderConfirmation(context: Context?) {
        screen(context, "Order Confirmation")
    }

    @JvmStatic
    fun screenOrderFeedback(context: Context?, mOrderModel: OrderBaseModel) {
        val mBundle = Bundle()
        // Only the order id is attached; no other field of the order is sent with this screen
        // view.
        mBundle.putString("orderId", mOrderModel.orderId);
        screen(context, "Order Feedback", mBundle)
    }

    @JvmStatic
    fun screenStoreSelection(context: Context?) {
        screen(context, "Stores")
    }

    @JvmStatic
    fun screenSearch(context: Context?) {
        screen(context, "Search")
    }

    @JvmStatic
    fun screenRequestProduct(context: Context?, contextToTracking: String?, searchKey: String?) {
        val mBundle = Bundle()
        // The key "context" holds the caller's contextToTracking string, not the Android Context.
        mBundle.putString("context", contextToTracking)
        mBundle.putString("mKeyword", searchKey)
        screen(context, "Product Request", mBundle)
    }

    @JvmStatic
    fun screenOrderDetails(context: Context?, orderModel: OrderBaseModel) {
        val mBundle = Bundle()
        mBundle.putString("orderId", orderModel.orderId);
        screen(context, "Order Details", mBundle)
    }

    @JvmStatic
    fun screenProfileRegistration(context: Context?) {
        screen(context, "Profile Registration")
    }

    @JvmStatic
    fun screenLastOrderList(context: Context?) {
        screen(context, "Orders List")
    }

    @JvmStatic
    fun screenExplore(context: Context?) {
        screen(context, "Explore")
    }

    @JvmStatic
    fun screenRecipe(context: Context?, recipeId: String?, recipeName: String?) {
        val mBundle = Bundle()
        mBundle.putString("recipeId", recipeId)
        mBundle.putString("recipeName", recipeName)
        screen(context, "Recipe", mBundle)
    }


    @JvmStatic
    fun screenCollection(context: Context?, collectionId: String?, collectionName: String?, collectionType: String?) {
        val mBundle = Bundle()
        mBundle.putString("collectionId", collectionId)
        mBundle.putString("collectionName", collectionName)
        mBundle.putString("collectionType", collectionType)
        screen(context, "Collection", mBundle)
    }

    ///TRACKS
    @JvmStatic
    fun trackSignUp(context: Context, method: String) {
        // The trackX helpers take a non-null Context even though event accepts null; method is
        // whatever sign-in method string the caller supplies.
        val mBundle = Bundle()
        mBundle.putString("method", method);
        event(context, FirebaseAnalytics.Event.SIGN_UP, mBundle);
    }

    @JvmStatic
    fun trackLogin(context: Context, method: String) {
        val mBundle = Bundle()
        mBundle.putString("method", method);
        event(context, FirebaseAnalytics.Event.LOGIN, mBundle);
    }

    @JvmStatic
    fun trackViewItemList(context: Context, categoryOrGroupName: String?) {
        val mBundle = Bundle()
        // When the name is null, the key is left out and the event is still logged with no
        // parameters.
        if (categoryOrGroupName != null) {
            mBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, categoryOrGroupName)
        }
        event(context, FirebaseAnalytics.Event.VIEW_ITEM_LIST, mBundle)
    }

    @JvmStatic
    fun trackViewItem(context: Context, product: ProductDbModel?) {
        val mBundle = Bundle()
        // A null product still logs VIEW_ITEM, only with an empty Bundle; LOCATION_ID carries
        // companyId here.
        if (product != null) {
            mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.productId)
            mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
            mBundle.putString(FirebaseAnalytics.Param.LOCATION_ID, product.companyId)
        }
        event(context, FirebaseAnalytics.Event.VIEW_ITEM, mBundle)
    }

    @JvmStatic
    fun trackViewItem(context: Context, product: CartItemModel?) {
        // This overload sends the same three keys as the ProductDbModel one, read from a cart
        // line, so both produce the same event shape.
        val mBundle = Bundle()
        if (product != null) {
            mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.productId)
            mBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
            mBundle.putString(FirebaseAnalytics.Param.LOCATION_ID, product.companyId)
        }
        event(context, FirebaseAnalytics.Event.VIEW_ITEM, mBundle)
    }

    @JvmStatic
    fun trackSearch(context: Context, keyword: String?) {
        val mBundle = Bundle()
        if (keyword != null) {
            mBundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword);
        }
        event(context, FirebaseAnalytics.Event.SEARCH, mBundle)
    }

    @JvmStatic
    fun trackAddToCart(context: Context, productModel: ProductDbModel, cartModel: CartItemModel) {
        // Item-level fields go in their own Bundle, which is placed in the ITEMS array below as
        // Firebase ecommerce events expect.
        val itemBundle = Bundle()
        itemBundle.putDouble(FirebaseAnalytics.Param.QUANTITY, cartModel.quantity)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, productModel.categoryName)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, productModel.name)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, productModel.productId)
        // LOCATION_ID comes from storeSelectingId on the product, while the remove helpers read
        // storeId from the cart line.
        itemBundle.putString(FirebaseAnalytics.Param.LOCATION_ID, productModel.storeSelectingId)
        itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, productModel.price)

        val mBundle = Bundle()
        mBundle.putString(FirebaseAnalytics.Param.CURRENCY, "VND")
        // VALUE is quantity times unit price, so quantity 2.0 at price 15000.0 gives 30000.0.
        // Because quantity is a Double, a fractional quantity such as 0.5 scales the value in
        // proportion.
        mBundle.putDouble(FirebaseAnalytics.Param.VALUE, cartModel.quantity * productModel.price)
        // A single item is still wrapped in an array so that add and remove events share the
        // multi-item shape.
        mBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))
        event(context, FirebaseAnalytics.Event.ADD_TO_CART, mBundle)
    }

    @JvmStatic
    fun trackRemoveFromCart(context: Context, cartModel: CartItemModel) {
        val itemBundle = Bundle()
        itemBundle.putDouble(FirebaseAnalytics.Param.QUANTITY, cartModel.quantity)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, cartModel.categoryName)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cartModel.name)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, cartModel.productId)
        itemBundle.putString(FirebaseAnalytics.Param.LOCATION_ID, cartModel.storeId)
        itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, cartModel.price)

        val mBundle = Bundle()
        mBundle.putString(FirebaseAnalytics.Param.CURRENCY, "VND")
        mBundle.putDouble(FirebaseAnalytics.Param.VALUE, cartModel.quantity * cartModel.price)
        mBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))
        event(context, FirebaseAnalytics.Event.REMOVE_FROM_CART, mBundle)
    }

    @JvmStatic
    fun trackRemoveFromCart(context: Context, cartModels: List<CartItemModel>) {
        // One item Bundle is built per cart line, in list order, with the same fields as the
        // single-line overload.
        val itemBundles = mutableListOf<Bundle>()
        cartModels.forEach { cartModel ->
            val itemBundle = Bundle()
            itemBundle.putDouble(FirebaseAnalytics.Param.QUANTITY, cartModel.quantity)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, cartModel.categoryName)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cartModel.name)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, cartModel.productId)
            itemBundle.putString(FirebaseAnalytics.Param.LOCATION_ID, cartModel.storeId)
            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, cartModel.price)
            itemBundles.add(itemBundle)
        }
        // The total sums quantity times price over all lines, so lines of 1 × 20000.0 and 3 ×
        // 5000.0 give 35000.0. An empty list gives VALUE 0.0 and an empty ITEMS array, and the
        // event is still logged.
        var value: Double = 0.0;
        cartModels.forEach { cartModel ->
            value += cartModel.quantity * cartModel.price
        }

        val mBundle = Bundle()
        mBundle.putString(FirebaseAnalytics.Param.CURRENCY, "VND")
        mBundle.putDouble(FirebaseAnalytics.Param.VALUE, value)
        mBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles.toTypedArray())
        event(context, FirebaseAnalytics.Event.REMOVE_FROM_CART, mBundle);
    }

    @JvmStatic
    fun trackBeginCheckout(context: Context, total: Double) {
        val mBundle = Bundle()
        // The total is sent as given by the caller; this event carries no item list.
        mBundle.putDouble(FirebaseAnalytics.Param.VALUE, total);
        mBundle.putString(FirebaseAnalytics.Param.CURRENCY, "VND");
        mBundle.putString(FirebaseAnalytics.Param.COUPON, "");
        event(context, FirebaseAnalytics.Event.BEGIN_CHECKOUT, mBundle)
    }

    @JvmStatic
    fun trackPurchase(context: Context, promoCode: String?, orderModel: OrderBaseModel) {
        val itemBundles = mutableListOf<Bundle>()
        // The items come from orderModel.cart, but VALUE below is taken from billing.total rather
        // than summed from these lines, so it can differ from the item sum.
        orderModel.cart.forEach { cartModel ->
            val itemBundle = Bundle()
            itemBundle.putDouble(FirebaseAnalytics.Param.QUANTITY, cartModel.quantity)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, cartModel.categoryName)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, cartModel.name)
            itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, cartModel.productId)
            itemBundle.putString(FirebaseAnalytics.Param.LOCATION_ID, cartModel.storeId)
            itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, cartModel.price)
            itemBundles.add(itemBundle)
        }

        val mBundle = Bundle()
        // The coupon key is left out when no promo code is given.
        if (promoCode != null) {
            mBundle.putString(FirebaseAnalytics.Param.COUPON, promoCode)
        }
        mBundle.putString(FirebaseAnalytics.Param.CURRENCY, "VND");
        mBundle.putDouble(FirebaseAnalytics.Param.VALUE, orderModel.billing.total);
        // TAX is fixed at 0.0, and the shipping fee is reported separately from
        // billing.shippingFee.
        mBundle.putDouble(FirebaseAnalytics.Param.TAX, 0.0);
        mBundle.putDouble(FirebaseAnalytics.Param.SHIPPING, orderModel.billing.shippingFee);
        // The order id becomes TRANSACTION_ID, which ties this purchase event to that order.
        mBundle.putString(FirebaseAnalytics.Param.TRANSACTION_ID, orderModel.orderId);
        mBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, itemBundles.toTypedArray())
        event(context, FirebaseAnalytics.Event.PURCHASE, mBundle)
    }

    @JvmStatic
    fun trackAddToWishlist(context: Context, product: ProductDbModel?) {
        // A null product logs nothing at all, unlike trackViewItem, which still logs an empty
        // event.
        if (product == null) {
            return
        }

        val itemBundle = Bundle()
        // Quantity comes from quantityFromCart, while VALUE below is the single unit price and is
        // not multiplied by that quantity.
        itemBundle.putDouble(FirebaseAnalytics.Param.QUANTITY, product.quantityFromCart)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, product.categoryName)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, product.name)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, product.productId)
        itemBundle.putString(FirebaseAnalytics.Param.LOCATION_ID, product.storeSelectingId)
        itemBundle.putDouble(FirebaseAnalytics.Param.PRICE, product.price)

        val mBundle = Bundle()
        mBundle.putDouble(FirebaseAnalytics.Param.VALUE, product.price)
        mBundle.putString(FirebaseAnalytics.Param.CURRENCY, "VND")
        mBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))
        event(context, FirebaseAnalytics.Event.ADD_TO_WISHLIST, mBundle)
    }

    @JvmStatic
    fun trackViewPromotion(context: Context, inAppResult: InAppResult?) {
        // A null promotion logs nothing.
        if (inAppResult == null) {
            return
        }
        val mBundle = Bundle()
        val itemBundle = Bundle()
        // The id and name are sent twice, as an item inside ITEMS and as promotion-level
        // parameters; trackSelectPromotion builds the same payload under SELECT_PROMOTION.
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, inAppResult.id)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, inAppResult.fields.name);
        mBundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, inAppResult.id)
        mBundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, inAppResult.fields.name)
        mBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))
        event(context, FirebaseAnalytics.Event.VIEW_PROMOTION, mBundle)
    }

    @JvmStatic
    fun trackSelectPromotion(context: Context, inAppResult: InAppResult?) {
        // As in trackViewPromotion, a null promotion returns before anything is built.
        if (inAppResult == null) {
            return
        }
        val mBundle = Bundle()
        val itemBundle = Bundle()
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_ID, inAppResult.id)
        itemBundle.putString(FirebaseAnalytics.Param.ITEM_NAME, inAppResult.fields.name);
        mBundle.putString(FirebaseAnalytics.Param.PROMOTION_ID, inAppResult.id)
        mBundle.putString(FirebaseAnalytics.Param.PROMOTION_NAME, inAppResult.fields.name)
        mBundle.putParcelableArray(FirebaseAnalytics.Param.ITEMS, arrayOf(itemBundle))
        event(context, FirebaseAnalytics.Event.SELECT_PROMOTION, mBundle)
    }

    @JvmStatic
    fun trackViewSearchResult(context: Context, keyword: String?) {
        val mBundle = Bundle()
        if (keyword != null) {
            // The keyword is handled as in trackSearch: the term is left out when null, and the
            // event is still sent.
            mBundle.putString(FirebaseAnalytics.Param.SEARCH_TERM, keyword)
        }
        event(context, FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS, mBundle)
    }

    @JvmStatic
    fun trackShare(context: Context, method: String?, userId: String?) {
        val mBundle = Bundle()
        // Both values may be null and are stored as null entries; userId travels under the ITEM_ID
        // key.
        mBundle.putString(FirebaseAnalytics.Param.METHOD, method)
        mBundle.putString(FirebaseAnalytics.Param.ITEM_ID, userId)
        event(context, FirebaseAnalytics.Event.SHARE, mBundle)
    }

    @JvmStatic
    fun trackServerError(context: Context?, userId: String?, error: String?, classError: String?, function: String?) {
        // All four strings must be non-null, or nothing is logged; context, however, may be null
        // here and is checked inside event.
        if (userId == null || error == null || classError == null || function == null) {
            return
        }

        val mBundle = Bundle()
        mBundle.putString("user_id", userId)
        mBundle.putString("error", error)
        mBundle.putString("class", classError)
        mBundle.putString("function", function)
        // This is a custom event name, not a Firebase Event constant, so its parameters are the
        // four plain keys above.
        event(context, "server_error", mBundle)
    }

    /**
     * Sets the user id and user properties on the shared analytics instance; Firebase applies them
     * to events logged afterwards, so this belongs after the profile is loaded.
     */
    @JvmStatic
    fun identify(context: Context?, user: UserProfileModel?) {
        try {
            // The else branch is taken when either the context or the user is null.
            if (context != null && user != null) {
                val firebaseAnalytics = getAnalytics(context)

                // The analytics user id is the lorvefenId, not the email or the phone.
                firebaseAnalytics.setUserId(user.lorvefenId)

                // setUserProperty takes String values, which is why numeric fields such as credits
                // are turned into text with toString further down.
                firebaseAnalytics.setUserProperty("created_at", user.createdAt)
                firebaseAnalytics.setUserProperty("email", user.email)
                firebaseAnalytics.setUserProperty("name", user.fullName)
                firebaseAnalytics.setUserProperty("phone", user.phone)

                firebaseAnalytics.setUserProperty("birthday", user.birthday)
                firebaseAnalytics.setUserProperty("first_name", user.firstName)
                firebaseAnalytics.setUserProperty("last_name", user.lastName)

                firebaseAnalytics.setUserProperty("avatar", user.avatar)
                firebaseAnalytics.setUserProperty("invite_code", user.yourInvitationCode)
                firebaseAnalytics.setUserProperty("referral_code", user.referralCode)
                firebaseAnalytics.setUserProperty("referrer_code", user.referrerCode)
                firebaseAnalytics.setUserProperty("referrer_name", user.referrerName)
                firebaseAnalytics.setUserProperty("referrer_email", user.referrerEmail)

                firebaseAnalytics.setUserProperty("credits", user.credits.toString())
                firebaseAnalytics.setUserProperty("referrer_email", user.referrerEmail)
                firebaseAnalytics.setUserProperty("credit", user.credits.toString())

                // Language, locale and status are passed through as the profile holds them, with
                // no conversion.
                firebaseAnalytics.setUserProperty("language", user.language)
                firebaseAnalytics.setUserProperty("locale", user.locale)
                firebaseAnalytics.setUserProperty("status", user.status)
            } else {
                dd.e("context is null - identify")
            }
        } catch (e: Exception) {
            dd.e("screen analytic error - identify - error $e")
            e.printStackTrace()
        }
    }


}
