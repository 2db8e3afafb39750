/*
 * Fetches the category list from the backend with response caching on, then hands it to the shared
 * MyGlobal instance. The constructor builds the URL once from the stored user profile and display
 * language. parseApiResponse reads the "result" array, deserializes it into CategoryJsonModel
 * items with the shared Gson, and wraps each item in a CategoryDbModel. It then passes the list to
 * setListCategory. Parse failures are logged and reported through crashlyticsParseJsonException,
 * and no mApiResponse is set here.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;
import android.util.Log;

import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.CategoryJsonModel;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Get categories from our backend
 */
public class GetCategoriesApiRequest extends ApiRequestBase {

    private static final String TAG = GetCategoriesApiRequest.class.getSimpleName();

    public GetCategoriesApiRequest(Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        // The user segment and locale are read at construction, so a request built before login
        // keeps the logged-out URL.
        super(ApiDefine.initApi().getServiceDomain() + "/categories" + searchParameter(), listener, errorListener);
        mContext = context;
        setShouldCache(true);
    }

    @Override
    public void parseApiResponse(String response) {
        try {
            JSONObject responseJson = new JSONObject(response);
            // getJSONArray throws when "result" is missing or is not an array, so that case goes
            // to the outer catch and setListCategory is not called.
            JSONArray jsonResults = responseJson.getJSONArray("result");

            if (jsonResults != null) {
                List<CategoryJsonModel> data = new ArrayList<>();
                try {
                    // If Gson fails here, data stays an empty list, and setListCategory is still
                    // called with an empty list.
                    data = MyGlobal.getGson().fromJson(jsonResults.toString(), new TypeToken<List<CategoryJsonModel>>() {
                    }.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                    crashlyticsParseJsonException(e, response, "parseApiResponse");
                }
                if (data == null) {
                    data = new ArrayList<>();
                }
                List<CategoryDbModel> list = new ArrayList<>();
                int size = data.size();
                // A failing conversion drops only that item: five results with one bad entry give
                // a list of four.
                for (int i = 0; i < size; i++) {
                    try {
                        list.add(new CategoryDbModel(data.get(i)));
                    } catch (Exception e) {

                    }
                }

                MyGlobal.getInstance().setListCategory(list);
            }
        } catch (Exception e) {
            Log.e(TAG, "parseApiResponse", e);
            // The raw response body is passed along with the exception so the failing payload can
            // be inspected.
            crashlyticsParseJsonException(e, response, "parseApiResponse");
        }

    }

    /**
     * "/<lorvefenId>" is added only for a logged-in profile. The locale is always appended, even if
     * the profile lookup throws, e.g. "/categories/<lorvefenId>?locale=<language>".
     */
    private static String searchParameter() {
        StringBuffer searchParameter = new StringBuffer();
        try {
            UserProfileModel userProfile = UserProfileDao.getUserProfile();
            if (userProfile != null && userProfile.isLoggedIn()) {
                searchParameter.append("/" + userProfile.getLorvefenId());
            }
        } catch (Exception e) {
        }
        searchParameter.append("?locale=" + TempDataDao.getDisplayLanguage());
        return searchParameter.toString();
    }
}
