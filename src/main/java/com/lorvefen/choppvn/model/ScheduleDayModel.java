/*
 * Models one delivery day, named by a dd/MM/yyyy date, together with its hour slots. getDisplay
 * builds and caches a localized label that names today or tomorrow when that applies.
 * getListHourDisplay filters the slots and fills fee and availability lists that line up index by
 * index with the labels it returns.
 */
package com.lorvefen.choppvn.model;

import android.content.Context;
import android.text.TextUtils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MyDateHelper;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.Iterator;

public class ScheduleDayModel {

    public String name;
    // Hôm nay...
    public String display;
    @SerializedName("list")
    public ArrayList<ScheduleHourModel> hourList;
    public boolean available;
    private ArrayList<Boolean> availabilityList;
    private ArrayList<Double> feeList;

    /**
     * Computed only while display is empty; the result is then kept, so later calls return the
     * same text even after the date or language changes.
     */
    public String getDisplay(Context context) {
        if (TextUtils.isEmpty(display)) {
            int lang = LanguageSupport.getCurrentLanguageInt(context);
            display = MyDateHelper.getDateString(name, "dd/MM/yyyy", "EEEE, " + name, lang);
            String todayDisplay = MyDateHelper.getTodayString("EEEE, dd/MM/yyyy", lang);
            // Matches only when the built text equals today's date written as 'EEEE, dd/MM/yyyy'
            // in the same language; the weekday is then replaced by the localized word.
            if (todayDisplay.equals(display)) {
                display = context.getString(R.string.today) + ", " + name;
            }

            String tomorrowDisplay = MyDateHelper.getTomorrowString("EEEE, dd/MM/yyyy", lang);
            if (tomorrowDisplay.equals(display)) {
                display = context.getString(R.string.tomorrow) + ", " + name;
            }
        }
        return display;
    }

    public String getDayOfWeekDisplay() {
        // Uses language number 2 whatever the current language is; the day-of-month call below
        // does the same.
        return MyDateHelper.getDateString(name, "dd/MM/yyyy", "EE", 2);
    }

    public String getDayOfMonthDisplay() {
        return MyDateHelper.getDateString(name, "dd/MM/yyyy", "dd", 2);
    }

    public ArrayList<String> getListHourDisplay(Context context, int languageInt, int languageCode) {
        // With no slots, feeList and availabilityList keep whatever an earlier call left in them.
        if (hourList != null && hourList.size() > 0) {
            ArrayList<String> displayList = new ArrayList<>();
            feeList = new ArrayList<>();
            availabilityList = new ArrayList<>();
            Iterator<ScheduleHourModel> listIter = hourList.iterator();
            while (listIter.hasNext()) {
                ScheduleHourModel item = listIter.next();
                String string = item.begin;
                double fee = item.fee;
                boolean available = item.available;
                // A begin of 'On' marks the one-hour slot, which gets a fixed label and is always
                // kept; begin must not be null here.
                if (string.equals("On")) {
                    displayList.add(context.getString(R.string.delivery_one_hour));
                    feeList.add(fee);
                    availabilityList.add(available);
                } else {
                    if (MyDateHelper.compareTimeWithCurrent(languageCode, string, "dd/MM/yyyy HH:mm:ss") >= 0) {
                        displayList.add(item.getDisplay(languageInt));
                        feeList.add(fee);
                        availabilityList.add(available);
                    } else {
                        // Removes past slots from hourList itself, so afterwards hourList, the
                        // returned labels, feeList and availabilityList share length and order.
                        listIter.remove();
                    }
                }
            }
            return displayList;
        } else
            return new ArrayList<>();
    }

    public ArrayList<Double> getFeeList() {
        return feeList != null ? feeList : new ArrayList<Double>();
    }

    public ArrayList<Boolean> getAvailabilityList() {
        return availabilityList != null ? availabilityList : new ArrayList<Boolean>();
    }

    public ArrayList<ScheduleHourModel> getHourList() {
        return hourList;
    }

    public void setHourList(ArrayList<ScheduleHourModel> hourList) {
        this.hourList = hourList;
    }

    @Override
    public String toString() {
        return name;
    }
}
