/*
 * Reads and deletes cart rows through the cart model's static query methods. Failures come back as
 * empty lists, null or 0 instead of exceptions. Both list-filling variants call getAll, which runs
 * the always-true "1" where clause through getListCartByQuery, and then replace the caller's list
 * contents in place. Deleting the whole cart also resets the app badge count to 0 before any rows
 * are removed.
 */
package com.lorvefen.choppvn.database;

import android.text.TextUtils;

import com.lorvefen.choppvn.app.MainApplication;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.utility.BadgeUtils;
import com.lorvefen.choppvn.utility.MyLog;

import java.util.ArrayList;
import java.util.List;

public class CartItemDao {
	
	public static void getAll(List<CartItemModel> cartsAll) {
		try {
			if (cartsAll == null) {
				cartsAll = new ArrayList<CartItemModel>();
			}
			
			List<CartItemModel> cartTemp = getAll();
			cartsAll.clear();
			cartsAll.addAll(cartTemp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void getAllForOrder(List<CartItemModel> cartsAllOrder) {
		try {
			if (cartsAllOrder == null) {
				cartsAllOrder = new ArrayList<CartItemModel>();
			}
			
			List<CartItemModel> cartTemp = getAll();
			int length = cartTemp.size();
			CartItemModel cart;
			for (int i = 0; i < length; i++) {
				cart = cartTemp.get(i);
				// Each item gets an empty description before it is copied into the order list.
				cart.setDescription("");
			}
			cartsAllOrder.clear();
			cartsAllOrder.addAll(cartTemp);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static List<CartItemModel> getAll() {
		List<CartItemModel> listCart = null;
		try {
			// "1" is an always-true SQL condition, so every cart row matches; the null args mean
			// no placeholders are bound.
			listCart = getListCartByQuery("1", (String[])null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (listCart == null) {
			listCart = new ArrayList<CartItemModel>();
		}
		return listCart;
	}
	
	public static List<CartItemModel> getListCartByQuery(String sqlWhere, String... whereArgs) {
		List<CartItemModel> listCart = null;
		try {
			listCart = CartItemModel.find(CartItemModel.class, sqlWhere, whereArgs);
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("CartItemDao getListCartByQuery error: " + e);
		}
		// Callers always get a non-null list, even when the query throws.
		if (listCart == null) {
			listCart = new ArrayList<CartItemModel>();
		}
		return listCart;
	}
	
	public static CartItemModel getCartByProductId(String productId) {
		try {
			if (TextUtils.isEmpty(productId)) {
				return null;
			}
			List<CartItemModel> listCart = getListCartByQuery("product_id=?", productId);
			
			// If several rows share the product id, only the first one returned by the query is
			// used.
			if (listCart.size() > 0) {
				CartItemModel cart = listCart.get(0);
				return cart;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static int deleteCartByProductId(String productId) {
		try {
			int deleteRow = CartItemModel.deleteAll(CartItemModel.class, "product_id=?", productId);
			return deleteRow;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public static int deleteAll() {
		try {
			// The badge reset has its own try, so a badge failure still lets the row deletion
			// below run.
			BadgeUtils
					.setBadge(
							MainApplication.getInstance().getAppContext(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}
		try {
			int deleteRow = CartItemModel.deleteAll(CartItemModel.class);
			return deleteRow;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
}
