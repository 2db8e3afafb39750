/*
 * Stores orders as rows holding JSON text and turns them back into order objects. getListOrder
 * reads every row through getAll, parses each JSON string, and picks the Gson target by the shape
 * of the "notes" field, collecting both kinds as OrderBaseModel. Both reads log how long they
 * took.
 */
package com.lorvefen.choppvn.database;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.OrderLastModel;
import com.lorvefen.choppvn.model.OrderLocalModel;
import com.lorvefen.choppvn.model.OrderModel;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class OrderLocalDao {
	
	
	public static void deleteAll() {
		try {
			OrderLocalModel.deleteAll(OrderLocalModel.class);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static ArrayList<OrderLocalModel> getAll() {
		long start = System.currentTimeMillis();
		ArrayList<OrderLocalModel> list = new ArrayList<>();
		try {
			// If listAll does not return an ArrayList, the cast throws and the empty list created
			// above is returned.
			list = (ArrayList<OrderLocalModel>) OrderLocalModel.listAll(OrderLocalModel.class);
			if (list == null) {
				list = new ArrayList<OrderLocalModel>();
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("OrderLocalModel getLastOrderModel error: " + e);
		}
		MyLog.i("OrderLocalModel getAll time: " + (System.currentTimeMillis() - start));
		return list;
	}
	
	public static void saveList(List<OrderLocalModel> list) {
		try {
			OrderLocalModel.saveInTx(list);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static ArrayList<OrderBaseModel> getListOrder() {
		long start = System.currentTimeMillis();
		ArrayList<OrderBaseModel> listOrders = new ArrayList<OrderBaseModel>();
		try {
			ArrayList<OrderLocalModel> listOrderLocal = getAll();
			int length = listOrderLocal.size();
			// One Gson instance from MyGlobal serves every row.
			Gson gson = MyGlobal.getGson();
			for (int i = 0; i < length; i++) {
				// This per-row try skips a row whose JSON fails to parse, and the loop goes on. A
				// row with no "notes" field is read as an OrderModel.
				try {
					JsonParser parser = new JsonParser();
					// The cast needs the text to be a JSON object; a top-level array or primitive
					// throws a ClassCastException.
					JsonObject obj = (JsonObject) parser.parse(listOrderLocal.get(i).getJsonString());
					// Example: {"notes":[]} is read as OrderLastModel, while {"notes":"call
					// first"} is not an array and is read as OrderModel.
					if (obj.get("notes") != null && obj.get("notes").isJsonArray()) {
						OrderLastModel orderLocal = gson.fromJson(listOrderLocal.get(i).getJsonString(), OrderLastModel.class);
						listOrders.add(orderLocal);
					} else {
						OrderModel orderLocal = gson.fromJson(listOrderLocal.get(i).getJsonString(), OrderModel.class);
						listOrders.add(orderLocal);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("OrderLocalModel getListOrder error: " + e);
		}
		MyLog.e("OrderLocalDao getListOrder time: " + (System.currentTimeMillis() - start));
		return listOrders;
	}
}
