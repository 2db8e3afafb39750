/*
 * Holds the string constants used when logging to Firebase Analytics: event names, screen labels,
 * parameter keys, and a few fixed values. Each nested object groups one kind of string. Nothing
 * here has state or logic, and every member is a compile-time constant, so its value is copied
 * into each call site.
 */
package com.lorvefen.choppvn.tracking.firebase

import com.google.firebase.analytics.FirebaseAnalytics

object LorvefenTrackingDefine {

    /**
     * Holds values to send, not event or parameter names.
     */
    object Constant {
        const val CONTEXT_PROFILE = "profile"
    }

    enum class AuthenticationMethod(name: String) {
        EMAIL("Email"),
        FACEBOOK("Facebook")
    }

    /**
     * Every entry except SERVER_ERROR aliases one of Firebase's predefined event names. `const` is
     * allowed because the SDK fields are compile-time String constants, so the SDK's text is what
     * gets logged.
     */
    object Event {
        const val SCREEN_VIEW = FirebaseAnalytics.Event.SCREEN_VIEW
        const val LOGIN = FirebaseAnalytics.Event.LOGIN
        const val SIGN_UP = FirebaseAnalytics.Event.SIGN_UP
        const val SHARE = FirebaseAnalytics.Event.SHARE
        const val VIEW_ITEM_LIST = FirebaseAnalytics.Event.VIEW_ITEM_LIST
        const val VIEW_ITEM = FirebaseAnalytics.Event.VIEW_ITEM
        const val SEARCH = FirebaseAnalytics.Event.SEARCH
        const val SELECT_PROMOTION = FirebaseAnalytics.Event.SELECT_PROMOTION
        const val VIEW_PROMOTION = FirebaseAnalytics.Event.VIEW_PROMOTION
        /**
         * The singular constant name maps to Firebase's plural VIEW_SEARCH_RESULTS event, so
         * callers must use this spelling.
         */
        const val VIEW_SEARCH_RESULT = FirebaseAnalytics.Event.VIEW_SEARCH_RESULTS
        const val ADD_TO_CART = FirebaseAnalytics.Event.ADD_TO_CART
        const val REMOVE_FROM_CART = FirebaseAnalytics.Event.REMOVE_FROM_CART
        const val BEGIN_CHECKOUT = FirebaseAnalytics.Event.BEGIN_CHECKOUT
        const val PURCHASE = FirebaseAnalytics.Event.PURCHASE
        const val ADD_TO_WISHLIST = FirebaseAnalytics.Event.ADD_TO_WISHLIST
        /**
         * A custom event name, so it must follow Firebase's naming rules itself: letters, digits
         * and underscores, starting with a letter, at most 40 characters.
         */
        const val SERVER_ERROR = "server_error"
    }

    /**
     * These labels contain spaces, which Firebase forbids in event and parameter names, so they
     * can only be sent as parameter values.
     */
    object Page {
        const val WELCOME = "Welcome"
        const val AUTH_GATE = "Auth Gate"
        const val PROFILE_REGISTRATION = "Profile Registration"
        /**
         * Some identifiers here are mixed case, such as Cart, Collection, Search and
         * Order_Details, and must be referenced exactly as written.
         */
        const val Cart = "Cart"
        const val PRODUCT_REQUEST = "Product Request"
        const val ORDER_CONFIRMATION = "Order Confirmation"
        const val ORDER_PENDING = "Order Pending"
        const val Collection = "Collection"
        /**
         * The logged text "Stores" differs from the constant's name. Reports show the value, not
         * the name.
         */
        const val STORE_SELECTION = "Stores"
        const val Search = "Search"
        const val EXPLORE = "Explore"
        const val Order_Details = "Order Details"
        const val Order_Feedback = "Order Feedback"
        const val ORDER_LIST = "Orders List"
        const val GROUP = "Group"
        const val REFERRAL = "Referral"
        const val CHECKOUT_PAYMENT = "Checkout Payment"
        const val CHECKOUT_ADDRESS = "Checkout Address"
        const val CHECKOUT_CONFIRM = "Checkout Confirm"
        const val CHECKOUT_MAP = "Checkout Map"
        const val CHECKOUT_SCHEDULE = "Checkout Schedule"
        const val CHECKOUT_RECIPIENT = "Checkout Recipient"
        const val PRODUCT_LIST = "Products List"
        const val RECIPE = "Recipe"
    }

    /**
     * Parameter keys. Most are custom literals. Some, such as "method", "currency", "value",
     * "transaction_id" and "item_id", are spelled the same as Firebase's own parameter names.
     */
    object Param {
        const val deviceToken = "device_token"
        const val USER_BIRTHDAY = "birthday"
        const val USER_CREATED_AT = "created_at"
        const val USER_CREDIT = "credit"
        const val USER_EMAIL = "email"
        const val USER_FIRSTNAME = "first_name"
        const val USER_FULL_NAME = "name"
        const val USER_ID = "user_id"
        const val USER_AVATAR = "avatar"
        const val USER_LANGUAGE = "language"
        const val USER_LASTNAME = "last_name"
        const val USER_LOCALE = "locale"
        const val USER_PHONE = "phone"
        const val USER_STATUS = "status"
        const val REFERRER_EMAIL = "referrer_email"
        const val REFERRER_NAME = "referrer_name"
        const val INVITE_CODE = "invite_code"
        const val REFERRER_CODE = "referrer_code"
        const val FUNCTION = "function"
        const val CLASS = "class"
        const val CONTEXT = "context"
        const val ERROR = "error"
        const val VERSION = "version"
        const val METHOD = "method"
        const val COUNT = "count"
        const val TRANSACTION_ID = "transaction_id"
        const val VALUE = "value"
        const val CURRENCY = "currency"
        const val COUPON = "coupon"
        const val SUBTOTAL = "subtotal"
        const val SHIPPING = "shipping"
        const val TAX = "tax"
        const val ITEM_CATEGORY = "item_category"
        const val productType = "product_type"
        const val ITEM_ID = "item_id"
        const val ITEM_NAME = "item_name"
        const val PRICE = "price"
        const val QUANTITY = "quantity"
        const val CREDITS = "credits"
        const val REFERRAL_CODE = "referral_code"
        /**
         * KEYWORD and SEARCH_TERM are two separate keys. Reports treat a value sent under one as
         * distinct from the same value sent under the other.
         */
        const val KEYWORD = "mKeyword";
        /**
         * These two take their text from the SDK constants instead of a literal.
         */
        const val SEARCH_TERM = FirebaseAnalytics.Param.SEARCH_TERM;
        const val ITEMS = FirebaseAnalytics.Param.ITEMS
        /**
         * These keys are camelCase while most others are snake_case. Firebase parameter names are
         * case-sensitive, so the exact spelling is what appears in reports.
         */
        const val ORDER_ID = "orderId"
        const val RECIPE_ID = "recipeId"
        const val RECIPE_NAME = "recipeName"
        const val COLLECTION_ID = "collectionId"
        const val COLLECTION_NAME = "collectionName"
        const val COLLECTION_TYPE = "collectionType"
        const val PROMOTION_ID = "promotion_id"
        const val PROMOTION_NAME = "promotion_name"
        /**
         * The constant's name and its key differ: the key sent is "location_id".
         */
        const val ITEM_LOCATION_ID = "location_id"
        const val STORE_ID = "store_id"
        const val GROUP_NAME = "group_name"
        const val GROUP_ID = "group_id"
        const val CATEGORY_ID = "category_id"
    }

}
