/*
 * Clears, batch-saves through saveInTx, and reads category rows through the category model's
 * static methods, printing and swallowing any exception.
 */
package com.lorvefen.choppvn.database;

import com.lorvefen.choppvn.model.CategoryDbModel;

import java.util.List;

public class CategoryDao {

	public static void deleteAll() {
		try {
			CategoryDbModel.deleteAll(CategoryDbModel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void saveList(List<CategoryDbModel> listCategories) {
		try {
			CategoryDbModel.saveInTx(listCategories);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static void getList(List<CategoryDbModel> listCategories) {
		try {
			List<CategoryDbModel> list = CategoryDbModel.listAll(CategoryDbModel.class);
			// A null or empty result leaves the caller's list as it was, so its old contents stay
			// instead of being cleared.
			if (list != null && list.size() > 0) {
				listCategories.clear();
				listCategories.addAll(list);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
