/*
 * Reward variant whose owner arrives as a full UserProfileModel object rather than a string.
 */
package com.lorvefen.choppvn.api.model.retrofit;

import com.lorvefen.choppvn.model.UserProfileModel;

public class RFRewardModelPopulated extends RFRewardModel {
    UserProfileModel owner;

    public UserProfileModel getOwner() {
        return owner;
    }

    public void setOwner(UserProfileModel owner) {
        this.owner = owner;
    }
}
