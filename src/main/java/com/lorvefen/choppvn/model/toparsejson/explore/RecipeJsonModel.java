/*
 * Recipe data whose text fields, duration and lists default to empty, zero or empty, so unset
 * values are not null. videoUrls arrives as one comma-separated string. getVideoUrlList splits it
 * lazily into a cached list, so "a,b" yields [a, b]. toString prints the raw videoUrls string
 * rather than the split list.
 */
package com.lorvefen.choppvn.model.toparsejson.explore;

import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.toparsejson.Ingredient;
import com.lorvefen.choppvn.model.toparsejson.Preparation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RecipeJsonModel implements Serializable {
    public String id = "";
    public String name = "";
    public String description = "";
    public String author = "";
    public String serve = "";
    public int duration = 0;
    public List<PhotoModel> images = new ArrayList<>();
    public List<Ingredient> ingredients = new ArrayList<>();
    public List<Preparation> preparations = new ArrayList<>();
    public String videoUrls = "";
    private List<String> videoUrlList = new ArrayList<>();

    /**
     * The split runs only while the cache is empty, so a videoUrls change after the first split is
     * ignored until an empty videoUrls clears the cache. videoUrls must be non-null; it starts as
     * an empty string.
     */
    public List<String> getVideoUrlList() {
        // "".split(",") would yield [""], a list with one blank entry, so the empty case returns a
        // fresh empty list and clears the cache instead.
        if (videoUrls.isEmpty()) {
            videoUrlList.clear();
            return new ArrayList<>();
        }
        if (videoUrlList.isEmpty()) {
            // Mutable copy so a later clear() does not fail
            videoUrlList = new ArrayList<>(Arrays.asList(videoUrls.split(",")));
        }
        // Hands back the cached instance itself, so a caller's edits change what later calls
        // return. Trailing commas add no entries, since split drops trailing empty strings: "a,b,"
        // gives [a, b].
        return videoUrlList;
    }

    @Override
    public String toString() {
        return "RecipeJsonModel{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", description='" + description + '\'' +
                ", author='" + author + '\'' +
                ", serve='" + serve + '\'' +
                ", duration=" + duration +
                ", images=" + images +
                ", ingredients=" + ingredients +
                ", preparations=" + preparations +
                ", videoUrls=" + videoUrls +
                '}';
    }
}
