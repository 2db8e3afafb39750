/*
 * Reduces a RecipientModel to a single display name and a phone number.
 */
package com.lorvefen.choppvn.model.modeltojson;

import com.lorvefen.choppvn.model.RecipientModel;

public class RecipientJsonModel {
    public String name;
    public String phone;


    public RecipientJsonModel(RecipientModel recipientModel) {
        // The first and last names are joined with one space, and a null part becomes the text
        // null, so first "X" with last null gives "X null".
        this.name = recipientModel.getFirstName()+ " " + recipientModel.getLastName();
        this.phone = recipientModel.getPhone();
    }
}
