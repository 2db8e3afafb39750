/*
 * Holds one category icon's alias and its photo strings at base, 1.5x, 2x and 3x scale; Gson reads
 * the scaled ones from keys such as photo@2x.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.google.gson.annotations.SerializedName;

public class CategoryIconAsset {
    @SerializedName("photo")
    public String photo;
    public String alias;
    @SerializedName("photo@1.5x")
    public String photo1_5x;

    @SerializedName("photo@2x")
    public String photo2x;

    @SerializedName("photo@3x")
    public String photo3x;
}
