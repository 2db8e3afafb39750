package com.lorvefen.choppvn.model;

/**
 * A reward action done while it could not be sent, kept until PendingRewardList pushes it.
 * createdAt is the local time of the action, e.g. "2024-01-01 14:05:09 +0700".
 */
public class PendingRewardModel {
    private String actionType;
    private String createdAt;

    public PendingRewardModel(String actionType, String createdAt) {
        this.actionType = actionType;
        this.createdAt = createdAt;
    }

    public String getActionType() {
        return actionType;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
