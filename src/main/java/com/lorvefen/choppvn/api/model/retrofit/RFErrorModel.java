package com.lorvefen.choppvn.api.model.retrofit;

/**
 * Error object of a refused request: a code (e.g. 112 email not found, 200/201 reward already
 * achieved) and a message for the user.
 */
public class RFErrorModel {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
