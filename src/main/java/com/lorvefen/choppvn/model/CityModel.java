/*
 * Builds a city row, stored through SugarRecord, from parsed district data, and turns each
 * district into a DistrictModel that is saved as soon as it is created. The district list is
 * @Ignore, so loading a city from the database does not refill it; districts link back only
 * through their cityId. Jackson skips unknown JSON properties when it maps this class.
 */
package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.model.toparsejson.location.districts.District;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CityModel extends SugarRecord {

    @Unique
    public String idCity;
    public String name;
    public boolean published;
    public boolean live;

    public double latitude = 0;
    public double longitude = 0;

    @Ignore
    public List<DistrictModel> districtModels;

    public CityModel() {
    }

    /**
     * Building a city writes to the database: every non-null district is saved at once, and
     * through DistrictModel every ward is too, even if the city itself is never saved. Null
     * entries are skipped, and a null or empty list gives an empty districtModels.
     */
    public CityModel(String id, String name, boolean published, List<District> districts, boolean live,
                     double latitude, double longitude) {
        this.idCity = id;
        this.name = name;
        this.published = published;
        this.latitude = latitude;
        this.longitude = longitude;
        this.districtModels = new ArrayList<>();
        if (districts != null && districts.size() > 0) {
            for (District district : districts) {
                if (district != null) {
                    DistrictModel districtModel
                            = new DistrictModel(
                            district.id,
                            idCity,
                            district.fields.name,
                            district.fields.published,
                            district.fields.wards,
                            district.fields.latitude,
                            district.fields.longitude
                    );
                    districtModels.add(districtModel);
                    districtModel.save();
                }
            }
        } else {
            districtModels = new ArrayList<>();
        }
        this.live = live;
    }


    @Override
    public String toString() {
        return "CityModel{" +
                "idCity='" + idCity + '\'' +
                ", name='" + name + '\'' +
                ", published=" + published +
                ", live=" + live +
                ", latitude=" + latitude +
                ", longitude=" + longitude +
                ", districtModels=" + districtModels +
                '}';
    }
}
