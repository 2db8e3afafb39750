/*
 * Groups shared constants: feature-type prefixes, product type and status strings, a small
 * tolerance value and three image scale ratios, all fixed at compile time with no behaviour.
 */
package com.lorvefen.choppvn.constant;

public class Constant {

    public static class Feature {

        /**
         * The web, category and flash types end with a double-colon separator, but TYPE_STORE has
         * none.
         */
        public static final String TYPE_WEB = "web::";
        public static final String TYPE_CATEGORY = "category::";
        public static final String TYPE_FLASH = "flash::";
        public static final String TYPE_STORE = "store";

        public static final String TYPE_KEYWORD = "mKeyword";

    }

    public interface ProductDefine{
        String TYPE_PRODUCT = "product";
        String TYPE_GIFT = "gift";

        String STATUS_OOS = "oos";
        String STATUS_REPLACED = "replaced";
    }

    // The constant value definition
    public final static double ZERO = 0.000001;

    /**
     * All three scales are the same value, 2f / 3f, which is about 0.6667 in float precision.
     */
    public static final float CATEGORY_ITEM_RATING_SCALE = 2f / 3f;
    public static final float COMPANY_IMAGE_RATING_SCALE = 2f / 3f;
    public static final float FEATURE_IMAGE_RATING_SCALE = 2f / 3f;

}
