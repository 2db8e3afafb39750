/*
 * Asks the server for the service fee of an order described by ServiceFeeParam and returns the
 * parsed ServiceFeeResponseModel. getBody writes the current display language into the param
 * before serializing it, so the caller's param object is changed each time the body is built. A
 * reply that parses to null yields code 100 with 0 as the payload.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.lorvefen.choppvn.api.model.ServiceFeeParam;
import com.lorvefen.choppvn.api.model.ServiceFeeResponseModel;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.utility.MyGsonUtils;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.Gson;

public class PostGetServiceFeeApiRequest extends ApiRequestBase {
    /**
     * Boxed start time set at construction, so the logged times include waiting and network time.
     */
    private Long start;
    private ServiceFeeParam mServiceFeeParam;

    public PostGetServiceFeeApiRequest(ServiceFeeParam serviceFeeParam, Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(Request.Method.POST, ApiDefine.initApi().getServiceDomain() + "/serviceFee", listener, errorListener);
        this.mServiceFeeParam = serviceFeeParam;
        this.mContext = context;
        start = System.currentTimeMillis();
        setShouldCache(false);
        setBodyType("application/json; charset=utf-8");
    }

    @Override
    public void parseApiResponse(String jsonString) {
        try {
            try {
                ServiceFeeResponseModel serviceFeeResponseModel = MyGlobal.getGson().fromJson(jsonString, ServiceFeeResponseModel.class);
                // Gson returns null for an empty reply, which selects the code-100 branch.
                if (serviceFeeResponseModel != null) {
                    mApiResponse = new MyApiResponse(serviceFeeResponseModel, 1, "");
                } else {
                    mApiResponse = new MyApiResponse(0, 100, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Malformed JSON stops here and leaves mApiResponse unset. The timing logs below
                // still run.
                crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
            }
            MyLog.i(getTag() + "-parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + "-parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
        }
        MyLog.i(getTag() + "- Total time: " + (System.currentTimeMillis() - start));
    }


    @Override
    public byte[] getBody() throws AuthFailureError {
        mJsonBody = "";
        try {
            Gson gson = MyGsonUtils.createGsonObjForOrderModel();
            // The locale is set on every getBody call and overwrites any value the caller put in.
            mServiceFeeParam.setLocale(TempDataDao.getDisplayLanguage());
            mJsonBody = gson.toJson(mServiceFeeParam);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("PostGetServiceFeeApiRequest getBody error: " + e);
        }
        MyLog.i("PostGetServiceFeeApiRequest getBody: " + mJsonBody);
        // If serialization failed, an empty body is sent.
        return mJsonBody.getBytes();
    }

}
