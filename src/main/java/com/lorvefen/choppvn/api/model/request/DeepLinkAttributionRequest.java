/*
 * Top-level Gson wrapper whose single field maps the JSON key attribution to an Attribution.
 */
package com.lorvefen.choppvn.api.model.request;

import com.google.gson.annotations.SerializedName;

public class DeepLinkAttributionRequest {
    @SerializedName("attribution")
    private Attribution attribution;

    public Attribution getAttribution() {
        return attribution;
    }
}
