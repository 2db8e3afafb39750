// Stand-in for Freshchat's FreshchatUser (no support chat service here): the chat user's name, e-mail and phone.
package com.freshchat.consumer.sdk;

/**
 * Holds the chat user's fields behind chained setters and has no getters, unlike Freshchat's
 * class; copy lets Freshchat keep its own instance.
 */
public class FreshchatUser {
    private String firstName;
    private String lastName;
    private String email;
    private String phoneCountryCode;
    private String phone;

    public FreshchatUser setFirstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public FreshchatUser setLastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public FreshchatUser setEmail(String email) {
        this.email = email;
        return this;
    }

    public FreshchatUser setPhone(String countryCode, String phone) {
        this.phoneCountryCode = countryCode;
        this.phone = phone;
        return this;
    }

    FreshchatUser copy() {
        return new FreshchatUser().setFirstName(firstName).setLastName(lastName).setEmail(email)
                .setPhone(phoneCountryCode, phone);
    }

    @Override
    public String toString() {
        return "FreshchatUser{" + firstName + " " + lastName + ", " + email + ", " + phoneCountryCode + " " + phone + "}";
    }
}
