/*
 * Deletes all product rows, ignoring failures without printing them, and looks up one product by
 * its product_id column. An empty or null id, no match, or a caught exception gives null; when
 * several rows match, the first one is returned.
 */
package com.lorvefen.choppvn.database;

import android.text.TextUtils;

import com.lorvefen.choppvn.model.ProductDbModel;

import java.util.ArrayList;

public class ProductDao {
	
	public static void deleteAll() {
		try {
			ProductDbModel.deleteAll(ProductDbModel.class);
		} catch (Exception e) {
			
		}
	}
	
	public static ProductDbModel getProductByProductId(String productId) {
		
		try {
			if (TextUtils.isEmpty(productId)) {
				return null;
			}
			ArrayList<ProductDbModel> list = (ArrayList<ProductDbModel>) ProductDbModel.find(ProductDbModel.class, "product_id=?", productId);
			if (list != null && list.size() > 0) {
				return list.get(0);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
		
	}
	
}
