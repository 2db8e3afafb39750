/*
 * Gson model of a deep-link payload in which each private field binds to a JSON key through
 * @SerializedName. The keys keep their $, + or ~ prefixes exactly as they arrive. There are
 * getters only, so values come from deserialization, not from callers. Gson ignores declaration
 * order, so the fields declared after the getters map the same way as those before.
 */
package com.lorvefen.choppvn.api.model.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Payload {

    @SerializedName("$android_passive_deepview")
    private String androidPassiveDeepview;
    @SerializedName("$og_title")
    private String ogTitle;
    @SerializedName("$marketing_title")
    private String marketingTitle;
    @SerializedName("deeplink")
    private String deeplink;
    @SerializedName("$og_description")
    private String ogDescription;
    @SerializedName("+referrer")
    private String referrer;
    @SerializedName("$og_image_url")
    private String ogImageUrl;
    @SerializedName("~feature")
    private String feature;

    /**
     * A primitive boolean, so a missing key reads as false, not null.
     */
    @SerializedName("+is_first_session")
    private boolean isFirstSession;

    @SerializedName("~campaign")
    private String campaign;
    @SerializedName("+match_guaranteed")
    private boolean matchGuaranteed;
    @SerializedName("~tags")
    private List<String> tags;
    @SerializedName("$desktop_url")
    private String desktopUrl;

    public String getAndroidPassiveDeepview() {
        return androidPassiveDeepview;
    }

    public String getOgTitle() {
        return ogTitle;
    }

    public String getMarketingTitle() {
        return marketingTitle;
    }

    /**
     * Returns a field declared further down; Java lets methods use fields that are declared later
     * in the class.
     */
    public int getCreationSource() {
        return creationSource;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public String getOgDescription() {
        return ogDescription;
    }

    public String getReferrer() {
        return referrer;
    }

    /**
     * Declared as int, so Gson rejects a JSON value with a fraction or one outside the int range
     * instead of storing it.
     */
    public int getClickTimestamp() {
        return clickTimestamp;
    }

    public String getOgImageUrl() {
        return ogImageUrl;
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
     * Named isIsFirstSession because the field itself already begins with is.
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

    /**
     * These fields map the same way as the ones above; only their position in the class differs.
     */
    @SerializedName("~creation_source")
    private int creationSource;
    @SerializedName("+click_timestamp")
    private int clickTimestamp;
    @SerializedName("~marketing")
    private boolean marketing;
    @SerializedName("+clicked_branch_link")
    private boolean clickedBranchLink;
    @SerializedName("~id")
    private String id;
    @SerializedName("$one_time_use")
    private boolean oneTimeUse;
    @SerializedName("~referring_link")
    private String referringLink;
    @SerializedName("~channel")
    private String channel;


}
