/*
 * insertPhoto takes a photo and does nothing with it, and getListByHostKey returns a new empty
 * list for any key.
 */
package com.lorvefen.choppvn.database;

import com.lorvefen.choppvn.model.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class Photo3xDao {

	public static void insertPhoto(PhotoModel photo) {
	}

	public static List<PhotoModel> getListByHostKey(String hostKey) {
		return new ArrayList<>();
	}
}
