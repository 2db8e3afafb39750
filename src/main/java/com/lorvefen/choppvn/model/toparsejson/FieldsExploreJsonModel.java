/*
 * Content of one explore group: its name, type, tagline and lists of collections, products,
 * recipes and slides.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.RecipeJsonModel;

import java.util.ArrayList;

public class FieldsExploreJsonModel {
   /**
    * Strings start as "" and lists start empty. When the object comes from the implicit no-arg
    * constructor and the JSON omits a key, these defaults stay.
    */
   public String name="";
   public String type="";
   public String tagline="";
   /**
    * An explicit JSON null can still replace these initial lists with null, since a parser assigns
    * whatever value it reads.
    */
   public ArrayList<CollectionJsonModel> collections = new ArrayList<>();
   public ArrayList<ProductToParseJsonModel> products = new ArrayList<>();
   public ArrayList<RecipeJsonModel> recipes = new ArrayList<>();
   public ArrayList<FeaturedSlideJsonModel> slides = new ArrayList<>();

    /**
     * Expands every list through its elements' own toString, so the output grows with the number
     * of items.
     */
    @Override
    public String toString() {
        return "FieldsExploreJsonModel{" +
                "name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", tagline='" + tagline + '\'' +
                ", collections=" + collections +
                ", products=" + products +
                ", recipes=" + recipes +
                ", slides=" + slides +
                '}';
    }
}
