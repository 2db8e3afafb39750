/*
 * Asks the server to validate a phone number, sent after formatPhoneNumber normalizes it, and maps
 * the reply to a boolean result. parseApiResponse reads only an optional "error" object. A true
 * "number" flag inside it gives code 100; a false or missing flag, or no error object at all,
 * gives false with code 1. Timing is measured from construction.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyTextUtils;

import org.json.JSONObject;

public class PostValidatePhoneApiRequest extends ApiRequestBase {
    private String mPhoneNumber;
    /**
     * Set in the constructor, so the logged times include the wait and network time, not only the
     * parsing.
     */
    private long start;

    public PostValidatePhoneApiRequest(String phoneNumber, Context context, Response.Listener<MyApiResponse> success, Response.ErrorListener err) {
        super(Method.POST, ApiDefine.initApi().getServiceDomain() + "/validate/phone", success, err);
        mPhoneNumber = phoneNumber;
        mContext = context;
        start = System.currentTimeMillis();
        setBodyType("application/json; charset=utf-8");
    }

    @Override
    public void parseApiResponse(String json) {
        try {
            MyGlobal.getGson();
            String response = json.toString();

            try {
                // A reply that is not JSON throws here, and the inner catch leaves mApiResponse
                // unset.
                JSONObject jsonObject = new JSONObject(response);
                JSONObject jsonObject1 = jsonObject.optJSONObject("error");

                if (jsonObject1 != null) {
                    // For example {"error":{"number":true}} gives (true, 100), while {"error":{}}
                    // gives (false, 1) because the flag defaults to false.
                    boolean params = jsonObject1.optBoolean("number", false);
                    if (params) {
                        mApiResponse = new MyApiResponse(params, 100, "");
                    } else {
                        mApiResponse = new MyApiResponse(params, 1, "");
                    }
                } else {
                    // Without an error object the result is false with code 1, the same as a false
                    // flag.
                    mApiResponse = new MyApiResponse(false, 1, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                crashlyticsParseJsonException(e, json, "parseApiResponse");
            }
            MyLog.i(getTag() + "-" + "parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + "-" + "parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, json, "parseApiResponse");
        }
        // Logged after both success and failure, counting from construction.
        MyLog.i(getTag() + "-Total time: " + (System.currentTimeMillis() - start));
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Reset so a failed build sends an empty body.
        mJsonBody = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("number", MyTextUtils.formatPhoneNumber(mPhoneNumber));
            mJsonBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + " getBody error: " + e);
        }
        MyLog.i(getTag() + " getBody: " + mJsonBody);
        return mJsonBody.getBytes();
    }
}
