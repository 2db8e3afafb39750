package com.lorvefen.choppvn.model.toparsejson;

import java.util.ArrayList;

/**
 * One group of a grouped product list: the tag it is grouped under (a category or a store) and
 * its products.
 */
public class ProductGroupJsonModel {
    private Tag tag;
    private ArrayList<ProductToParseJsonModel> products;

    public Tag getTag() {
        return tag;
    }

    public ArrayList<ProductToParseJsonModel> getProducts() {
        return products;
    }

    /**
     * Id and display name of a category or store.
     */
    public static class Tag {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
