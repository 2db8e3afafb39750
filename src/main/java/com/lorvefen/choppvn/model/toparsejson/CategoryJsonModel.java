/*
 * Parsed form of one category entry: its id, read from the JSON key "id", plus a nested fields
 * object.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.google.gson.annotations.SerializedName;

public class CategoryJsonModel {

    @SerializedName("id")
    private String categoryId;
    /**
     * Is null when the JSON has no fields object, so callers of getFields must check before use.
     */
    private CategoryFieldsModel fields;


    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public CategoryFieldsModel getFields() {
        return fields;
    }

    public void setFields(CategoryFieldsModel fields) {
        this.fields = fields;
    }

    /**
     * Prints the nested fields through their own toString, or null when absent.
     */
    @Override
    public String toString() {
        return "CategoryJsonModel{" +
                "categoryId='" + categoryId + '\'' +
                ", fields=" + fields +
                '}';
    }
}
