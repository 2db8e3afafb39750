/*
 * Keeps settings as a single row read back by PK "1". getSettingModel returns that row or null.
 * setSettingModel saves the model and stores the id returned by save back on it. deleteAll
 * swallows failures without logging them.
 */
package com.lorvefen.choppvn.database;

import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.utility.MyLog;

import java.util.List;

public class SettingDao {
	
	public static void deleteAll() {
		try {
			SettingModel.deleteAll(SettingModel.class);
		} catch (Exception e) {
		}
	}
	
	public static SettingModel getSettingModel() {
		long start = System.currentTimeMillis();
		try {
			List<SettingModel> list = SettingModel.find(SettingModel.class, "PK=?", "1");
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("SettingModel getSettingModel error: " + e);
		}
		return null;
	}
	
	public static void setSettingModel(SettingModel model) {
		try {
			model.setId(model.save());
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("SettingDao setSettingModel error: " + e);
		}
	}
	
}
