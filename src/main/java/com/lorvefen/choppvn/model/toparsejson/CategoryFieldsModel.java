/*
 * Gson target for a category's fields. Plain keys map to the fields of the same name, and the
 * thumbnail lists come from keys with @2x and @3x suffixes, which cannot be Java field names.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.lorvefen.choppvn.model.PhotoModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The fields object of a category record. Missing booleans read as false and missing thumbnail
 * lists as null.
 */
public class CategoryFieldsModel {
    private String name;
    private String alias;
    private String keywords;
    private boolean published;
    private boolean live;
    /**
     * The two resolutions are parsed separately, so one list can be present while the other is
     * null.
     */
    @SerializedName("thumbnail@2x")
    private ArrayList<PhotoModel> thumbnail2x;
    @SerializedName("thumbnail@3x")
    private ArrayList<PhotoModel> thumbnail3x;

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getKeywords() {
        return keywords;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isLive() {
        return live;
    }

    public ArrayList<PhotoModel> getThumbnail2x() {
        return thumbnail2x;
    }

    public ArrayList<PhotoModel> getThumbnail3x() {
        return thumbnail3x;
    }
}
