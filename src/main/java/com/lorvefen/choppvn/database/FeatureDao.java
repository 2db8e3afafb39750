/*
 * Deletes, lists and batch-saves feature rows through the feature model's static methods. getAll
 * returns an empty list when the result is null or anything throws.
 */
package com.lorvefen.choppvn.database;

import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.utility.MyLog;

import java.util.ArrayList;
import java.util.List;

public class FeatureDao {
	
	public static void deleteAll() {
		try {
			FeatureDbModel.deleteAll(FeatureDbModel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static ArrayList<FeatureDbModel> getAll() {
		ArrayList<FeatureDbModel> list = new ArrayList<>();
		try {
			// The cast requires listAll to return an ArrayList; any other List type throws, and
			// the empty list created above is returned.
			list = (ArrayList<FeatureDbModel>) FeatureDbModel.listAll(FeatureDbModel.class);
			if (list == null) {
				list = new ArrayList<FeatureDbModel>();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("LastOrderModel getLastOrderModel error: " + e);
		}
		return list;
	}
	
	public static void saveList(List<FeatureDbModel> list) {
		try {
			FeatureDbModel.saveInTx(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
}
