/*
 * Maps one JSON object onto typed fields through Gson's SerializedName keys, many of which begin
 * with $, ~ or + and so cannot be Java names. Nothing in the class assigns a field, so the values
 * are whatever Gson writes when it deserializes. A key missing from the JSON leaves a String or
 * List null, an int 0 and a boolean false. Callers read the values through the getters, and
 * toString gives a one-line dump of every field.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @SerializedName("transaction_id")
    private String transactionId;
    @SerializedName("$android_passive_deepview")
    private String androidPassiveDeepview;
    @SerializedName("$marketing_title")
    private String marketingTitle;
    /**
     * Read as an int, so the JSON value must be a whole number within int range or Gson fails the
     * whole parse.
     */
    @SerializedName("~creation_source")
    private int creationSource;
    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("+referrer")
    private String referrer;
    /**
     * Same int limits as creationSource: a value above 2147483647, such as an epoch time counted
     * in milliseconds, cannot be read.
     */
    @SerializedName("+click_timestamp")
    private int clickTimestamp;
    @SerializedName("~feature")
    private String feature;
    @SerializedName("+match_guaranteed")
    private boolean matchGuaranteed;
    /**
     * Stays null, not empty, when the JSON has no ~tags key, so callers must check before
     * iterating.
     */
    @SerializedName("~tags")
    private List<String> tags;
    @SerializedName("$desktop_url")
    private String desktopUrl;
    @SerializedName("~marketing")
    private boolean marketing;
    @SerializedName("+clicked_branch_link")
    private boolean clickedBranchLink;
    @SerializedName("~id")
    private String id;
    @SerializedName("$one_time_use")
    private boolean oneTimeUse;
    @SerializedName("~campaign")
    private String campaign;
    @SerializedName("+is_first_session")
    private boolean isFirstSession;
    @SerializedName("~referring_link")
    private String referringLink;
    @SerializedName("~channel")
    private String channel;

    public String getTransactionId() {
        return transactionId;
    }

    public String getAndroidPassiveDeepview() {
        return androidPassiveDeepview;
    }

    public String getMarketingTitle() {
        return marketingTitle;
    }

    public int getCreationSource() {
        return creationSource;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getReferrer() {
        return referrer;
    }

    public int getClickTimestamp() {
        return clickTimestamp;
    }

    public String getFeature() {
        return feature;
    }

    public boolean isMatchGuaranteed() {
        return matchGuaranteed;
    }

    public List<String> getTags() {
        return tags;
    }

    public String getDesktopUrl() {
        return desktopUrl;
    }

    public boolean isMarketing() {
        return marketing;
    }

    public boolean isClickedBranchLink() {
        return clickedBranchLink;
    }

    public String getId() {
        return id;
    }

    public boolean isOneTimeUse() {
        return oneTimeUse;
    }

    public String getCampaign() {
        return campaign;
    }

    /**
     * Returns the +is_first_session flag, which is also false when the key was absent.
     */
    public boolean isIsFirstSession() {
        return isFirstSession;
    }

    public String getReferringLink() {
        return referringLink;
    }

    public String getChannel() {
        return channel;
    }

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and print as 'null' when unset; tags prints through
        // the List's own toString.
        return "Payload{" +
                "transactionId='" + transactionId + '\'' +
                ", androidPassiveDeepview='" + androidPassiveDeepview + '\'' +
                ", marketingTitle='" + marketingTitle + '\'' +
                ", creationSource=" + creationSource +
                ", deeplink='" + deeplink + '\'' +
                ", referrer='" + referrer + '\'' +
                ", clickTimestamp=" + clickTimestamp +
                ", feature='" + feature + '\'' +
                ", matchGuaranteed=" + matchGuaranteed +
                ", tags=" + tags +
                ", desktopUrl='" + desktopUrl + '\'' +
                ", marketing=" + marketing +
                ", clickedBranchLink=" + clickedBranchLink +
                ", id='" + id + '\'' +
                ", oneTimeUse=" + oneTimeUse +
                ", campaign='" + campaign + '\'' +
                ", isFirstSession=" + isFirstSession +
                ", referringLink='" + referringLink + '\'' +
                ", channel='" + channel + '\'' +
                '}';
    }
}
