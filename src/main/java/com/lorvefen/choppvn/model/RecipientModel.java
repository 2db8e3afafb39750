package com.lorvefen.choppvn.model;

/**
 * Who receives an order. name is the full name sent to the server; the first and last names are
 * kept as they were entered.
 */
public class RecipientModel {
    private String name;
    private String firstName;
    private String lastName;
    private String phone;

    public RecipientModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
