package com.lorvefen.choppvn.api.model.retrofit;

/**
 * Request body for a share link. type is "product", "recipe" or "collection"; feature names the
 * share channel. Fields are sent under their own names.
 */
public class RFBranchLinkModelBody {
    private String type;
    private String id;
    private String feature;
    private String title;
    private String description;
    private String imageUrl;
    private String storeName;
    private String referralCode;

    public RFBranchLinkModelBody(String type,
                                 String id,
                                 String feature,
                                 String title,
                                 String description,
                                 String imageUrl,
                                 String storeName,
                                 String referralCode) {
        this.type = type;
        this.id = id;
        this.feature = feature;
        this.title = title;
        this.description = description;
        this.imageUrl = imageUrl;
        this.storeName = storeName;
        this.referralCode = referralCode;
    }
}
