/*
 * Carries one product's fields as read from JSON by Gson, and is Serializable. Most members are
 * plain getter and setter pairs, while @SerializedName maps the photo, thumbnail, category, stores
 * and tags keys onto Java-friendly field names. Two getters derive values: getSecondaryUnit picks
 * the English or _vn unit text from the display language held by TempDataDao, and getTags joins
 * the tag list into one comma-separated string. Strings and lists mostly start non-null, so absent
 * JSON keys leave empty values rather than null.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.PhotoModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ProductFieldsToParseJsonModel implements Serializable {

    // *** SERVER VARIABLES ***

    private String name = "";

    public float getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(float retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * Prices are floats, which hold integers exactly only up to 16777216; for example 123456789 is
     * stored as 123456792, so large amounts can shift slightly.
     */
    private float retailPrice;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    private float price;

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this model.
     */
    public ArrayList<PhotoModel> getPhoto2x() {
        return photo2x;
    }

    public void setPhoto2x(ArrayList<PhotoModel> photo) {
        this.photo2x = photo;
    }

    private String unit = "";

    public ArrayList<PhotoModel> getPhoto3x() {
        return photo3x;
    }

    public void setPhoto3x(ArrayList<PhotoModel> photo) {
        this.photo3x = photo;
    }

    /**
     * Filled from the JSON key category, as set on the annotated field near the end of the class.
     */
    public ArrayList<String> getCategoryIds() {
        return categoryIds;
    }

    public void setCategoryIds(ArrayList<String> category) {
        this.categoryIds = category;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    private String brand = "";

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    private boolean published;
    public boolean isPublished() { return published; }
    public void setPublished(boolean published) { this.published = published; }

    /**
     * Filled from the JSON key stores.
     */
    public ArrayList<String> getStoreIds() {
        return storeIds;
    }

    public void setStoreIds(ArrayList<String> storeIds) {
        this.storeIds = storeIds;
    }

    private String description = "";

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String packaging = "";

    public String getPackaging() {
        return packaging;
    }

    public void setPackaging(String packaging) {
        this.packaging = packaging;
    }

    private boolean featured;
    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    public ArrayList<PhotoModel> getThumbnail2x() {
        return thumbnail2x;
    }

    public void setThumbnail2x(ArrayList<PhotoModel> thumbnail2x) {
        this.thumbnail2x = thumbnail2x;
    }

    public ArrayList<PhotoModel> getThumbnail3x() {
        return thumbnail3x;
    }

    public void setThumbnail3x(ArrayList<PhotoModel> thumbnail3x) {
        this.thumbnail3x = thumbnail3x;
    }

    private String origin = "";

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    /**
     * Defaults to 0 when the JSON omits it, as do minimum, maximum and displayFactor, so code that
     * steps or divides by these must allow for zero.
     */
    private double increment;
    public double getIncrement() {
        return increment;
    }

    public void setIncrement(double increment) {
        this.increment = increment;
    }

    private double minimum;
    public double getMinimum() {
        return minimum;
    }

    public void setMinimum(double minimum) {
        this.minimum = minimum;
    }

    private String sku = "";
    public String getSku() {
        return sku;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    /**
     * Defaults to Double.MAX_VALUE, so a product whose JSON omits availableQuantity compares as
     * larger than any requested amount.
     */
    private double availableQuantity = Double.MAX_VALUE;
    public double getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(double availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    private boolean priority;

    public boolean isPriority() {
        return priority;
    }

    public void setPriority(boolean priority) {
        this.priority = priority;
    }

    private String displayUnit = "";
    public String getDisplayUnit() {
        return displayUnit;
    }

    public void setDisplayUnit(String displayUnit) {
        this.displayUnit = displayUnit;
    }

    private double displayFactor;
    public double getDisplayFactor() {
        return displayFactor;
    }

    public void setDisplayFactor(double displayFactor) {
        this.displayFactor = displayFactor;
    }

    private String productType = "";
    public String getProductType() {
        return productType;
    }

    public void setProductType(String productType) {
        this.productType = productType;
    }

    private String canOrderAt = "";
    public String getCanOrderAt() {
        return canOrderAt;
    }

    public void setCanOrderAt(String canOrderAt) {
        this.canOrderAt = canOrderAt;
    }

    private String canOrderAfter = "";
    public String getCanOrderAfter() {
        return canOrderAfter;
    }

    public void setCanOrderAfter(String canOrderAfter) {
        this.canOrderAfter = canOrderAfter;
    }

    /**
     * Returns secondaryUnit only when the display language is exactly "en"; any other value, "EN"
     * included, returns secondaryUnit_vn. The setter writes only the English field and
     * secondaryUnit_vn has no setter here, so it is filled from parsed JSON.
     */
    public String getSecondaryUnit() {
        if (TempDataDao.getDisplayLanguage().equals("en")) {
            return secondaryUnit;
        } else {
            return secondaryUnit_vn;
        }
    }

    public void setSecondaryUnit(String secondaryUnit) {
        this.secondaryUnit = secondaryUnit;
    }

    /**
     * Neither unit field has an initializer, so both are null when the JSON omits them, unlike the
     * other strings here that start empty.
     */
    private String secondaryUnit;
    private String secondaryUnit_vn;

    private float secondaryConversion;

    public float getSecondaryConversion() {
        return secondaryConversion;
    }

    public void setSecondaryConversion(float secondaryConversion) {
        this.secondaryConversion = secondaryConversion;
    }

    private double maximum;

    public double getMaximum() {
        return maximum;
    }

    public void setMaximum(double maximum) {
        this.maximum = maximum;
    }

    private double cashback;

    public double getCashback() {
        return cashback;
    }

    public void setCashback(double cashback) {
        this.cashback = cashback;
    }

    private String stockStability = "";

    public String getStockStability() {
        return stockStability;
    }

    public void setStockStability(String stockStability) {
        this.stockStability = stockStability;
    }

    private boolean promotion;

    /**
     * Joins tags with ", " between items: ["fresh", "local"] gives "fresh, local", one tag gives
     * just that tag, and an empty or null list gives an empty string.
     */
    public String getTags() {
        if (tags == null) {
            return "";
        }

        String strTags = "";
        for (int i = 0; i < tags.size(); i++) {
            if (i > 0) {
                strTags += ", ";
            }

            strTags += tags.get(i);
        }

        return strTags;
    }

    /**
     * Unlike the other lists, segments has no initializer and stays null when the JSON omits it.
     */
    private ArrayList<String> segments;

    public ArrayList<String> getSegments() {
        return segments;
    }

    public void setSegments(ArrayList<String> segments) {
        this.segments = segments;
    }

    /**
     * Takes a list while getTags returns joined text, so the getter's result cannot be fed back
     * into this setter.
     */
    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }


    public boolean isPromotion() {
        return promotion;
    }

    public void setPromotion(boolean promotion) {
        this.promotion = promotion;
    }

    private float priceVIP;

    public float getPriceVIP() {
        return priceVIP;
    }

    public void setPriceVIP(float priceVIP) {
        this.priceVIP = priceVIP;
    }

    /**
     * These keys contain @, which Java identifiers cannot, so each is named explicitly; the 2x and
     * 3x lists are separate fields with no fallback between them.
     */
    @SerializedName("photo@2x")
    private ArrayList<PhotoModel> photo2x = new ArrayList<>();

    @SerializedName("photo@3x")
    private ArrayList<PhotoModel> photo3x = new ArrayList<>();

    @SerializedName("category")
    private ArrayList<String> categoryIds = new ArrayList<>();


    @SerializedName("stores")
    private ArrayList<String> storeIds = new ArrayList<>();

    @SerializedName("thumbnail@2x")
    private ArrayList<PhotoModel> thumbnail2x = new ArrayList<>();

    @SerializedName("thumbnail@3x")
    private ArrayList<PhotoModel> thumbnail3x = new ArrayList<>();

    /**
     * Starts empty, but setTags(null) can clear it, which getTags guards against.
     */
    @SerializedName("tags")
    private ArrayList<String> tags = new ArrayList<>();
}
