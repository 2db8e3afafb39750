/*
 * Stores one day's opening hours as Sugar ORM fields with "HH:mm:ss" time strings. Methods derive
 * from them an "HH:mm" display form, a closed-day check and parsed Date values. No method throws:
 * a bad or missing value yields "" or null instead.
 */
package com.lorvefen.choppvn.model;

import android.text.TextUtils;

import com.lorvefen.choppvn.utility.MyDateHelper;
import com.orm.SugarRecord;

import java.util.Date;

public class OperatingHourModel extends SugarRecord {
    /**
     * Used for both opens and closes to mark a day as closed.
     */
    public static final String OFF_TIME = "00:00:00";

    private String dayOfWeek;
    private String opens;
    private String closes;

    public String getDayOfWeek() {
        return dayOfWeek;
    }

    public void setDayOfWeek(String dayOfWeek) {
        this.dayOfWeek = dayOfWeek;
    }

    public String getOpens() {
        return opens;
    }

    /**
     * Returns the first five characters, for example "08:30:00" gives "08:30". A value shorter
     * than five characters throws, is caught, and yields "" like an empty one.
     */
    public String getOpenHourMin() {
        if (!TextUtils.isEmpty(opens)) {
            try {
                return opens.substring(0, 5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public void setOpens(String opens) {
        this.opens = opens;
    }

    public String getCloses() {
        return closes;
    }

    public String getCloseHourMin() {
        if (!TextUtils.isEmpty(closes)) {
            try {
                return closes.substring(0, 5);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    public void setCloses(String closes) {
        this.closes = closes;
    }

    /**
     * The day counts as off when either time is missing or when both equal OFF_TIME; for example
     * opens "00:00:00" with closes "22:00:00" is not off.
     */
    public boolean isOff() {
        return TextUtils.isEmpty(opens) || TextUtils.isEmpty(closes) || (OFF_TIME.equals(opens) && OFF_TIME.equals(closes));
    }

    /**
     * Parses with the pattern "HH:mm:ss"; any failure, including one raised for a null opens, is
     * caught and gives null.
     */
    public Date getOpenDate() {
        try {
            return MyDateHelper.parseDate(opens, "HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public Date getCloseDate() {
        try {
            return MyDateHelper.parseDate(closes, "HH:mm:ss");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
