/*
 * Carries one status string read from a JSON "status" key.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

public class StatusBlackListModel {
    @SerializedName("status")
    public String status;
}
