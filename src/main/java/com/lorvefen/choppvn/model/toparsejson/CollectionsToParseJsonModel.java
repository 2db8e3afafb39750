/*
 * Parsed form of one collection: its name, type, duration, description, author, ingredient and
 * preparation lists, images and video URLs.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The class is Serializable, so every object reached through its fields must be Serializable as
 * well, or Java serialization throws NotSerializableException.
 */
public class CollectionsToParseJsonModel implements Serializable {
    public static final String COLLECTION = "COLLECTION";


    public int duration;
    public String description;
    public String serve;
    public List<Ingredient> ingredients;
    public List<Preparation> preparations;
    public String name;
    public String type;
    public List<ImageCollection> images;
    public List<String> videoUrls;
    /**
     * The JSON key "id" fills collectionId.
     */
    @SerializedName("id")
    public String collectionId;
    public String author;


}
