/*
 * Updates a user record with a PUT to /users/ followed by userId. Each entry of the given map is
 * copied into the JSON body as a string field, and "populate": false is always added. The reply is
 * not read.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.utility.MyLog;

import java.util.Map;

import org.json.JSONObject;

public class PutUserApiRequest extends ApiRequestBase {

    /**
     * Map keys become JSON keys exactly as given.
     */
    private Map<String, String> mValues;

    public PutUserApiRequest(String userId, Map<String, String> values, Context context, Response.Listener<MyApiResponse> success, Response.ErrorListener err) {
        super(Method.PUT, ApiDefine.initApi().getServiceDomain() + "/users/" + userId, success, err);
        mContext = context;
        mValues = values;
        setBodyType("application/json; charset=utf-8");
    }

    @Override
    public void parseApiResponse(String json) {
        Long start = System.currentTimeMillis();
        try {
            MyGlobal.getGson();
            // The reply is not parsed; only a null json throws here.
            json.toString();
            MyLog.i(getTag() + "-" + "parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + "-" + "parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, json, "parseApiResponse");
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        mJsonBody = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // A null map still sends {"populate":false}.
            if (mValues != null) {
                for (Map.Entry<String, String> entry : mValues.entrySet()) {
                    // Each entry gets its own try, so an entry put rejects, such as a null key, is
                    // skipped and the rest are kept; a null value leaves its key out.
                    try {
                        jsonObject.put(entry.getKey(), entry.getValue());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Put after the loop, so it overrides any "populate" entry in the map:
            // {"populate":"true","name":"An"} becomes {"name":"An","populate":false}.
            jsonObject.put("populate", false);
            mJsonBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("PostOrderApiRequest getBody error: " + e);
        }
        MyLog.i("PostOrderApiRequest getBody: " + mJsonBody);
        return mJsonBody.getBytes();
    }
}
