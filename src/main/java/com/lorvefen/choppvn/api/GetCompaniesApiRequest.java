/*
 * Fetches the company list with response caching on and passes it to MyGlobal. parseApiResponse
 * reads the "result" array, deserializes it into CompanyToParseJsonModel items and converts each
 * one into a CompanyDbModel before calling setListCompany. It logs the time taken by the JSON step
 * and by the conversion step separately. Any failure sets mApiResponse to code 100 with
 * "CODE_API_ERROR" and reports the raw body.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.model.toparsejson.CompanyToParseJsonModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetCompaniesApiRequest extends ApiRequestBase {

    public GetCompaniesApiRequest(Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + "/companies" + searchParameter(), listener, errorListener);
        mContext = context;
        // Lets Volley cache the response for this URL.
        setShouldCache(true);
    }

    @Override
    public void parseApiResponse(String response) {
        Long start = System.currentTimeMillis();
        try {
            JSONObject responseJson = new JSONObject(response);
            JSONArray jsonResults = responseJson.getJSONArray("result");

            if (jsonResults != null) {

                // If Gson returns null, the loop below throws a NullPointerException, which ends
                // in the error response from the catch block.
                ArrayList<CompanyToParseJsonModel> companies = MyGlobal.getGson().fromJson(jsonResults.toString(), new TypeToken<ArrayList<CompanyToParseJsonModel>>() {
                }.getType());


                MyLog.w("GetCompaniesApiRequest parse json time: " + (System.currentTimeMillis() - start));
                // The timer is reset so the second log measures only the conversion and the
                // setListCompany call.
                start = System.currentTimeMillis();

                ArrayList<CompanyDbModel> list = new ArrayList<>();

                // A single failing conversion aborts the whole list: setListCompany is skipped and
                // the error response is set.
                for (CompanyToParseJsonModel item : companies) {
                    list.add(new CompanyDbModel(item));
                }

                MyGlobal.getInstance().setListCompany(list);
                MyLog.w("GetCompaniesApiRequest save db time: " + (System.currentTimeMillis() - start) + " Size: " + list.size());
            }

        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("parseApiResponse error: " + e);
            mApiResponse = new MyApiResponse(response, 100, "CODE_API_ERROR");
            crashlyticsParseJsonException(e, response, "parseApiResponse");
        }
    }

    private static String searchParameter() {
        StringBuffer searchParameter = new StringBuffer();
        try {
            UserProfileModel userProfile = UserProfileDao.getUserProfile();
            if (userProfile != null && userProfile.isLoggedIn()) {
                searchParameter.append("/" + userProfile.getLorvefenId());
            }
            // The locale is appended inside the try block, so if the profile lookup throws, the
            // suffix is "" and the URL is just "/companies".
            searchParameter.append("?locale=" + TempDataDao.getDisplayLanguage());
        } catch (Exception e) {
        }
        return searchParameter.toString();
    }
}
