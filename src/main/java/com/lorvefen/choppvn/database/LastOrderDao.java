/*
 * Deletes or reads the single last-order row, the one whose PK column equals "1".
 * getLastOrderModel logs the lookup time only when a row is found and returns null otherwise.
 */
package com.lorvefen.choppvn.database;

import com.lorvefen.choppvn.model.LastOrderModel;
import com.lorvefen.choppvn.utility.MyLog;

import java.util.List;

public class LastOrderDao {
	
	public static void deleteAll() {
		try {
			LastOrderModel.deleteAll(LastOrderModel.class);
		} catch (Exception e) {
		}
	}
	
	public static LastOrderModel getLastOrderModel() {
		long start = System.currentTimeMillis();
		try {
			List<LastOrderModel> list = LastOrderModel.find(LastOrderModel.class, "PK=?", "1");
			if (list != null && list.size() > 0) {
				MyLog.i("LastOrderModel getLastOrderModel time: " + (System.currentTimeMillis() - start));
				return list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("LastOrderModel getLastOrderModel error: " + e);
		}
		return null;
	}
	
}
