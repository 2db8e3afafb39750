/*
 * Holds one section of an explore screen as public fields: id, type, name, description, and lists
 * of featured slides, products, collections, recipes and group names. Which lists are filled is
 * left to the code that builds it.
 */
package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

public class GroupExploreModel {

    public String idGroupExplore;
    public String type;
    public String name;
    public String description;


    public List<GroupNameModel> nameList;

    public ArrayList<FeaturedSlideJsonModel> featuredSlides;

    public ArrayList<ProductDbModel> productDbModels;

    public ArrayList<CollectionJsonModel> collectionModels;

    public ArrayList<RecipeJsonModel> recipes;


    /**
     * Renders the whole object as JSON through a fresh Gson instance.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
