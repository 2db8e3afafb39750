package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

/**
 * One segment record of the segments list: its id and the segment itself in fields.
 */
public class SegmentResult {
    @SerializedName("id")
    private String id;
    @SerializedName("fields")
    private SegmentModel fields;

    public String getId() {
        return id;
    }

    public SegmentModel getFields() {
        return fields;
    }
}
