package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.model.email.ErrorLoginJson;
import com.lorvefen.choppvn.model.email.UserEmailModel;

/**
 * The user returned by email sign-in and sign-up, or the error that refused them (error is null
 * on success). Passed to the PIN screen as a Serializable extra. The JSON "id" is the Lorvefen id.
 */
public class UserProfileEmailModel extends UserEmailModel {
    public ErrorLoginJson error;
    public String language;
    public String facebookId;
    public String avatar;
    public String stripeCustomerId;
    public int commonTokenCount;
    public boolean isVIP;

    public UserProfileEmailModel() {
    }

    public String getLorvefenId() {
        return id;
    }

    public void setLorvefenId(String lorvefenId) {
        id = lorvefenId;
    }
}
