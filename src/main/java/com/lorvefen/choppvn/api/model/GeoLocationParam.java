package com.lorvefen.choppvn.api.model;

import java.util.ArrayList;

/**
 * Model for searching product by long, lat
 */

public class GeoLocationParam {
    // 25km
    public int $meters = 25000;
    /**
     * Starts as an empty list; the caller must add the coordinates before sending.
     */
    public ArrayList<Double> $center;

    public GeoLocationParam() {
        this.$center= new ArrayList<>();
    }
}
