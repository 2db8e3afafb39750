/*
 * Gathers one order's payment type, user, billing, destination, recipient, cart lines and notes;
 * callers assign every field themselves.
 */
package com.lorvefen.choppvn.model.modeltojson;

import java.util.ArrayList;

public class OrderJsonModel {

    public String paymentType;
    public String userId;
    public String userLocation;
    public BillingJsonModel billing;
    public DestinationJsonModel destination;
    public RecipientJsonModel recipient;
    /**
     * Stays null until a caller assigns a list; it is not created empty.
     */
    public ArrayList<CardJsonModel> cart;
    public String notes;
    public String orderPromoteCode;

}
