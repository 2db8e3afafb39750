/*
 * Wraps a JSON response whose "data" array is read into a list of InAppResult.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class InAppResponse {

    @SerializedName("data")
    private List<InAppResult> list;

    public List<InAppResult> getList() {
        return list;
    }

}
