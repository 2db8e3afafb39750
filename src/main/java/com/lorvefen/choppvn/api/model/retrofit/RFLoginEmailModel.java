package com.lorvefen.choppvn.api.model.retrofit;

/**
 * Request body for email sign-in. locale is the display language of the replies.
 */
public class RFLoginEmailModel {
    private String email;
    private String password;
    private String locale;

    public RFLoginEmailModel(String email, String password, String locale) {
        this.email = email;
        this.password = password;
        this.locale = locale;
    }
}
