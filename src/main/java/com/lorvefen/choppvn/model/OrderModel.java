package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;

/**
 * An order whose notes are a single string, as the app sends it and as the server returns it when
 * notes is a JSON string (a JSON array selects OrderLastModel instead).
 */
public class OrderModel extends OrderBaseModel {
    private String notes;

    public OrderModel() {
    }

    @Override
    public String getNotes() {
        return notes;
    }

    @Override
    public void setNotes(String notes) {
        this.notes = notes;
    }
}
