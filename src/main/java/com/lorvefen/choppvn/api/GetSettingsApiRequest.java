/*
 * Fetches the Android settings, saves them as a single database row and publishes them as the
 * global SettingModel that other requests read, such as the product page limit and the schedule
 * time offsets.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.Gson;

public class GetSettingsApiRequest extends ApiRequestBase {

    public GetSettingsApiRequest(Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + "/settings?platform=android", listener, errorListener);
        this.mContext = context;
        // Lets Volley cache the response for this URL.
        setShouldCache(true);
    }

    @Override
    public void parseApiResponse(String strCrawledData) {
        Long startTime = System.currentTimeMillis();
        try {
            Gson gson = MyGlobal.getGson();
            SettingModel model = gson.fromJson(strCrawledData, SettingModel.class);
            // Operating hours are also kept as JSON text in operatingHoursString, filled in before
            // the save.
            model.operatingHoursString = gson.toJson(model.getOperatingHours());
            // fixed primary key
            model.PK = 1;
            MyLog.i("GetSettingsApiRequest parseApiResponse json time: " + (System.currentTimeMillis() - startTime));

            // save to database
            startTime = System.currentTimeMillis();
            // Saved before being published globally, with the id returned by save() written back
            // onto the model. Any failure here or in parsing skips setSettingModel, so the
            // previous global settings remain.
            model.setId(model.save());
            // set to shared instance
            MyGlobal.getInstance().setSettingModel(model);
            MyLog.i("GetSettingsApiRequest save db time: " + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("GetSettingsApiRequest parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, strCrawledData, "parseApiResponse");
        }
    }
}
