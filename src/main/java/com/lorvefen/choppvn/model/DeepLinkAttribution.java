/*
 * Gson target for deep-link attribution data; it maps the payload and lastClicked keys into fields
 * that are exposed only through getters and toString.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

public class DeepLinkAttribution {

    @SerializedName("payload")
    private Payload payload;
    @SerializedName("lastClicked")
    private String lastClicked;

    public Payload getPayload() {
        return payload;
    }

    public String getLastClicked() {
        return lastClicked;
    }

    @Override
    public String toString() {
        return "DeepLinkAttribution{" +
                "payload=" + payload +
                ", lastClicked=" + lastClicked +
                '}';
    }
}
