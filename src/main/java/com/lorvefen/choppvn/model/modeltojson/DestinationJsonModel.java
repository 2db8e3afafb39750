/*
 * Copies the eight address parts of a DestinationModel into public strings when constructed, and
 * OrderJsonModel holds one as its destination.
 */
package com.lorvefen.choppvn.model.modeltojson;

import com.lorvefen.choppvn.model.DestinationModel;

public class DestinationJsonModel {

    public String address;
    public String city;
    public String district;
    public String ward;
    public String addressStreet;
    public String coordinates;
    public String name;
    public String addressNumber;


    /**
     * Coordinates are carried as a single string, exactly as the source getter returns them; a
     * null destinationModel throws a NullPointerException on the first getter.
     */
    public DestinationJsonModel(DestinationModel destinationModel) {
        this.address = destinationModel.getAddress();
        this.city = destinationModel.getCity();
        this.district = destinationModel.getDistrict();
        this.ward = destinationModel.getWard();
        this.addressStreet = destinationModel.getAddressStreet();
        this.coordinates = destinationModel.getCoordinates();
        this.name = destinationModel.getName();
        this.addressNumber = destinationModel.getAddressNumber();
    }
}
