/*
 * Gson-mapped error body used by CheckPromoteCodeResponse: a numeric code and message, an invite
 * code flag, and requirement details given as a minimum amount and a list of store names.
 */
package com.lorvefen.choppvn.api.model.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Inside this package the simple name Error means this class, not java.lang.Error.
 */
public class Error {

    @SerializedName("code")
    private int code;
    @SerializedName("inviteCode")
    private boolean inviteCode;
    @SerializedName("message")
    private String message;

    @SerializedName("minimumRequired")
    private double minimumRequired;

    /**
     * Stays null when the key is absent, so callers must check before iterating.
     */
    @SerializedName("storesRequired")
    private List<String> storesRequired;

    public int getCode() {
        return code;
    }

    public boolean isInviteCode() {
        return inviteCode;
    }

    public String getMessage() {
        return message;
    }

    public double getMinimumRequired() {
        return minimumRequired;
    }

    public List<String> getStoresRequired() {
        return storesRequired;
    }

}
