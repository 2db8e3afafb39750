/*
 * Wraps the "timeline" array of a JSON object as a list of Timeline entries; it can also be built
 * directly from such a list.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InAppTimeLine {

    @SerializedName("timeline")
    private List<Timeline> mTimeline;

    public InAppTimeLine(List<Timeline> mTimeline) {
        this.mTimeline = mTimeline;
    }

    public List<Timeline> getTimeline() {
        return mTimeline;
    }
}
