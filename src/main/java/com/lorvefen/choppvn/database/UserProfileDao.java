/*
 * Reads the user profile row whose my_id is "1"; isUserLoggedIn is true only when that row exists
 * and reports logged in. logOut clears stored orders, the profile rows and the global favorite
 * list, in that order. The profile delete has no try, so an exception it throws reaches the caller
 * and the favorite list is not reset.
 */
package com.lorvefen.choppvn.database;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.MyLog;

import java.util.ArrayList;
import java.util.List;

public class UserProfileDao {
	
	public static void logOut() {
		OrderLocalDao.deleteAll();
		UserProfileModel.deleteAll(UserProfileModel.class);
		MyGlobal.getInstance().setListFavoriteProduct(new ArrayList<>());
	}
	
	public static UserProfileModel getUserProfile() {
		try {
			List<UserProfileModel> list = UserProfileModel.find(UserProfileModel.class, "my_id=?", "1");
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("UserProfileModel getUserProfile error: " + e);
		}
		return null;
	}
	
	public static boolean isUserLoggedIn() {
		UserProfileModel user = getUserProfile();
		if (user != null && user.isLoggedIn()) {
			return true;
		}
		return false;
	}
	
}
