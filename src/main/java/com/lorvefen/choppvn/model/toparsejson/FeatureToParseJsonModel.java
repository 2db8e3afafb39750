/*
 * Parsed feature entry: the JSON key "id" fills featureId, next to a nested
 * FeatureFieldsToParseJsonModel.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.google.gson.annotations.SerializedName;

public class FeatureToParseJsonModel {
    @SerializedName("id")
    private String featureId;
    /**
     * Stays null when the fields object is absent, so getFields callers must check before use.
     */
    private FeatureFieldsToParseJsonModel fields;

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public FeatureFieldsToParseJsonModel getFields() {
        return fields;
    }

    public void setFields(FeatureFieldsToParseJsonModel fields) {
        this.fields = fields;
    }

    /**
     * Prints fields through its own toString, or the word null when fields is unset.
     */
    @Override
    public String toString() {
        return "FeatureToParseJsonModel{" +
                "featureId='" + featureId + '\'' +
                ", fields=" + fields +
                '}';
    }
}
