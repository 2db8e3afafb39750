/*
 * Gson-mapped reply to a promo code check: credit counts and a message on success, with failure
 * details carried by error as an Error object.
 */
package com.lorvefen.choppvn.api.model.response;

import com.google.gson.annotations.SerializedName;

public class CheckPromoteCodeResponse {

    @SerializedName("credits")
    private int credits;
    @SerializedName("message")
    private String message;
    @SerializedName("error")
    private Error error;
    /**
     * Kept apart from credits; when either key is absent Gson leaves that int at 0.
     */
    @SerializedName("codeCredits")
    private int codeCredits;

    public int getCredits() {
        return credits;
    }

    public String getMessage() {
        return message;
    }

    public Error getError() {
        return error;
    }

    public int getCodeCredits() {
        return codeCredits;
    }
}
