/*
 * Reads the JSON "result" array of search keywords into a public list of strings.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class KeySearchModel {
    @SerializedName("result")
    public ArrayList<String> listKey;
}
