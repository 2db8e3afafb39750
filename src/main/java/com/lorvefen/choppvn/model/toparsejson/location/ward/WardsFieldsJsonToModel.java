package com.lorvefen.choppvn.model.toparsejson.location.ward;

/**
 * Ward details: name and a published flag, with coordinates that default to 0.0.
 */
public class WardsFieldsJsonToModel {
    public boolean published;
    public String name;
    public double latitude = 0.0;
    public double longitude = 0.0;

}
