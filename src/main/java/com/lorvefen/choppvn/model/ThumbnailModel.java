/*
 * Carries a single url string across a Parcel: writeToParcel writes it, and CREATOR rebuilds the
 * object through the private Parcel constructor.
 */
package com.lorvefen.choppvn.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One thumbnail image, passed between components inside a ThumbnailCoverModel.
 */
public class ThumbnailModel implements Parcelable {
    private String url;

    public ThumbnailModel() {
    }

    /**
     * Fields must be read in the same order writeToParcel writes them; here that is only url.
     */
    private ThumbnailModel(Parcel in) {
        url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(url);
    }

    public static final Creator<ThumbnailModel> CREATOR = new Creator<ThumbnailModel>() {
        @Override
        public ThumbnailModel createFromParcel(Parcel in) {
            return new ThumbnailModel(in);
        }

        @Override
        public ThumbnailModel[] newArray(int size) {
            return new ThumbnailModel[size];
        }
    };
}
