/*
 * Top-level holder for the city list, which is null when the key is absent.
 */
package com.lorvefen.choppvn.model.toparsejson.location;

import com.lorvefen.choppvn.model.toparsejson.location.cities.City;

import java.util.List;

public class LocationModel {
    public List<City> cities;
}
