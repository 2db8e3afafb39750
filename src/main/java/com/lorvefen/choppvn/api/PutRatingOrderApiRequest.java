/*
 * Sends a rating for one order as a PUT, with the product score, the service score and a comment
 * nested under a "rating" key. The reply is not read, so mApiResponse stays unset.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.utility.MyLog;

import org.json.JSONObject;

public class PutRatingOrderApiRequest extends ApiRequestBase {

    /**
     * The scores are stored and sent as given, with no range check in this class.
     */
    int serviceRate;
    int productRate;
    String comment;

    public PutRatingOrderApiRequest(String lorvefenId, int productRate, int serviceRate, String comment, Context context,
                                    Response.Listener<MyApiResponse> success, Response.ErrorListener err) {
        // lorvefenId is appended to the path exactly as given.
        super(Method.PUT, ApiDefine.initApi().getServiceDomain() + "/orders/" + lorvefenId, success, err);
        mContext = context;
        this.productRate = productRate;
        this.serviceRate = serviceRate;
        this.comment = comment;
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

            // For example productRate 5, serviceRate 4 and comment "ok" give
            // {"rating":{"serviceRate":4,"productRate":5,"comment":"ok"}}, where key order may
            // differ; a null comment is left out.
            jsonObject.put("serviceRate", serviceRate);
            jsonObject.put("productRate", productRate);
            jsonObject.put("comment", comment);

            JSONObject json = new JSONObject();
            json.put("rating", jsonObject);

            mJsonBody = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("PostOrderApiRequest getBody error: " + e);
        }
        // The full body is logged, including the comment text.
        MyLog.i("PostOrderApiRequest getBody: " + mJsonBody);
        return mJsonBody.getBytes();
    }
}
