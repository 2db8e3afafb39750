/*
 * Requests the order schedule timetable starting from a fromDate fixed at construction, and parses
 * the reply's "timeTable" array into ScheduleDayModel items. getParameter moves that start time
 * forward when checkout spans more than one store, using limits from the global SettingModel.
 */
package com.lorvefen.choppvn.api;

import android.content.Context;

import com.android.volley.Response;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.ScheduleDayModel;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.utility.MyDateHelper;
import com.lorvefen.choppvn.utility.MyLog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetScheduleTimeApiRequest extends ApiRequestBase {

    public GetScheduleTimeApiRequest(Context context, Response.Listener<MyApiResponse> listener, Response.ErrorListener errorListener) {
        super(ApiDefine.initApi().getServiceDomain() + "/orders/schedule/timeTable" + getParameter(), listener, errorListener);
        mContext = context;
    }

    @Override
    public void parseApiResponse(String strCrawledData) {
        Long startTime = System.currentTimeMillis();
        try {
            Gson gson = MyGlobal.getGson();

            JSONObject jsonObject = new JSONObject(strCrawledData);
            // optJSONArray returns null for a missing or non-array field, which is handled below
            // instead of throwing.
            JSONArray timeTableJSONArr = jsonObject.optJSONArray("timeTable");

            if (timeTableJSONArr != null) {
                String timeTableString = timeTableJSONArr.toString();

                ArrayList<ScheduleDayModel> timtables =
                        gson.fromJson(timeTableString, new TypeToken<ArrayList<ScheduleDayModel>>(){}.getType());

                mApiResponse = new MyApiResponse(timtables, 1, "");
            } else {
                // A missing timeTable still reports status 1, but the data is an empty String
                // rather than a list and the message explains why.
                mApiResponse = new MyApiResponse("", 1, "timeTable is null");
            }

            MyLog.i("GetScheduleTimeApiRequest parseApiResponse time: " + (System.currentTimeMillis() - startTime));
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("GetScheduleTimeApiRequest parseApiResponse error: " + e);
            crashlyticsParseJsonException(e, strCrawledData, "parseApiResponse");
        }
    }

    private static String getParameter() {
        StringBuffer sb = new StringBuffer();
        try {
            Calendar cal = Calendar.getInstance();
            try {
                // With 0 or 1 stores no delay is added. For n stores the delay in seconds is min +
                // inc * (n - 2), capped at max: min=300, inc=60, max=600, n=4 gives 420; n=10
                // gives 780, capped to 600.
                int numberStoreCheckout = TempDataDao.getNumberStoreCheckout();
                if (numberStoreCheckout > 1) {
                    // A null SettingModel throws here and is caught, so fromDate stays at the
                    // current time.
                    SettingModel settingModel = MyGlobal.getInstance().getSettingModel();
                    int minAdditionOrderTime = settingModel.minAdditionOrderTime;
                    int incAdditionOrderTime = settingModel.incAdditionOrderTime;
                    int maxAdditionOrderTime = settingModel.maxAdditionOrderTime;

                    int additionOrderTime = minAdditionOrderTime + incAdditionOrderTime * (numberStoreCheckout - 2);
                    cal.add(Calendar.SECOND, additionOrderTime > maxAdditionOrderTime ? maxAdditionOrderTime : additionOrderTime);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            Date date = cal.getTime();
            // The formatted date contains slashes, a space and colons, so it is URL-encoded before
            // being added to the query.
            String dateString = MyDateHelper.getString(date, "dd/MM/yyyy HH:mm:ss");
            sb.append("?fromDate=" + URLEncoder.encode(dateString, "UTF-8"));
        } catch (Exception e) {

        }

        // If formatting or encoding fails, the result is empty and the URL carries no fromDate.
        return sb.toString();
    }
}
