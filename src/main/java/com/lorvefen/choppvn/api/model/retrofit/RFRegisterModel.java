/*
 * Top-level registration body pairing the user sign-up fields with an attribution object, held as
 * a Gson JsonObject so its keys pass through without a fixed model.
 */
package com.lorvefen.choppvn.api.model.retrofit;

import com.google.gson.JsonObject;

public class RFRegisterModel {
    private RFRegisterEmailModel user;
    private JsonObject attribution;

    public RFRegisterModel(RFRegisterEmailModel user, JsonObject attribution) {
        this.user = user;
        this.attribution = attribution;
    }

    public RFRegisterEmailModel getUser() {
        return user;
    }

    public JsonObject getAttribution() {
        return attribution;
    }

    @Override
    public String toString() {
        return "RFRegisterModel{" +
                "user=" + user +
                ", attribution=" + attribution +
                '}';
    }
}
