/*
 * Bundles an order and a free-form attribution JSON object into one request; both are set once in
 * the constructor and have no setters.
 */
package com.lorvefen.choppvn.model;

import com.google.gson.JsonObject;

public class MakeOrderRequest {
    private OrderModel order;
    private JsonObject attribution;

    public MakeOrderRequest(OrderModel order, JsonObject attribution) {
        this.order = order;
        this.attribution = attribution;
    }

    public OrderModel getOrder() {
        return order;
    }

    public JsonObject getAttribution() {
        return attribution;
    }

    /**
     * Relies on the toString of OrderModel and JsonObject for the nested parts.
     */
    @Override
    public String toString() {
        return "MakeOrderRequest{" +
                "order=" + order +
                ", attribution=" + attribution +
                '}';
    }
}
