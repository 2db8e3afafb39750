/*
 * Holds a payload of string maps nested two levels, keyed by strings.
 */
package com.lorvefen.choppvn.model;

import java.util.Map;

public class DeliveryTime {

    public Map<String, Map<String, String>> payload;

}
