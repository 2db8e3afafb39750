/*
 * Keeps a local copy of an order as one Sugar ORM row: the order id, which the table holds as
 * unique, and the whole order serialized to JSON. The row is built from an OrderBaseModel. Reading
 * it back means parsing jsonString, which this class does not do.
 */
package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.google.gson.Gson;
import com.orm.SugarRecord;
import com.orm.dsl.Unique;

public class OrderLocalModel extends SugarRecord {
    @Unique
    String orderId;
    String jsonString;

    public OrderLocalModel() {
    }

    /**
     * A null order leaves both fields null; a Gson failure stores "" so the row still has a JSON
     * column value.
     */
    public OrderLocalModel(OrderBaseModel orderBaseModel) {
        if(orderBaseModel==null){
            return;
        }
        orderId=orderBaseModel.getOrderId();
        Gson gson=MyGlobal.getGson();
        try {
            jsonString=gson.toJson(orderBaseModel);
        } catch (Exception e) {
            e.printStackTrace();
            jsonString="";
        }
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getJsonString() {
        return jsonString;
    }

    public void setJsonString(String jsonString) {
        this.jsonString = jsonString;
    }
}
