/*
 * Reward variant whose owner is kept as a plain string reference.
 */
package com.lorvefen.choppvn.api.model.retrofit;

public class RFRewardModelUnpopulated extends RFRewardModel {
    String owner;

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }
}
