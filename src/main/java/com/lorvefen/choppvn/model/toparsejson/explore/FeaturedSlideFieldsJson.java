/*
 * Fields of a featured slide: a name, a type, and two photo lists for the @2x and @3x sizes. Gson
 * fills instances through the no-argument constructor, so omitted keys keep these defaults. A key
 * sent as explicit null overwrites the default with null.
 */
package com.lorvefen.choppvn.model.toparsejson.explore;

import com.lorvefen.choppvn.model.PhotoModel;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class FeaturedSlideFieldsJson implements Serializable {

    public String name = "";
    public String type = "";
    /**
     * The JSON keys photo@2x and photo@3x contain an @, which a Java field name cannot, so
     * SerializedName maps each key onto a legal field.
     */
    @SerializedName("photo@2x")
    public ArrayList<PhotoModel> photo2x = new ArrayList<>();
    @SerializedName("photo@3x")
    public ArrayList<PhotoModel> photo3x = new ArrayList<>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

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

    /**
     * Photo entries print through PhotoModel's own toString, wrapped in ArrayList's bracketed
     * form, for example [p1, p2].
     */
    @Override
    public String toString() {
        return "FeaturedSlideFieldsJson{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", photo2x=" + photo2x +
                ", photo3x=" + photo3x +
                '}';
    }
}
