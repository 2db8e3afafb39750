/*
 * Holds an id and a timestamp, mapped from the JSON keys "id" and "timestamp".
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

public class Timeline {

    @SerializedName("id")
    private String mId;

    /**
     * Boxed Long, so the timestamp can be null rather than zero.
     */
    @SerializedName("timestamp")
    private Long mTimestamp;

    public Timeline(String mId, Long mTimestamp) {
        this.mId = mId;
        this.mTimestamp = mTimestamp;
    }

    public String getId() {
        return mId;
    }

    public Long getTimestamp() {
        return mTimestamp;
    }

}
