package com.lorvefen.choppvn.model.toparsejson.location.districts;

/**
 * Pairs a district id with its fields object, both null unless set.
 */
public class District {
    public String id;
    public DistrictsFieldsJsonToModel fields;
}
