/*
 * Carries the checkout form's address, recipient, note, promo code and payment choice, including
 * list selection indexes and coordinates, for JSON mapping with Gson.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.annotations.SerializedName;

public class CheckoutSavedObject {
    public int cityIndex;
    public int districtIndex;
    public int wardIndex;

    public double addressLatitude;
    public double addressLongitude;

    public String streetName;
    public String streetNumber;

    public String cityName;
    public String districtName;
    public String wardName;

    public String recipientFirstName;
    public String recipientLastName;
    /**
     * Read from and written to the JSON key recipientNewPhone.
     */
    @SerializedName("recipientNewPhone")
    public String recipientPhone;

    public String specialNote;
    public String promoCode;

    public String paymentType;
}
