package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One attached image: its id, its url and its MIME type (e.g. "image/jpeg", "image/gif").
 */
public class PhotoModel implements Serializable {
    @SerializedName("id")
    private String photoId;
    private String url;
    private String type;

    public PhotoModel() {
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }
}
