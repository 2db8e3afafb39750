/*
 * Collects fixed default numbers, a coordinate pair and time strings as static constants; nothing
 * here is computed.
 */
package com.lorvefen.choppvn.constant;

public class DefaultValue {

    public static final float THE_ROUSE = 0.01f;
    /**
     * Quantities are doubles, so one step of 1 from the minimum of 1 gives 2.0.
     */
    public static final double INCREMENT_QUANTITY = 1;
    public static final double MINIMUM_QUANTITY = 1;
    public static final double MAXIMUM_QUANTITY = 0;
    public static final int SERVICE_FEE = 40000;
    /**
     * Time strings use zero-padded two-digit fields; only EMPTY_TIME includes seconds.
     */
    public static final String EMPTY_TIME = "00:00:00";
    public static final double LAT_HCM = 10.770864;
    public static final double LONG_HCM = 106.691859;
    public static final int PRODUCT_LIMIT = 20;
    public static final String EMPTY_TIME_HOUR_MIN = "00:00";
    public static final String CLOSE_TIME = "20:00";
    public static final String OPEN_TIME = "09:00";

}
