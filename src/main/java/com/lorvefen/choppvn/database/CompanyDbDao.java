/*
 * Deletes, batch-saves and reads company rows through the company model's static methods, printing
 * and swallowing each failure. getAll queries with the always-true "1" condition.
 */
package com.lorvefen.choppvn.database;

import com.lorvefen.choppvn.model.CompanyDbModel;

import java.util.ArrayList;
import java.util.List;

public class CompanyDbDao {

	public CompanyDbDao() {
	}

	public static void deleteAll() {
		try {
			CompanyDbModel.deleteAll(CompanyDbModel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void insertCompany(CompanyDbModel companyModel) {
	}

	public static void saveInTx(List<CompanyDbModel> listCompanies) {
		try {
			CompanyDbModel.saveInTx(listCompanies);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static List<CompanyDbModel> getAll() {
		List<CompanyDbModel> listAll = null;
		try {
			listAll = CompanyDbModel.find(CompanyDbModel.class, "1");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// A null result from a failed query becomes an empty list, so callers can iterate without
		// a null check.
		if (listAll == null) {
			listAll = new ArrayList<CompanyDbModel>();
		}
		return listAll;
	}
}
