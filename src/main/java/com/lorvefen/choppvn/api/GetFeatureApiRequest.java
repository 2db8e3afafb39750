/*
 * Fetches the featured entries from /featured with caching on. The body is parsed directly as a
 * top-level JSON array of FeatureToParseJsonModel. deleteAll is called for FeatureDbModel, then
 * each item is converted into a FeatureDbModel and the list is passed to setListFeatures. It logs
 * the time for the conversion step and for the whole parse.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.toparsejson.FeatureToParseJsonModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

public class GetFeatureApiRequest extends ApiRequestBase {

    public GetFeatureApiRequest(Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + "/featured", listener, errorListener);
        mContext = context;
        setShouldCache(true);
    }

    @Override
    public void parseApiResponse(String response) {
        Long start = System.currentTimeMillis();

        try {
            ArrayList<FeatureToParseJsonModel> list = MyGlobal.getGson().fromJson(response, new TypeToken<ArrayList<FeatureToParseJsonModel>>() {
            }.getType());

            Long saveDbStart = System.currentTimeMillis();
            // A body of "null" makes Gson return null, which skips both the delete and the list
            // update.
            if (list != null) {
                ArrayList<FeatureDbModel> listToLocal = new ArrayList<>();
                // The delete runs before conversion, so if a conversion throws, deleteAll has
                // already run and setListFeatures is not called.
                FeatureDbModel.deleteAll(FeatureDbModel.class);
                for (FeatureToParseJsonModel item : list) {
                    listToLocal.add(new FeatureDbModel(item));
                }

                MyGlobal.getInstance().setListFeatures(listToLocal);

            }
            // saveDbStart is taken after the Gson step, so this figure excludes JSON parsing,
            // while the next line includes it.
            MyLog.i(getTag() + "-save db time: " + (System.currentTimeMillis() - saveDbStart));
            MyLog.i(getTag() + "-parseApiResponse time: " + (System.currentTimeMillis() - start));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e(getTag() + "-parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, response, "parseApiResponse");
        }
    }
}
