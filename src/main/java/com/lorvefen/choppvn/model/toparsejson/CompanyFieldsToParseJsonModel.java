/*
 * Gson target for a company's fields block: its name, flags, store ids, photos at 2x and 3x,
 * partner, priority, alias, operating hours, store types, keywords, category aliases, markup
 * values, product count and tagline. Gson fills the private fields directly; the getters and
 * setters are for the rest of the app. Three list getters, for stores, category aliases and
 * markup, never return null; the others may.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.lorvefen.choppvn.model.OperatingHourModel;
import com.lorvefen.choppvn.model.PhotoModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CompanyFieldsToParseJsonModel {


    private String name;
    private boolean published;
    private ArrayList<String> stores;
    /**
     * Only the JSON keys "photo@2x" and "photo@3x" fill these two lists; there is no base-scale
     * photo field.
     */
    @SerializedName("photo@2x")
    private ArrayList<PhotoModel> photo2x;
    @SerializedName("photo@3x")
    private ArrayList<PhotoModel> photo3x;
    private String partnerId;
    private boolean live;
    private int priority;
    private String alias;
    private ArrayList<OperatingHourModel> operatingHours;
    private ArrayList<String> storeType;
    private String keywords;
    private ArrayList<String> categoriesAlias;
    /**
     * Boxed Double values, so an entry may be null if the JSON array contains null.
     */
    private ArrayList<Double> markUp;
    private int productsCount;
    private String tagline;


    /**
     * An explicit no-arg constructor, so a deserializer can build the object and then leave
     * unmatched fields at their Java defaults: false, 0 or null.
     */
    public CompanyFieldsToParseJsonModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    /**
     * When the JSON lacks stores, the first call stores a new empty list and hands back that same
     * instance, so additions made by a caller stay in the model.
     */
    public ArrayList<String> getStores() {
        if (stores == null) {
            stores = new ArrayList<>();
        }
        return stores;
    }

    public void setStores(ArrayList<String> stores) {
        this.stores = stores;
    }

    /**
     * Unlike getStores, this may return null when the key "photo@2x" was absent; the same holds
     * for photo3x, operatingHours and storeType.
     */
    public ArrayList<PhotoModel> getPhoto2x() {
        return photo2x;
    }

    public void setPhoto2x(ArrayList<PhotoModel> photo2x) {
        this.photo2x = photo2x;
    }

    public ArrayList<PhotoModel> getPhoto3x() {
        return photo3x;
    }

    public void setPhoto3x(ArrayList<PhotoModel> photo3x) {
        this.photo3x = photo3x;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public ArrayList<OperatingHourModel> getOperatingHours() {
        return operatingHours;
    }

    public void setOperatingHours(ArrayList<OperatingHourModel> operatingHours) {
        this.operatingHours = operatingHours;
    }

    public ArrayList<String> getStoreType() {
        return storeType;
    }

    public void setStoreType(ArrayList<String> storeType) {
        this.storeType = storeType;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    /**
     * Created lazily like stores, so an absent key reads as an empty list, and later calls return
     * that same list.
     */
    public ArrayList<String> getCategoriesAlias() {
        if (categoriesAlias == null) {
            categoriesAlias = new ArrayList<>();
        }
        return categoriesAlias;
    }

    public void setCategoriesAlias(ArrayList<String> categoriesAlias) {
        this.categoriesAlias = categoriesAlias;
    }

    /**
     * Same lazy creation as stores; an absent key gives an empty list that later calls keep
     * returning.
     */
    public ArrayList<Double> getMarkUp() {
        if (markUp == null) {
            markUp = new ArrayList<>();
        }
        return markUp;
    }

    public void setMarkUp(ArrayList<Double> markUp) {
        this.markUp = markUp;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }
}
