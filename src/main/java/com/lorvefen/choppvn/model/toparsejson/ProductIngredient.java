/*
 * Public-field product record that Gson fills directly, with @SerializedName mapping JSON id to
 * productId and the @-suffixed photo and thumbnail keys to Java names.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ProductIngredient implements Serializable {
    @SerializedName("id")
    public String productId = "";
    public String name = "";
    public float retailPrice = 0;
    public List<String> stores = new ArrayList<>();

    /**
     * No initializer, but as a float it starts at 0 like retailPrice.
     */
    public float price;
    @SerializedName("photo@2x")
    public List<PhotoJsonModel> photo2x = new ArrayList<>();
    public List<String> category = new ArrayList<>();
    public String unit = "";
    public String brand = "";
    @SerializedName("photo@3x")
    public List<PhotoJsonModel> photo3x = new ArrayList<>();
    @SerializedName("thumbnail@2x")
    public List<ThumbnailJsonModel> thumbnail2x = new ArrayList<>();
    @SerializedName("thumbnail@3x")
    public List<ThumbnailJsonModel> thumbnail3x = new ArrayList<>();
    public String sku = "";
    public String origin = "";
    public String displayUnit = "";
    public String description = "";
    public String packaging = "";
    public boolean published;
    public boolean featured;
    /**
     * Stays Double.MAX_VALUE when the JSON omits the key.
     */
    public double availableQuantity = Double.MAX_VALUE;
    /**
     * Numeric quantities here are floats, whereas ProductFieldsToParseJsonModel keeps increment
     * and minimum as doubles.
     */
    public float increment;
    public float minimum;
    public float priceVIP;
    public float displayFactor;
    public boolean priority;
    /**
     * The only list without an initializer, so it is null when absent.
     */
    public ArrayList<String> segments;
    public String productType = "";
    public String canOrderAt = "";
    public String canOrderAfter = "";
}
