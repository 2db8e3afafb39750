/*
 * Holds string keys, type tags, numeric error codes and request codes that other code refers to by
 * name; the class only declares static constants and has no methods.
 */
package com.lorvefen.choppvn.constant;

public class Def {

    /**
     * Paging counts from 1, not 0.
     */
    public static final int START_PAGING = 1;

    /**
     * PRODUCT_TYPE equals its own name, while the PRODUCT_TYPE_* strings after it are short
     * lowercase tags.
     */
    public static final String PRODUCT_TYPE = "PRODUCT_TYPE";
    public static final String PRODUCT_TYPE_TRENDING = "trending";
    public static final String PRODUCT_TYPE_SEARCH = "search";
    /**
     * The product and gift tags hold the same strings as Constant.ProductDefine.TYPE_PRODUCT and
     * TYPE_GIFT.
     */
    public static final String PRODUCT_TYPE_PRODUCT = "product";
    public static final String PRODUCT_TYPE_GIFT = "gift";
    public static final String PRODUCT_TYPE_COLLECTION = "collection";
    public static final String PRODUCT_TYPE_CART = "cart";
    public static final String PRODUCT_TYPE_FAVORITE = "favorite";
    public static final String PRODUCT_TYPE_GROUP = "group";
    public static final String PRODUCT_TYPE_RECENT = "recent";
    public static final String PRODUCT_TYPE_RECIPE = "recipe";

    public static final String KEY_CHECK_OUT = "KEY_CHECK_OUT";
    public static final String KEY_CHECK_BACK_GROUND_APP = "KEY_CHECK_BACK_GROUND_APP";

    /**
     * The error codes are not listed in numeric order, but each one is distinct, ranging from 112
     * to 145.
     */
    public static final int ERROR_SIGN_UP_EMAIL_EXIST = 115;
    public static final int ERROR_SIGN_UP_PHONE_INVALID = 116;
    public static final int ERROR_SIGN_UP_PHONE_EXIST = 118;
    public static final int ERROR_PASSWORD_NOT_CORRECT = 113;
    public static final int ERROR_EMAIL_NOT_EXIST = 112;
    public static final int ERROR_INVALID_TOKEN = 125;
    public static final int ERROR_NOT_ALLOW_REQUEST_NEW_PIN = 145;

    /**
     * The value that marks a user as blocked by admin.
     */
    public static final String USER_IS_BLOCK = "blocked";

    /**
     * Like most keys here, these strings equal their own constant names.
     */
    public static final String SHOW_SOFT_KEY = "SHOW_SOFT_KEY";
    public static final String KEY_TURN_OFF_NO_INTERNET = "KEY_TURN_OFF_NO_INTERNET";

    public static final String ACTION_OPTION_OUT_OF_STOCK = "ACTION_OPTION_OUT_OF_STOCK";

    public static final String POSITION_SELECTION = "POSITION_SELECTION";
    public static final String ID_YOUTUBE = "ID_YOUTUBE";
    public static final String NAME_RECIPE = "NAME_RECIPE";

    public static final String KEY_SEARCH = "KEY_SEARCH";
    public static final String KEY_SEND_WORD_SEARCH = "KEY_SEND_WORD_SEARCH";

    public static final String LOCATE = "LOCATE";
    public static final String EMAIL = "EMAIL";

    public static final String USER_PROFILE_EMAIL_MODEL = "USER_PROFILE_EMAIL_MODEL";
    public static final String SERVICE_FEE_MODEL = "USER_PROFILE_EMAIL_MODEL";

    // start activity for result from sign in sign out
    public static final int ACTIVITY_FOR_RESULT_PIN_CONFIRM = 1000;
    /**
     * The request codes run 1000, 1001 and 1002, so each one is distinct.
     */
    public static final int ACTIVITY_FOR_RESULT_SIGN_UP = 1001;
    public static final int ACTIVITY_FOR_RESULT_SIGN_IN = 1002;
    public static final String THE_FIRST_ORDER = "THE_FIRST_ORDER";

    /**
     * LIMIT_PRODUCT is 12, a separate value from DefaultValue.PRODUCT_LIMIT, which is 20.
     */
    public static final int LIMIT_PRODUCT = 12;

}
