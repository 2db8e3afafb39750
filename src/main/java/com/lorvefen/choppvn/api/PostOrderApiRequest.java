/*
 * Places an order, immediate or scheduled, by POSTing the order together with any stored deep-link
 * attribution data. A reply with a "notes" array is read as OrderLastModel and any other reply as
 * OrderModel. When an order id is present, the saved user's credits are taken from the billing
 * block, the response gets code 1 and the raw reply is stored as the last order JSON. Replies
 * without an order id leave mApiResponse unset. getBody wraps the order and attribution in
 * MakeOrderRequest and serializes it with the order Gson.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.MakeOrderRequest;
import com.lorvefen.choppvn.model.OrderLastModel;
import com.lorvefen.choppvn.model.OrderModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.MyGsonUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

public class PostOrderApiRequest extends ApiRequestBase {
    /**
     * Codes callers can compare against. parseApiResponse itself only sets code 1.
     */
    public static final int ERROR_CODE_OUT_OF_STOCK = 100;
    public static final int ERROR_CODE_WRONG_CREDITS = 101;
    public static final int ERROR_CODE_GIFT_RECEIVED = 103;
    private long start;
    private OrderModel mOrderModel;

    public PostOrderApiRequest(boolean isSchedule, OrderModel orderModel, Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        // isSchedule picks the endpoint: "/v2/orders/schedule" when true, "/v2/orders" when false.
        super(Request.Method.POST, ApiDefine.initApi().getServiceDomain() + (isSchedule ? "/v2/orders/schedule" : "/v2/orders"), listener, errorListener);
        this.mOrderModel = orderModel;
        this.mContext = context;
        start = System.currentTimeMillis();
        setShouldCache(false);
        setBodyType("application/json; charset=utf-8");
    }

    @Override
    public void parseApiResponse(String jsonString) {
        // Logs the full reply before any parsing.
        AppLogger.v("PostOrderApi response " + jsonString);
        try {
            Gson gson = MyGlobal.getGson();
            try {
                // The cast throws for a reply that is not an object, such as an array or an empty
                // string, and the inner catch handles it.
                JsonObject json = (JsonObject) new JsonParser().parse(jsonString);
                // A "notes" array marks the OrderLastModel form of the reply. If notes is missing
                // or is not an array, OrderModel is used.
                if (json.getAsJsonObject().has("notes") && json.getAsJsonObject().get("notes").isJsonArray()) {
                    OrderLastModel orderLastModel = gson.fromJson(jsonString, OrderLastModel.class);
                    if (orderLastModel != null && !TextUtils.isEmpty(orderLastModel.getOrderId())) {
                        // Credits are updated before mApiResponse is set, so the stored profile
                        // already holds the new balance.
                        updateUserProfile(orderLastModel);
                        mApiResponse = new MyApiResponse(orderLastModel, 1, "");
                        // Stored only on success, so a failed reply or one without an order id
                        // keeps the previous last order.
                        TempDataDao.setLastOrderJson(jsonString);
                    }
                } else {
                    OrderModel orderModel = gson.fromJson(jsonString, OrderModel.class);
                    if (orderModel != null && !TextUtils.isEmpty(orderModel.getOrderId())) {
                        updateUserProfile(orderModel);
                        mApiResponse = new MyApiResponse(orderModel, 1, "");
                        TempDataDao.setLastOrderJson(jsonString);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
            }
        } catch (Exception e) {
            e.printStackTrace();
            AppLogger.e(getTag() + "-parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
        }
    }

    /**
     * Update current credits after ordering
     */
    private void updateUserProfile(OrderBaseModel model) {
        try {
            UserProfileModel userProfileModel = UserProfileDao.getUserProfile();
            if (userProfileModel != null) {
                userProfileModel.getCredits();
                if (model.getBilling() != null) {
                    // The server's current credit count replaces the local one. It is not computed
                    // from the order.
                    userProfileModel.setCredits(model.getBilling().getCurrentCredits());
                    userProfileModel.save();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void deliverError(VolleyError error) {
        super.deliverError(error);
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // A separate timer, so the body-build time is logged apart from the construction-based
        // start field.
        long start1 = System.currentTimeMillis();
        mJsonBody = "";
        try {
            Gson gson = MyGsonUtils.createGsonObjForOrderModel();
            // The stored attribution must be a JSON object string. An empty value keeps an empty
            // object. A null value or non-object JSON throws and is caught below.
            String key = TempDataDao.getKeyDeepLinkAttribution();
            AppLogger.v("attribution json " + key);
            JsonObject jsonExtra = new JsonObject();
            if (!key.isEmpty()) {
                jsonExtra = JsonParser.parseString(key).getAsJsonObject();
            }
            // MakeOrderRequest carries the order and the attribution object together.
            MakeOrderRequest request = new MakeOrderRequest(mOrderModel, jsonExtra);
            mJsonBody = gson.toJson(request);
            AppLogger.v("body json " + mJsonBody);
        } catch (Exception e) {
            // Failures only print the stack trace. mJsonBody stays "" and an empty body is sent.
            try {
                e.printStackTrace();
            } catch (Exception e1) {
                e1.printStackTrace();
                AppLogger.v("PostOrderApiRequest getBody error: " + e1);
            }
        }
        AppLogger.v("PostOrderApiRequest getBody: " + mJsonBody);
        AppLogger.v("PostOrderApiRequest getBody time: " + (System.currentTimeMillis() - start1));
        return mJsonBody.getBytes();
    }

}
