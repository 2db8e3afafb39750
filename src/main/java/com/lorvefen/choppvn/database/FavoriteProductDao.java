/*
 * Handles favorites in two places: rows of the favorite-product table, read and deleted by product
 * id, and the in-memory favorite list held by the MyGlobal singleton. The list methods look up,
 * add or remove ProductDbModel entries, and removals hand the changed list back through
 * setListFavoriteProduct. Lookups return null and deletes return 0 when the id is empty, nothing
 * matches, or an exception is caught.
 */
package com.lorvefen.choppvn.database;

import android.text.TextUtils;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.FavoriteProductModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.utility.MyLog;

import java.util.ArrayList;
import java.util.List;

public class FavoriteProductDao {
	
	public static List<FavoriteProductModel> getAll() {
		List<FavoriteProductModel> listFavorite = null;
		try {
			// The always-true "1" condition selects every favorite row.
			listFavorite = FavoriteProductModel.find(FavoriteProductModel.class, "1");
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("FavoriteProductDao getAll error: " + e);
		}
		if (listFavorite == null) {
			listFavorite = new ArrayList<FavoriteProductModel>();
		}
		return listFavorite;
	}
	
	public static FavoriteProductModel getByProductId(String productId) {
		try {
			if (TextUtils.isEmpty(productId)) {
				return null;
			}
			List<FavoriteProductModel> listFavoriteProduct = FavoriteProductModel.find(FavoriteProductModel.class, "product_id=?", productId);
			
			// When more than one row has the id, only the first is returned.
			if (listFavoriteProduct.size() > 0) {
				return listFavoriteProduct.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static int deleteCartByProductId(String productId) {
		try {
			// Returns the number of rows removed for the id; 0 also covers a caught exception.
			int deleteRow = FavoriteProductModel.deleteAll(FavoriteProductModel.class, "product_id=?", productId);
			return deleteRow;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public static int deleteAll() {
		try {
			int deleteRow = FavoriteProductModel.deleteAll(FavoriteProductModel.class);
			return deleteRow;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}
	
	public static ProductDbModel getProductDbModel(String productId) {
		try {
			ArrayList<ProductDbModel> listFavoriteProducts = MyGlobal.getInstance().getListFavoriteProduct();
			for (ProductDbModel product : listFavoriteProducts) {
				// Matching uses String equals, so the first product whose id equals the argument
				// is returned; a listed product with a null id throws here, and the catch turns
				// that into null.
				if (product.getProductId().equals(productId)) {
					return product;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
	
	public static void doFavorite(ProductDbModel product, boolean isFavorite) {
		try {
			ArrayList<ProductDbModel> listFavoriteProducts = MyGlobal.getInstance().getListFavoriteProduct();
			if (isFavorite) {
				// contains relies on ProductDbModel equality to keep the same product from being
				// added twice.
				if (!listFavoriteProducts.contains(product)) {
					listFavoriteProducts.add(product);
				}
			} else {
				if (listFavoriteProducts.contains(product)) {
					listFavoriteProducts.remove(product);
					MyGlobal.getInstance().setListFavoriteProduct(listFavoriteProducts);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
			
	}
	
	public static void removeFavorite(String productId) {
		try {
			ArrayList<ProductDbModel> listFavoriteProducts = MyGlobal.getInstance().getListFavoriteProduct();
			// Only the first matching product is removed; the return right after the removal ends
			// the for-each loop before it reads the changed list again.
			for (ProductDbModel product : listFavoriteProducts) {
				if (product.getProductId().equals(productId)) {
					listFavoriteProducts.remove(product);
					MyGlobal.getInstance().setListFavoriteProduct(listFavoriteProducts);
					return;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
}
