/*
 * Constants shared by the deep link classes: the "::" separator between host and segment, the keys
 * read from Branch session parameters, and the host names that form the first part of a split deep
 * link.
 */
package com.lorvefen.choppvn.deeplink;

/**
 * Deep link configure data
 */

public interface DeepLinkDefine {
    String HOST_OPEN = "open";
    /**
     * Default host used by ActDeepLink when a Branch deep link yields no parts.
     */
    String HOST_EMPTY = "";
    /**
     * Used as a regular expression by String.split in DeepLinkHelper; "::" has no special regex
     * meaning, so it splits literally.
     */
    String QUERY_SPLIT = "::";

    String HOST_COMPANY_ALIAS = "company_alias";

    /**
     * Branch session parameter keys that ActDeepLink reads with optString or optJSONArray and
     * saves to TempDataDao; the prefixes are part of the key names.
     */
    String CLICKED_AT = "+click_timestamp";
    String CHANNEL = "~channel";
    String CAMPAIGN = "~campaign";
    String TAGS = "~tags";
    /**
     * Branch parameter key, separate in role from HOST_PROMO even though both hold the same value.
     */
    String PROMO = "promo";
    String SEGMENT = "segment";
    String REFERRING_LINK = "~referring_link";
    String MARKETING_TITLE = "$marketing_title";

    //for branch
    String DEEP_LINK_BRANCH_KEY = "deeplink";

    /**
     * Host names for the part before "::". HOST_PRODUCT matches the "product::" prefix BranchUtils
     * writes for indexed products.
     */
    String HOST_PROFILE = "profile";
    String HOST_PROMO = "promo";
    String HOST_CART = "cart";
    String HOST_WEB = "web";
    String HOST_SIGN_IN = "signin";
    String HOST_REGISTER = "register";
    String HOST_REFERRAL = "referral";
    String HOST_ORDER = "order";
    String HOST_MENU = "menu";
    String HOST_FORGOT_PASSWORD = "forgotpass";
    String HOST_FORGOT_PASSWORD_UNIVERSAL_LINK = "confirm-password";

    String HOST_CHAT = "freshchat";
    String HOST_PRODUCTS = "products";
    String HOST_CATEGORIES = "categories";
    String HOST_PRODUCT = "product";
    String HOST_CATEGORY = "category";
    String HOST_PRODUCT_IN_CART = "productInCart";
    String HOST_COLLECTIONS = "collections";
    String HOST_COLLECTION = "collection";
    String HOST_FAVORITE = "favorite";
    String HOST_KEYWORD = "keyword";
    String HOST_STORES = "stores";
    String HOST_STORECATEGORY = "storecategory";
    String HOST_ACCOUNT = "account";
    String HOST_ACCOUNT_PRODUCTS = "accountProducts";
    String HOST_ORDERS = "orders";
    String HOST_CHECKOUT= "checkout";
    String HOST_PASSWORD_RESET = "password-reset";
    String HOST_VIDEO = "video";
    String HOST_RECIPE = "recipe";
    String HOST_RECIPES = "recipes";
    String HOST_SEARCH = "search";
    String HOST_FLASH = "flash";
    String HOST_CUSTOMER_REQUEST = "customer-request";
    String HOST_REDEEM_RICE = "redeem-rice";
    String HOST_REDEEM_RICE_RANDOM = "redeem-rice-random";

    String HOST_GROUP = "group";
    String HOST_GROUPS = "groups";
}
