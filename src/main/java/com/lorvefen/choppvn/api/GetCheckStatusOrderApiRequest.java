/*
 * Fetches one order by its id from /order/<id>?populate=true and deserializes the whole response
 * body into an OrderModel. On success the order is stored in mApiResponse with code 1 and an empty
 * message. The time since the request was built is logged after parsing. Error responses have
 * their body logged before the error is passed on through the base class.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.model.OrderModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.dd;
import com.google.gson.Gson;

public class GetCheckStatusOrderApiRequest extends ApiRequestBase {

    private long start;

    /**
     * Get order status from our backend
     */
    public GetCheckStatusOrderApiRequest(String orderLorvefenId, Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.GET, ApiDefine.initApi().getServiceDomain() + "/order/" + orderLorvefenId + searchParameter(), listener, errorListener);
        mContext = context;
        // Captured when the request is built, so the logged time covers queueing and the network
        // round trip as well as parsing.
        start = System.currentTimeMillis();
    }

    @Override
    public void parseApiResponse(String response) {
        try {
            dd.v("/order/ " + response);
            try {
                Gson gson = new Gson();
                OrderModel orderModel = gson.fromJson(response, OrderModel.class);
                // When parsing throws, mApiResponse is left as it was and only the parse error is
                // reported.
                mApiResponse = new MyApiResponse(orderModel, 1, "");

            } catch (Exception e) {
                e.printStackTrace();
                crashlyticsParseJsonException(e, response, "parseApiResponse");
            }
            MyLog.i(getTag() + "-parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + "-parseApiResponse error: " + e);
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        try {
            // networkResponse is null for errors that got no HTTP response, such as timeouts; the
            // resulting exception is caught so logging never blocks delivery.
            MyLog.e(getTag() + "-VolleyError error: " + new String(error.networkResponse.data));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Always reached, so the error listener is called whether or not the body could be logged.
        super.deliverError(error);
    }

    private static String searchParameter() {
        StringBuffer searchParameter = new StringBuffer();
        searchParameter.append("?populate=true");
        return searchParameter.toString();
    }

}
