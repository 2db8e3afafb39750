package com.lorvefen.choppvn.model.toparsejson;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product record: the JSON "id" fills productId, and fields stays null when the nested object
 * is absent.
 */
public class ProductToParseJsonModel implements Serializable {
    @SerializedName("id")
    private String productId;
    private ProductFieldsToParseJsonModel fields;

    public String getProductId() {
        return productId;
    }

    public ProductFieldsToParseJsonModel getFields() {
        return fields;
    }
}
