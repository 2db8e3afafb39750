/*
 * Builds a GET request that looks a user up by Facebook id and, when the reply holds a usable
 * profile, saves it locally and wraps it as a success response. The id is appended to the URL as
 * given. Parse failures are logged and reported instead of thrown.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.Gson;

/**
 * Using facebookId to get Profile Info
 */
public class GetUserByFacebookIdApiRequest extends ApiRequestBase {
    public GetUserByFacebookIdApiRequest(String facebookId,
                                          Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + "/user/get" + searchParameter(facebookId), listener,
                errorListener);
        mContext = context;
    }

    @Override
    public void parseApiResponse(String jsonString) {
        Long start = System.currentTimeMillis();
        try {
            Gson gson = MyGlobal.getGson();
            String json = jsonString.toString();
            try {
                UserProfileModel model = gson.fromJson(json, UserProfileModel.class);
                // A reply counts only if it carries a non-empty Facebook id. Otherwise
                // mApiResponse is left as it was and nothing is saved.
                if (model != null && !TextUtils.isEmpty(model.getFacebookId())) {
                    model.save();
                    mApiResponse = new MyApiResponse(model, 1, "");
                }
            } catch (Exception e) {
                e.printStackTrace();
                // Parse errors end here, so the timing log below still runs.
                crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
            }
            MyLog.i(getTag() + "-parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + "-parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
        }
    }

    /**
     * For id "123" this returns "?facebookId=123". A null id gives "?facebookId=null", since
     * StringBuffer appends null as that text.
     */
    private static String searchParameter(String facebookId) {
        StringBuffer buf = new StringBuffer();
        buf.append("?facebookId=").append(facebookId);
        return buf.toString();
    }
}
