package com.lorvefen.choppvn.model.toparsejson;

import com.lorvefen.choppvn.model.PhotoModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * The fields object of a feature (banner) record. type is "store" or a prefixed value such as
 * "web::<url>" or "category::<id>"; companies lists the company ids the banner points to.
 */
public class FeatureFieldsToParseJsonModel {
    private String name;
    private String type;
    private ArrayList<String> companies;
    private boolean published;
    private boolean featured;
    @SerializedName("photo@2x")
    private ArrayList<PhotoModel> photo2x;
    @SerializedName("photo@3x")
    private ArrayList<PhotoModel> photo3x;

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public ArrayList<String> getCompanies() {
        return companies;
    }

    public boolean isPublished() {
        return published;
    }

    public boolean isFeatured() {
        return featured;
    }

    public ArrayList<PhotoModel> getPhoto2x() {
        return photo2x;
    }

    public ArrayList<PhotoModel> getPhoto3x() {
        return photo3x;
    }
}
