/*
 * Holds one in-app message as Gson maps it from JSON: name, heading, published flag, start and end
 * date strings, two photo lists, description, call-to-action, payload and interval. Each field is
 * tied to its JSON key by @SerializedName, and @Expose keeps it in scope when a Gson built to
 * require that annotation is used. The class is Serializable, so a message can be put in an
 * Android Bundle or Intent as a whole.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class InAppModel implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("heading")
    @Expose
    private String heading;
    /**
     * Boxed Boolean, so a message whose JSON has no "published" key reads as null rather than
     * false.
     */
    @SerializedName("published")
    @Expose
    private Boolean published;
    /**
     * Dates stay as the raw JSON strings; nothing here parses them.
     */
    @SerializedName("startDate")
    @Expose
    private String startDate;
    @SerializedName("endDate")
    @Expose
    private String endDate;
    @SerializedName("photo@2x")
    @Expose
    private List<PhotoModel> photo2x = null;
    @SerializedName("photo@3x")
    @Expose
    private List<PhotoModel> photo3x = null;
    @SerializedName("description")
    @Expose
    private String description;
    /**
     * Mapped from the "CTA" key.
     */
    @SerializedName("CTA")
    @Expose
    private String cTA;
    @SerializedName("payload")
    @Expose
    private String payload;
    /**
     * -1 stays when the JSON has no "interval" key, because Gson builds the object with the
     * default constructor, which runs this initializer; there is no setter, so only JSON sets it.
     */
    @SerializedName("interval")
    @Expose
    private int interval = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeading() {
        return heading;
    }

    public void setHeading(String heading) {
        this.heading = heading;
    }

    public Boolean getPublished() {
        return published;
    }

    public void setPublished(Boolean published) {
        this.published = published;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public List<PhotoModel> getPhoto2x() {
        return photo2x;
    }

    public void setPhoto2x(List<PhotoModel> photo2x) {
        this.photo2x = photo2x;
    }

    public List<PhotoModel> getPhoto3x() {
        return photo3x;
    }

    public void setPhoto3x(List<PhotoModel> photo3x) {
        this.photo3x = photo3x;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getCTA() {
        return cTA;
    }

    public void setCTA(String cTA) {
        this.cTA = cTA;
    }

    public String getPayload() {
        return payload;
    }

    public void setPayload(String payload) {
        this.payload = payload;
    }

    public int getInterval() {
        return interval;
    }

    @Override
    public String toString() {
        return "InAppModel{" +
                "name='" + name + '\'' +
                ", heading='" + heading + '\'' +
                ", published=" + published +
                ", startDate='" + startDate + '\'' +
                ", endDate='" + endDate + '\'' +
                ", photo2x=" + photo2x +
                ", photo3x=" + photo3x +
                ", description='" + description + '\'' +
                ", cTA='" + cTA + '\'' +
                ", payload='" + payload + '\'' +
                ", interval=" + interval +
                '}';
    }
}
