/*
 * Posts an owner and a requested product as a two-field JSON body to the user request endpoint.
 * parseApiResponse does not read the reply; it only logs timing, so this class never sets
 * mApiResponse.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.lorvefen.choppvn.utility.MyLog;

import org.json.JSONObject;

public class PostRequestProductApiRequest extends ApiRequestBase{
    private String mOwner;
    private String mRequestProduct;
    public PostRequestProductApiRequest(String owner, String requestProduct, Context context, Response.Listener<MyApiResponse> success, Response.ErrorListener err) {
        super(Method.POST, ApiDefine.initApi().getServiceDomain() + "/user/request", success, err);
        mContext = context;
        mOwner = owner;
        mRequestProduct = requestProduct;
        setBodyType("application/json; charset=utf-8");
    }

    @Override
    public void parseApiResponse(String json) {
        long start = System.currentTimeMillis();
        try {
            // The reply is not parsed; this call throws only when json is null, and the catch then
            // logs and reports it.
            json.toString();

            MyLog.i(getTag() + "-" + "parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + "-" + "parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, json, "parseApiResponse");
        }
        // Logged after both success and failure, measuring from the same start as the earlier
        // timing line.
        MyLog.i(getTag() + "- api Total time: " + (System.currentTimeMillis() - start));
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Reset first so a failed build sends an empty body; a null owner or product is left out
        // of the JSON by put.
        mJsonBody = "";
        try {

            JSONObject jsonObject = new JSONObject();
            jsonObject.put("owner", mOwner);
            jsonObject.put("requestProduct", mRequestProduct);

            mJsonBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + " getBody error: " + e);
        }
        MyLog.i(getTag() + " getBody: " + mJsonBody);
        return mJsonBody.getBytes();
    }
}
