/*
 * Fetches one user's profile by id with response caching off and, on success, stores it as the
 * logged-in profile. parseApiResponse decides success by the Lorvefen id. updateUserProfileData
 * then fills a missing language from the saved display language, marks the profile logged in and
 * saves it before the response is built with code 1.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

/**
 * Get User profile infos
 */
public class GetUserProfileRequest extends ApiRequestBase {
    private static final String TAG = GetUserProfileRequest.class.getSimpleName();

    public GetUserProfileRequest(Context context, String userId, Response.Listener<MyApiResponse> listener,
                                 Response.ErrorListener errorListener) {
        // The URL is the service domain, then "/users/", then the raw user id, then
        // "?populate=false".
        super(ApiDefine.initApi().getServiceDomain() + "/users/" + userId + searchParameter(context), listener,
                errorListener);
        mContext = context;
        // With caching off, Volley does not answer this request from its response cache.
        setShouldCache(false);
    }

    @Override
    public void parseApiResponse(String jsonString) {
        try {
            Gson gson = MyGlobal.getGson();
            UserProfileModel userProfileModel = gson.fromJson(jsonString, new TypeToken<UserProfileModel>() {
            }.getType());
            // The Lorvefen id decides success. Without it the result is code 100 with "fail", and no
            // profile is stored.
            if (userProfileModel != null && !TextUtils.isEmpty(userProfileModel.getLorvefenId())) {
                updateUserProfileData(userProfileModel);
                mApiResponse = new MyApiResponse(userProfileModel, 1, "OK");
            } else {
                mApiResponse = new MyApiResponse("", 100, "fail");
            }
        } catch (Exception e) {
            // Exceptions leave mApiResponse as it was, so neither code 1 nor code 100 is set.
            Log.e(TAG, "parseApiResponse", e);
            crashlyticsParseJsonException(e, jsonString, "parseApiResponse");
        }
    }

    /**
     * Create search URL parameter
     *
     * @return full url parameters
     */
    private static String searchParameter(Context context) {
        StringBuffer buf = new StringBuffer();
        buf.append("?populate=" + false);
        return buf.toString();
    }

    private void updateUserProfileData(UserProfileModel userModel) {
        try {
            UserProfileModel oldModel = UserProfileDao.getUserProfile();
            if (oldModel != null) {
                oldModel.getCredits();
            }
            // A profile without a language takes the display language stored in TempDataDao.
            if (TextUtils.isEmpty(userModel.getLanguage())) {
                userModel.setLanguage(TempDataDao.getDisplayLanguage());
            }
            userModel.setIsLoggedIn(true);
            // save() returns the row id, which is written back so the in-memory model carries its
            // stored id.
            long id = userModel.save();
            userModel.setId(id);
            Log.d(TAG, "updateUserProfileData: " + userModel.toString());
        } catch (Exception e) {
            // Failures here are only printed. parseApiResponse still goes on to report success
            // with code 1.
            e.printStackTrace();
        }
    }
}
