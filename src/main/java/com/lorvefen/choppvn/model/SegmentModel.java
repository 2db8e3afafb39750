package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * A shopping segment (e.g. groceries). size is "normal" for a full-size tile; any other value is
 * drawn small.
 */
public class SegmentModel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    @SerializedName(value = "name_vn", alternate = {"nameVn"})
    private String nameVn;
    @SerializedName("size")
    private String size;
    @SerializedName("photo@2x")
    private ArrayList<PhotoModel> photo2x = new ArrayList<>();

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNameVn() {
        return nameVn;
    }

    public String getSize() {
        return size;
    }

    public ArrayList<PhotoModel> getPhoto2x() {
        return photo2x;
    }
}
