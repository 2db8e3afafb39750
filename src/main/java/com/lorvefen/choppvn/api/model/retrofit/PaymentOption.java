/*
 * Payment option with the JSON keys type, allow, description and name. An option can be built
 * directly through the constructor or filled by Gson, and each field has a setter, so a caller can
 * change an existing option, for example turning allow off.
 */
package com.lorvefen.choppvn.api.model.retrofit;

import com.google.gson.annotations.SerializedName;

public class PaymentOption {
    @SerializedName("type")
    private String mType;
    @SerializedName("allow")
    private boolean mAllow;
    @SerializedName("description")
    private String mDescription;
    @SerializedName("name")
    private String mName;

    /**
     * Arguments go to the fields in the order type, allow, description, name.
     */
    public PaymentOption(String type, boolean allow, String description, String name) {
        this.mType = type;
        this.mAllow = allow;
        this.mDescription = description;
        this.mName = name;
    }

    public void setAllow(boolean allow) {
        mAllow = allow;
    }

    public void setType(String type) {
        mType = type;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setName(String name) {
        mName = name;
    }


    public String getType() {
        return mType;
    }

    public boolean isAllow() {
        return mAllow;
    }

    public String getDescription() {
        return mDescription;
    }

    public String getName() {
        return mName;
    }

    /**
     * Prints the Java field names with their m prefix rather than the JSON keys, so log output
     * does not match the serialized form.
     */
    @Override
    public String toString() {
        return "PaymentOption{" +
                "mType='" + mType + '\'' +
                ", mAllow=" + mAllow +
                ", mDescription='" + mDescription + '\'' +
                ", mName='" + mName + '\'' +
                '}';
    }
}
