/*
 * Gson-mapped deep link attribution reply. Campaign, term, source, medium and last-clicked values
 * are kept as raw strings, and the nested meta object is parsed into a DeepLinkAttributionMeta.
 * There are no setters, so only Gson fills the fields.
 */
package com.lorvefen.choppvn.api.model.response;

import com.google.gson.annotations.SerializedName;

public class DeepLinkAttributionResponse {

    /**
     * The annotation, not the field name, ties this field to the JSON key meta, so the field can
     * be renamed but the key string cannot.
     */
    @SerializedName("meta")
    private DeepLinkAttributionMeta mDeepLinkAttributionMeta;
    @SerializedName("campaign")
    private String campaign;
    @SerializedName("lastClicked")
    private String lastClicked;
    @SerializedName("term")
    private String term;
    @SerializedName("source")
    private String source;
    @SerializedName("medium")
    private String medium;

    public DeepLinkAttributionMeta getDeepLinkAttributionMeta() {
        return mDeepLinkAttributionMeta;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getLastClicked() {
        return lastClicked;
    }

    public String getTerm() {
        return term;
    }

    public String getSource() {
        return source;
    }

    public String getMedium() {
        return medium;
    }
}
