package com.lorvefen.choppvn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One in-app message record: its id and the message itself in fields.
 */
public class InAppResult implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("fields")
    @Expose
    private InAppModel fields;

    public String getId() {
        return id;
    }

    public InAppModel getFields() {
        return fields;
    }
}
