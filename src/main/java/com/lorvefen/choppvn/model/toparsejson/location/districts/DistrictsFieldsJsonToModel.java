/*
 * District details: name, a published flag and nested wards. Coordinates default to 0.0, while
 * wards stays null when absent.
 */
package com.lorvefen.choppvn.model.toparsejson.location.districts;

import com.lorvefen.choppvn.model.toparsejson.location.ward.Ward;

import java.util.List;

public class DistrictsFieldsJsonToModel {
    public boolean published;
    public String name;
    public List<Ward> wards;
    public double latitude = 0.0;
    public double longitude = 0.0;

}
