/*
 * Builds a city, district and ward tree from three tables. getListCityModel loads all cities,
 * queries districts by each city id, and each district query in turn loads its wards by district
 * id, so one call runs one query per city and one per district. clearAllLocation deletes wards,
 * then districts, then cities inside one try, so a failure skips the later deletes. The Context
 * arguments are passed down but not used by the queries.
 */
package com.lorvefen.choppvn.database;

import android.content.Context;

import com.lorvefen.choppvn.model.CityModel;
import com.lorvefen.choppvn.model.DistrictModel;
import com.lorvefen.choppvn.model.WardModel;

import java.util.ArrayList;
import java.util.List;

public class LocationDAO {
	
	private static List<WardModel> getListWardModel(Context context, String districtId) {
		List<WardModel> list = null;
		try {
			list = WardModel.find(WardModel.class, "district_Id = ?", districtId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list == null) {
			list = new ArrayList<WardModel>();
		}
		return list;
	}
	
	private static List<DistrictModel> getListDistrictModel(Context context, String cityId) {
		List<DistrictModel> list = null;
		try {
			list = DistrictModel.find(DistrictModel.class, "city_Id = ?", cityId);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list == null) {
			list = new ArrayList<DistrictModel>();
		} else {
			for (DistrictModel districtModel : list) {
				// A fresh list is assigned before filling, so ward entries from an earlier
				// assignment are not kept.
				districtModel.wards = new ArrayList<WardModel>();
				districtModel.wards.addAll(getListWardModel(context, districtModel.idDistrict));
			}
		}
		return list;
	}
	
	public static List<CityModel> getListCityModel(Context context) {
		List<CityModel> list = null;
		try {
			list = CityModel.listAll(CityModel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (list == null) {
			list = new ArrayList<CityModel>();
		} else {
			for (CityModel cityModel : list) {
				// Each city gets its own new list, which is then filled with districts whose wards
				// are already attached.
				cityModel.districtModels = new ArrayList<DistrictModel>();
				cityModel.districtModels.addAll(getListDistrictModel(context, cityModel.idCity));
			}
		}
		return list;
	}
	
	public static void clearAllLocation(Context context) {
		try {
			WardModel.deleteAll(WardModel.class);
			DistrictModel.deleteAll(DistrictModel.class);
			CityModel.deleteAll(CityModel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	

}
