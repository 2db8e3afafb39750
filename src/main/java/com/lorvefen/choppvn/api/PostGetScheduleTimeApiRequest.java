/*
 * POSTs schedule parameters to the order time-table endpoint and parses the returned "timeTable"
 * array into ScheduleDayModel objects. getBody serializes GetScheduleTimeParam with the
 * order-model Gson from MyGsonUtils, while parsing uses the app-wide Gson. A missing array still
 * counts as code 1, with an empty payload and a message.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.lorvefen.choppvn.api.model.GetScheduleTimeParam;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.ScheduleDayModel;
import com.lorvefen.choppvn.utility.AppLogger;
import com.lorvefen.choppvn.utility.MyGsonUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class PostGetScheduleTimeApiRequest extends ApiRequestBase {
    /**
     * Codes callers can compare against. The parsing in this class produces only code 1.
     */
    public static final int ERROR_CODE_OUT_OF_STOCK = 100;
    public static final int ERROR_CODE_WRONG_CREDITS = 101;
    private long start;
    private GetScheduleTimeParam mGetScheduleTimeParam;

    public PostGetScheduleTimeApiRequest(GetScheduleTimeParam getScheduleTimeParam, Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiDefine.initApi().getServiceDomain() + "/orders/schedule/timeTable", listener, errorListener);
        this.mGetScheduleTimeParam = getScheduleTimeParam;
        this.mContext = context;
        // Construction time. parseApiResponse times itself with a local variable of the same name
        // instead.
        start = System.currentTimeMillis();
        setShouldCache(false);
        setBodyType("application/json; charset=utf-8");
    }

    @Override
    public void parseApiResponse(String jsonString) {
        // This local shadows the field, so the logged time covers parsing only.
        Long start = System.currentTimeMillis();
        try {
            Gson gson = MyGlobal.getGson();
            JSONObject json = null;
            json = new JSONObject(jsonString);
            JSONArray jsonArray = json.optJSONArray("timeTable");
            // optJSONArray gives null when the key is absent or not an array.
            if (jsonArray != null) {
                ArrayList<ScheduleDayModel> list = gson.fromJson(jsonArray.toString(), new TypeToken<ArrayList<ScheduleDayModel>>() {
                }.getType());
                mApiResponse = new MyApiResponse(list, 1, "");
            } else {
                // The payload here is "" instead of a list, so callers cannot assume an ArrayList
                // on code 1.
                mApiResponse = new MyApiResponse("", 1, "timeTable is null");
            }
            MyLog.i("PostGetScheduleTimeApiRequest parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("PostGetScheduleTimeApiRequest parseApiResponse error: " + e);
            // Reached when the reply is not a JSON object or the array fails to map. mApiResponse
            // stays unset.
            crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
        }
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        mJsonBody = "";
        try {
            // Uses the same Gson setup as the service fee and order bodies.
            Gson gson = MyGsonUtils.createGsonObjForOrderModel();
            mJsonBody = gson.toJson(mGetScheduleTimeParam);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("PostGetScheduleTimeApiRequest getBody error: " + e);
        }
        AppLogger.v("PostGetScheduleTimeApiRequest getBody: " + mJsonBody);
        // If serialization failed, an empty body is sent.
        return mJsonBody.getBytes();
    }

}
