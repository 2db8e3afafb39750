/*
 * Fetches a user's recent orders, newest first and at most NUMBER_ORDER of them, and deserializes
 * each one by shape. An order whose "notes" field is a JSON array becomes an OrderLastModel, and
 * any other order becomes an OrderModel, both collected as OrderBaseModel. The list replaces the
 * orders in the local database and is then stored in mApiResponse with code 1 and "OK". If parsing
 * fails, mApiResponse still gets code 1 and "OK", but with null data.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.OrderLocalDao;
import com.lorvefen.choppvn.model.OrderLastModel;
import com.lorvefen.choppvn.model.OrderLocalModel;
import com.lorvefen.choppvn.model.OrderModel;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Get list of last orders from API
 */
public class GetLastOrderRequest extends ApiRequestBase {

    private static final String TAG = GetLastOrderRequest.class.getSimpleName();
    /**
     * Sent as the limit query value, so the server returns at most 100 orders.
     */
    private static final int NUMBER_ORDER = 100;

    public GetLastOrderRequest(Context context, String userId, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + "/users/" + userId + "/orders" + searchParameter(context), listener, errorListener);
        mContext = context;
    }

    @Override
    public void parseApiResponse(String response) {
        try {
            JsonParser parser = new JsonParser();
            // The cast throws ClassCastException when the top level is not an array, for example
            // an error object; the catch then sets the null-data response.
            JsonArray jsonArray = (JsonArray) parser.parse(response);

            Gson gson = MyGlobal.getGson();
            List<OrderBaseModel> listOrderResult = new ArrayList<>();

            for (int i = 0; i < jsonArray.size(); i++) {
                // getAsJsonObject throws for an element that is not an object, which aborts the
                // whole list rather than skipping one order.
                String content = jsonArray.get(i).getAsJsonObject().toString();
                // An order without "notes" yields null here and is read as an OrderModel.
                JsonElement isSpecialOrder = jsonArray.get(i).getAsJsonObject().get("notes");
                // For example, "notes": [] gives an OrderLastModel, while "notes": "text" or an
                // absent field gives an OrderModel.
                if (isSpecialOrder != null && isSpecialOrder.isJsonArray()) {
                    listOrderResult.add( gson.fromJson(content, OrderLastModel.class));
                } else {
                    listOrderResult.add( gson.fromJson(content, OrderModel.class));
                }
            }

            // saveToLocalDb catches its own exceptions, so a storage failure never prevents the
            // response below from being set.
            saveToLocalDb(listOrderResult);
            mApiResponse = new MyApiResponse(listOrderResult, 1, "OK");
        } catch (Exception e) {
            Log.e(TAG, "parseApiResponse", e);
            mApiResponse = new MyApiResponse(null, 1, "OK");
        }
    }

    /**
     * Save orders into local DB
     */
    private void saveToLocalDb(List<OrderBaseModel> list) {
        try {
            ArrayList<OrderLocalModel> listSaveToLocal = new ArrayList<>();
            for (OrderBaseModel item : list) {
                listSaveToLocal.add(new OrderLocalModel(item));
            }
            // If a conversion in the loop throws, this line is not reached and the old local
            // orders remain; if saveList throws instead, deleteAll has already run.
            OrderLocalDao.deleteAll();
            OrderLocalDao.saveList(listSaveToLocal);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static String searchParameter(Context context) {
        StringBuffer searchParameter = new StringBuffer();
        searchParameter.append("?limit=" + NUMBER_ORDER);
        // %20 is an encoded space, so the server receives the sort value "createdAt DESC".
        searchParameter.append("&sort=createdAt%20DESC");
        return searchParameter.toString();
    }
}
