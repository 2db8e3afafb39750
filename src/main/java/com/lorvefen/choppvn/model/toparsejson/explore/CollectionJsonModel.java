/*
 * A collection entry is an id plus a fields object. The constants hold type strings, and
 * COLLECTION is upper case while the other two are lower case.
 */
package com.lorvefen.choppvn.model.toparsejson.explore;

import java.io.Serializable;

public class CollectionJsonModel implements Serializable {
    public static final String PRODUCT = "product";
    public static final String COLLECTION = "COLLECTION";
    public static final String RECIPE = "recipe";
    public String id = "";
    public CollectionFieldsJson fields;
}
