/*
 * One explore group: an id and its FieldsExploreJsonModel, with string constants for the group
 * kinds.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.google.gson.annotations.SerializedName;

public class GroupExploreJsonModel {
    /**
     * Case-sensitive string constants that must be compared with equals; "slideShow" and "slide"
     * are different values.
     */
    public static final String GROUP_PRODUCT = "product";
    public static final String GROUP_RECIPE = "recipe";
    public static final String GROUP_SLIDE_SHOW = "slideShow";
    public static final String GROUP_COLLECTION = "collection";
    public static final String GROUP_SLIDE = "slide";
    public static final String GROUP_NAME = "name";
    public static final String GROUP_GRID = "grid";
    public static final String GROUP_PRODUCT_SLIDE = "productSlide";

    /**
     * Read from the JSON key "id"; it stays "" when the key is absent.
     */
    @SerializedName("id")
    public String idGroupExplore = "";

    /**
     * Unlike the id, this has no default and is null when the JSON has no fields object.
     */
    public FieldsExploreJsonModel fields;


    @Override
    public String toString() {
        return "GroupExploreJsonModel{" +
                "idGroupExplore='" + idGroupExplore + '\'' +
                ", fields=" + fields +
                '}';
    }
}
