/*
 * City details: name, two flags, nested districts and coordinates. Latitude and longitude default
 * to 0.0 when absent, but districts stays null.
 */
package com.lorvefen.choppvn.model.toparsejson.location.cities;

import com.lorvefen.choppvn.model.toparsejson.location.districts.District;

import java.util.List;

public class CitiesFieldsJsonToModel {
    public String name;
    public boolean published;
    public boolean live;
    public List<District> districts;
    public double latitude = 0.0;
    public double longitude = 0.0;

}
