/*
 * Fields of a collection entry. Text fields start as empty strings and the four lists start empty,
 * so entries missing from the JSON read as empty rather than null.
 */
package com.lorvefen.choppvn.model.toparsejson.explore;

import com.lorvefen.choppvn.model.toparsejson.ImageCollection;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;

import java.io.Serializable;
import java.util.ArrayList;

public class CollectionFieldsJson implements Serializable {
    public String name = "";
    public String description = "";
    public String type = "";
    public String author = "";
    public String markdownDescription = "";
    public ArrayList<ImageCollection> images = new ArrayList<>();
    public ArrayList<String> videoUrls = new ArrayList<>();
    public ArrayList<ProductToParseJsonModel> products = new ArrayList<>();
    public ArrayList<RecipeJsonModel> recipes = new ArrayList<>();
    /**
     * deeplink and cta have no default and stay null when absent, unlike every other field here.
     */
    public String deeplink;
    public String cta;
}
