/*
 * One time slot with begin and end as dd/MM/yyyy HH:mm:ss strings, a fee and flags. It formats
 * itself as a time range and parses its begin time.
 */
package com.lorvefen.choppvn.model;

import android.text.TextUtils;

import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.utility.MyDateHelper;

import java.util.Calendar;
import java.util.Date;

public class ScheduleHourModel {

    public String begin;
    public String end;
    public boolean available;
    public boolean surged;
    public double fee;
    public String display;

    @Override
    public String toString() {
        return begin + " " + end;
    }

    public String getDisplay(int languageInt) {
        if (TextUtils.isEmpty(display)) {
            String timeFormat;
            // English gives 12-hour times, so a 14:30 begin shows as 02:30pm after lowercasing;
            // other languages show 14h30. The text is cached in display.
            if (TempDataDao.getDisplayLanguage().equals("en"))
                timeFormat = "hh:mma";
            else
                timeFormat = "HH'h'mm";
            display = MyDateHelper.getDateString(begin, "dd/MM/yyyy HH:mm:ss", timeFormat, 2).toLowerCase()
                    + " - " + MyDateHelper.getDateString(end, "dd/MM/yyyy HH:mm:ss", timeFormat, 2).toLowerCase();
        }
        return display;
    }

    public Date getBeginDateObj() {
        // Falls back to the current time when begin cannot be parsed.
        Date dateObj = Calendar.getInstance().getTime();
        try {
            dateObj = MyDateHelper.parseDate(begin, "dd/MM/yyyy HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateObj;
    }
}
