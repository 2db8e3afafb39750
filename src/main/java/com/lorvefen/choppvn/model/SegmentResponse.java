/*
 * Gson target whose records array becomes the segment list, which stays null when the key is
 * absent.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SegmentResponse {

    /**
     * Segments list.
     */
    @SerializedName("records")
    private ArrayList<SegmentResult> segmentsList;

    public ArrayList<SegmentResult> getSegmentsList() {
        return segmentsList;
    }
}
