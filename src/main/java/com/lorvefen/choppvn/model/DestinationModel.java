/*
 * Plain holder of eight address strings, each with a getter and setter; fields start as null and
 * nothing here checks or derives them. The full address and its parts (number, street, ward,
 * district, city) are set one by one, and the class does not keep them in agreement.
 */
package com.lorvefen.choppvn.model;

/**
 * Delivery address of an order. coordinates is the text "longitude,latitude".
 */
public class DestinationModel {
    private String name;
    private String address;
    private String addressNumber;
    private String addressStreet;
    private String ward;
    private String district;
    private String city;
    /**
     * Kept as one text; nothing here splits it, parses the two numbers or checks their order.
     */
    private String coordinates;

    public DestinationModel() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressNumber() {
        return addressNumber;
    }

    public void setAddressNumber(String addressNumber) {
        this.addressNumber = addressNumber;
    }

    public String getAddressStreet() {
        return addressStreet;
    }

    public void setAddressStreet(String addressStreet) {
        this.addressStreet = addressStreet;
    }

    public String getWard() {
        return ward;
    }

    public void setWard(String ward) {
        this.ward = ward;
    }

    public String getDistrict() {
        return district;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCoordinates() {
        return coordinates;
    }

    public void setCoordinates(String coordinates) {
        this.coordinates = coordinates;
    }
}
