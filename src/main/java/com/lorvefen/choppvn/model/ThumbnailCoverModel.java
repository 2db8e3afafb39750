/*
 * Pairs a small and a large thumbnail and passes them between Android components as a Parcelable.
 */
package com.lorvefen.choppvn.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ThumbnailCoverModel implements Parcelable {

    private ThumbnailModel small;
    private ThumbnailModel large;

    public ThumbnailCoverModel() {
    }

    public ThumbnailCoverModel(ThumbnailModel small, ThumbnailModel large) {
        this.small = small;
        this.large = large;
    }

    public ThumbnailModel getSmall() {
        return small;
    }

    public void setSmall(ThumbnailModel small) {
        this.small = small;
    }

    public ThumbnailModel getLarge() {
        return large;
    }

    public void setLarge(ThumbnailModel large) {
        this.large = large;
    }

    /**
     * Reads small before large; this order must match writeToParcel, or the two thumbnails would
     * be swapped or misread.
     */
    private ThumbnailCoverModel(Parcel in) {
        // The ThumbnailModel class loader is passed so the nested Parcelable class can be resolved
        // while reading.
        small = in.readParcelable(ThumbnailModel.class.getClassLoader());
        large = in.readParcelable(ThumbnailModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // writeParcelable records the class name along with the data and also accepts null, so
        // either thumbnail may be null and comes back null.
        out.writeParcelable(small, flags);
        out.writeParcelable(large, flags);
    }

    public static final Creator<ThumbnailCoverModel> CREATOR = new Creator<ThumbnailCoverModel>() {
        @Override
        public ThumbnailCoverModel createFromParcel(Parcel in) {
            return new ThumbnailCoverModel(in);
        }

        @Override
        public ThumbnailCoverModel[] newArray(int size) {
            return new ThumbnailCoverModel[size];
        }
    };
}
