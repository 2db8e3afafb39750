/*
 * Describes one tutorial image by a URL and an image resource id.
 */
package com.lorvefen.choppvn.model;

public class TutorialImage {

    /**
     * Shared constant that callers can pass as imageRes; this class stores it like any other
     * value.
     */
    public static final int NO_RES = -513;
    private String mImageUrl;
    private int mImageRes;

    public TutorialImage(String imageUrl, int imageRes) {
        this.mImageUrl = imageUrl;
        this.mImageRes = imageRes;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public int getImageRes() {
        return mImageRes;
    }
}
