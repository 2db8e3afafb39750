/*
 * Gson-mapped attribution holding the lastClicked value and a Payload; there are only getters, so
 * in this code the fields are filled by Gson.
 */
package com.lorvefen.choppvn.api.model.request;

import com.google.gson.annotations.SerializedName;

public class Attribution {
    @SerializedName("lastClicked")
    private String lastClicked;
    @SerializedName("payload")
    private Payload payload;

    public Payload getPayload() {
        return payload;
    }

    public String getLastClicked() {
        return lastClicked;
    }
}
