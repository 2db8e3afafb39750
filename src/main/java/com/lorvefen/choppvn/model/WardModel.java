/*
 * Stores a ward as a Sugar ORM row with its own id, the id of its district, a name, a published
 * flag and coordinates.
 */
package com.lorvefen.choppvn.model;

import com.orm.SugarRecord;

public class WardModel extends SugarRecord {

    public String idWard;
    public String districtId;
    public String name;
    public boolean published;
    /**
     * The 0.0f float literal is widened to double, so both coordinates default to 0.0 when no
     * values are given.
     */
    public double latitude = 0.0f;
    public double longitude = 0.0f;

    /**
     * Sugar ORM builds records through a no-argument constructor when it loads rows.
     */
    public WardModel() {
    }

    public WardModel(String idWard, String districtId, String name, boolean published, double latitude, double longitude) {
        this.idWard = idWard;
        this.districtId = districtId;
        this.name = name;
        this.published = published;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public String toString() {
        return "WardModel{" +
                "idWard='" + idWard + '\'' +
                ", districtId='" + districtId + '\'' +
                ", name='" + name + '\'' +
                ", published=" + published +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                '}';
    }
}
