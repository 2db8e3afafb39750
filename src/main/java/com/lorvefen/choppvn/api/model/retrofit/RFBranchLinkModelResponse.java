package com.lorvefen.choppvn.api.model.retrofit;

/**
 * The share link made for an RFBranchLinkModelBody.
 */
public class RFBranchLinkModelResponse {
    private String url;

    public String getUrl() {
        return url;
    }
}
