/*
 * Reward record shared by two subclasses that differ only in how the owner is typed. The base
 * holds the action rule (type, interval, interval period, frequency), progress (collected,
 * completed, viewed), credit and token amounts, timestamps kept as strings, and an optional
 * RFErrorModel. Each field has a plain getter and setter, and Gson fills it by field name unless
 * an annotation says otherwise.
 */
package com.lorvefen.choppvn.api.model.retrofit;

import com.google.gson.annotations.SerializedName;

public class RFRewardModel {
    private String airtableId;
    private String actionType;
    private boolean viewed;
    /**
     * Credit and token are separate ints; when a key is absent it stays at 0.
     */
    private int credit;
    private int token;
    /**
     * The interval is kept as a string and its period as a separate int, both exactly as received.
     */
    private String actionInterval;
    private boolean completed;
    private int actionFrequency;

    private int actionIntervalPeriod;
    private int collected;
    /**
     * Timestamps stay as raw strings, and parsing them is left to callers.
     */
    private String createdAt;
    private String updatedAt;

    /**
     * The JSON key is id, and getId and setId expose it under that name even though the field is
     * called rewardId.
     */
    @SerializedName("id")
    private String rewardId;

    /**
     * RFErrorModel is used without an import, so it belongs to this same package.
     */
    private RFErrorModel error;

    public String getAirtableId() {
        return airtableId;
    }

    public void setAirtableId(String airtableId) {
        this.airtableId = airtableId;
    }

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    public boolean isViewed() {
        return viewed;
    }

    public void setViewed(boolean viewed) {
        this.viewed = viewed;
    }

    public int getCredit() {
        return credit;
    }

    public void setCredit(int credit) {
        this.credit = credit;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public String getActionInterval() {
        return actionInterval;
    }

    public void setActionInterval(String actionInterval) {
        this.actionInterval = actionInterval;
    }

    public boolean isCompleted() {
        return completed;
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    public int getActionFrequency() {
        return actionFrequency;
    }

    public void setActionFrequency(int actionFrequency) {
        this.actionFrequency = actionFrequency;
    }

    public int getActionIntervalPeriod() {
        return actionIntervalPeriod;
    }

    public void setActionIntervalPeriod(int actionIntervalPeriod) {
        this.actionIntervalPeriod = actionIntervalPeriod;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    public String getId() {
        return rewardId;
    }

    public void setId(String id) {
        this.rewardId = id;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public RFErrorModel getError() {
        return error;
    }

    public void setError(RFErrorModel error) {
        this.error = error;
    }
}
