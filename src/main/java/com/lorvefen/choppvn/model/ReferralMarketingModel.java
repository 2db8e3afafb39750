/*
 * Holds six deep-link marketing fields, each with a getter and setter and null until set.
 * clickedAt stays as text and is never parsed or checked here.
 */
package com.lorvefen.choppvn.model;

/**
 * Marketing source of a deep link, sent as "referral" with sign-ups and orders.
 */
public class ReferralMarketingModel {
    private String title;
    private String campaign;
    private String channel;
    private String url;
    private String clickedAt;
    private String[] tags;

    public ReferralMarketingModel() {
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCampaign() {
        return campaign;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getClickedAt() {
        return clickedAt;
    }

    public void setClickedAt(String clickedAt) {
        this.clickedAt = clickedAt;
    }

    /**
     * Returns the stored array itself, so changes a caller makes to its elements show up in this
     * object.
     */
    public String[] getTags() {
        return tags;
    }

    /**
     * Keeps the given array without copying it; a null leaves tags null.
     */
    public void setTags(String[] tags) {
        this.tags = tags;
    }
}
