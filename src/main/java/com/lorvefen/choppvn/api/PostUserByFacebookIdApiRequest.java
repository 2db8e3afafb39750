/*
 * Looks up a user by Facebook id and access token with a JSON POST and stores the returned profile
 * locally. getBody sends the two fields. parseApiResponse maps the reply straight onto
 * UserProfileModel with the shared Gson, then saves it and sets mApiResponse, but only when the
 * reply has a non-empty facebookId.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.Gson;

import org.json.JSONObject;

public class PostUserByFacebookIdApiRequest extends ApiRequestBase {
    private String mFacebookID;
    private String mAccessToken;

    public PostUserByFacebookIdApiRequest(String facebookID, String accessToken, Context context, Response.Listener<MyApiResponse> success, Response.ErrorListener err) {
        super(Method.POST, ApiDefine.initApi().getServiceDomain() + "/v1.2.0/user/get", success, err);
        mContext = context;
        mFacebookID = facebookID;
        mAccessToken = accessToken;
        setBodyType("application/json; charset=utf-8");
    }

    @Override
    public void parseApiResponse(String json) {
        // The start time is held for the parse timing log.
        Long start = System.currentTimeMillis();
        try {
            Gson gson = MyGlobal.getGson();
            try {
                // Gson returns null for an empty reply, which the check below treats as no user.
                UserProfileModel userProfileModel = gson.fromJson(json.toString(), UserProfileModel.class);

                // A reply without a facebookId saves nothing and leaves mApiResponse unset.
                if (userProfileModel != null && !TextUtils.isEmpty(userProfileModel.getFacebookId())) {

                    // The profile is saved either way but marked logged in only with a non-empty
                    // lorvefenId. A null lorvefenId throws here, and the inner catch skips the save.
                    if (!userProfileModel.getLorvefenId().equals("")) {
                        userProfileModel.setIsLoggedIn(true);
                    }
                    // Unlike registration, the value returned by save() is not written back as the
                    // model's id.
                    userProfileModel.save();
                    // Result code 1 with an empty message marks a found user.
                    mApiResponse = new MyApiResponse(userProfileModel, 1, "");
                }
            } catch (Exception e) {
                // Parse errors, a null lorvefenId and failed saves all end here without a
                // response.
                e.printStackTrace();
                crashlyticsParseJsonException(e, json, "parseApiResponse");
            }
            MyLog.i(getTag() + "-" + "parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + "-" + "parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, json, "parseApiResponse");
        }
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        // Reset so a failed build sends an empty body; a null token or id is dropped from the JSON
        // by put.
        mJsonBody = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("accessToken", mAccessToken);
            jsonObject.put("facebookId", mFacebookID);
            mJsonBody = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + " getBody error: " + e);
        }
        // The body carries the access token, so only its size is logged
        MyLog.i(getTag() + " getBody length: " + mJsonBody.length());
        return mJsonBody.getBytes();
    }
}
