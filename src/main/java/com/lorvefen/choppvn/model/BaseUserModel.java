/*
 * Holds a user's profile, contact and account values as public mutable fields; a fresh instance
 * reads empty strings rather than null and zero credits.
 */
package com.lorvefen.choppvn.model;

public class BaseUserModel {
    public String phone = "";
    public String facebookId = "";
    public String fullName = "";
    public String firstName = "";
    public String lastName = "";
    public String email = "";
    public String language = "";
    public String referralCode = "";
    public double credits = 0;

    public String id = "";
    public String stripeCustomerId = "";
    public boolean verified;

    public boolean isVIP;
}
