/*
 * Both lookups ignore their host key and return a new empty list, so callers always get a non-null
 * list with no photos.
 */
package com.lorvefen.choppvn.database;

import com.lorvefen.choppvn.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class Photo2xDao {

	public static List<PhotoModel> getListByHostKey(String hostKey) {
		return new ArrayList<>();
	}
	
	public static List<PhotoModel> getListByCompany(String hostKey) {
		return new ArrayList<>();
	}
}
