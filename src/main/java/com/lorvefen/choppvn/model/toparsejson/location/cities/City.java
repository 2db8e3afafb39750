package com.lorvefen.choppvn.model.toparsejson.location.cities;

/**
 * Pairs a city id with its fields object, both null unless set.
 */
public class City {
    public String id;
    public CitiesFieldsJsonToModel fields;
}
