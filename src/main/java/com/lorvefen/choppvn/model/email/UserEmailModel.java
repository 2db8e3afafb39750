/*
 * Serializable holder of a user's account data as public fields: names, email and phone, a
 * verified flag, credits and points, order count, referral code, device and platform details, and
 * timestamps kept as strings.
 */
package com.lorvefen.choppvn.model.email;

import java.io.Serializable;

public class UserEmailModel implements Serializable {
    public double credits;
    public String firstName;
    public String lastName;
    public String email;
    public boolean verified;
    public String platform;
    public String version;
    public String status;
    public String createdAt;
    public String updatedAt;
    public String locale;
    public String id;
    public int ordersCount;
    public String hash;
    public String deviceToken;
    public String referralCode;
    public String fullName;
    public int points;
    public String phone;
}
