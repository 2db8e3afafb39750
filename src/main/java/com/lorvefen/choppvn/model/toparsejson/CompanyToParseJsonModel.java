/*
 * Parsed company entry pairing the id, read from the JSON key "id", with its
 * CompanyFieldsToParseJsonModel block.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.google.gson.annotations.SerializedName;

public class CompanyToParseJsonModel {
    @SerializedName("id")
    private String companyId;
    /**
     * Is null when the JSON has no fields object.
     */
    private CompanyFieldsToParseJsonModel fields;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public CompanyFieldsToParseJsonModel getFields() {
        return fields;
    }

    public void setFields(CompanyFieldsToParseJsonModel fields) {
        this.fields = fields;
    }
}
