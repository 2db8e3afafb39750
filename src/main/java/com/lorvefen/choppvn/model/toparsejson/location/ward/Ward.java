package com.lorvefen.choppvn.model.toparsejson.location.ward;

/**
 * Pairs a ward id with its fields object, both null unless set.
 */
public class Ward {
    public String id;
    public WardsFieldsJsonToModel fields;
}
