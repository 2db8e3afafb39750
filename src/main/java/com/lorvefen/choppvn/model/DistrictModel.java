/*
 * Builds a district row, stored through SugarRecord, from parsed ward data. It creates and saves a
 * WardModel for each ward, and each ward points back to this district through idDistrict. The ward
 * list is @Ignore, so only this constructor fills it, and it is null after a database load. The
 * database keeps idDistrict unique across rows.
 */
package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.model.toparsejson.location.ward.Ward;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DistrictModel extends SugarRecord {

    @Unique
    public String idDistrict;
    public String cityId;
    public String name;
    public boolean published;
    public double latitude = 0;
    public double longitude = 0;


    @Ignore
    public List<WardModel> wards;

    public DistrictModel() {
    }

    /**
     * Each ward is saved during construction, before the district itself is saved, and the
     * district's coordinates come straight from the arguments. A null or empty list gives an empty
     * wards list.
     */
    public DistrictModel(String id, String cityId, String name, boolean published, List<Ward> wards,
                         double latitude, double longitude) {
        this.idDistrict = id;
        this.cityId = cityId;
        this.name = name;
        this.published = published;
        this.latitude = latitude;
        this.longitude = longitude;
        this.wards = new ArrayList<>();
        if (wards != null && wards.size() > 0) {
            for (Ward ward : wards) {
                WardModel wardModel = new WardModel(
                        ward.id,
                        idDistrict,
                        ward.fields.name,
                        ward.fields.published,
                        ward.fields.latitude,
                        ward.fields.longitude
                        );
                this.wards.add(wardModel);
                wardModel.save();
            }
        } else {
            this.wards = new ArrayList<>();
        }

    }

    @Override
    public String toString() {
        return "DistrictModel{" +
                "idDistrict='" + idDistrict + '\'' +
                ", cityId='" + cityId + '\'' +
                ", name='" + name + '\'' +
                ", published=" + published +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", wards=" + wards +
                '}';
    }
}
