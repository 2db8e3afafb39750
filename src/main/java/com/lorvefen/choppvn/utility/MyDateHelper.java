/*
 * Parses and formats dates with SimpleDateFormat and turns dates or weekday numbers into labels
 * such as today, yesterday and tomorrow from string resources. A numeric language code selects the
 * locale: 1 gives Vietnamese, and any other value gives US English. Every call builds its own
 * formatter and Calendar, so no state is shared between calls. Failures are caught and turned into
 * fallback values (null, an empty string, -1 or the unchanged input), which callers must check
 * for.
 */
package com.lorvefen.choppvn.utility;

import android.content.Context;

import com.lorvefen.choppvn.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MyDateHelper {
    /**
     * Returns null when parsing throws, for example when the text does not match the pattern.
     * Locale.US means month and day names are read in English.
     */
    public static Date parseDate(String date, String format) {
        Date dateInstance = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        try {
            dateInstance = dateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateInstance;
    }

    /**
     * Uses the raw offset, so daylight saving time is not included. TimeUnit conversion truncates
     * toward zero: +5:30 (19,800,000 ms) gives 5, and -3:30 gives -3.
     */
    public static int getTimeZone() {
        GregorianCalendar gc = new GregorianCalendar();
        final int offset = gc.getTimeZone().getRawOffset();
        return (int) TimeUnit.HOURS.convert(offset, TimeUnit.MILLISECONDS);
    }

    /**
     * Always formats in Locale.US; any exception thrown while formatting is printed and turned
     * into an empty string.
     */
    public static String getString(Date date, String format) {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, Locale.US);
        try {
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Checks whether date falls on the current calendar day, the previous day or the next day in
     * the default time zone, checking in that order. It returns the matching string resource, or
     * else the date formatted with the app's current language. The pattern is used only in that
     * last case.
     */
    public static String getBeautifulString(Date date, String format, Context context) {
        Calendar msgDateCalendar = Calendar.getInstance();
        msgDateCalendar.setTime(date);

        final Calendar today = Calendar.getInstance();

        final Calendar yesterday = Calendar.getInstance();
        // Calendar.add rolls across month and year boundaries, so on the first day of a year,
        // yesterday carries the previous year and the year-plus-day-of-year test below still
        // matches.
        yesterday.add(Calendar.DATE, -1);

        final Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DATE, 1);

        DateFormat dateFormat = getFormatter(LanguageSupport.getCurrentLanguageInt(context), format);
        try {
            // The year is compared too, because the day-of-year number alone would also match the
            // same day in a different year.
            if (msgDateCalendar.get(Calendar.YEAR) == today.get(Calendar.YEAR) && msgDateCalendar.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                return context.getString(R.string.today);
            } else if (msgDateCalendar.get(Calendar.YEAR) == yesterday.get(Calendar.YEAR)
                    && msgDateCalendar.get(Calendar.DAY_OF_YEAR) == yesterday.get(Calendar.DAY_OF_YEAR)) {
                return context.getString(R.string.yesterday);
            } else if (msgDateCalendar.get(Calendar.YEAR) == tomorrow.get(Calendar.YEAR)
                    && msgDateCalendar.get(Calendar.DAY_OF_YEAR) == tomorrow.get(Calendar.DAY_OF_YEAR)) {
                return context.getString(R.string.tomorrow);
            } else {
                return dateFormat.format(date);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Like the Locale.US overload, except that countryCode is passed to getFormatter as a language
     * code, so 1 formats with Vietnamese names.
     */
    public static String getString(Date date, String format, int countryCode) {
        SimpleDateFormat dateFormat = getFormatter(countryCode, format);
        try {
            return dateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Formats the current device time.
     */
    public static String getTodayString(String format) {
        Calendar calendar = Calendar.getInstance();
        return getString(calendar.getTime(), format);
    }

    public static String getTodayString(String format, int countryCode) {
        Calendar calendar = Calendar.getInstance();
        return getString(calendar.getTime(), format, countryCode);
    }

    /**
     * Adds one calendar day to now before formatting, rolling over month and year ends.
     */
    public static String getTomorrowString(String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return getString(calendar.getTime(), format);
    }

    public static String getTomorrowString(String format, int countryCode) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DATE, 1);
        return getString(calendar.getTime(), format, countryCode);
    }

    /**
     * Parses inputDate with inputFormat and re-emits it with outputFormat, using the same locale
     * for both. On any failure it logs and returns inputDate unchanged, so callers get the raw
     * text rather than an empty string.
     */
    public static String getDateString(String inputDate, String inputFormat, String outputFormat, int languageCode) {
        SimpleDateFormat inputDateFormat = getFormatter(languageCode, inputFormat);
        SimpleDateFormat outputDateFormat = getFormatter(languageCode, outputFormat);

        try {
            Date date = inputDateFormat.parse(inputDate);
            return outputDateFormat.format(date);
        } catch (Exception e) {
            e.printStackTrace();
            MyLog.e("MyDateHelper getDateString error: " + e);
            return inputDate;
        }
    }

    /**
     * Code 1 maps to the Vietnamese locale. Code 2 falls through to the default branch, so it and
     * every unknown code map to Locale.US.
     */
    private static SimpleDateFormat getFormatter(int languageCode, String format) {
        SimpleDateFormat dateFormat;

        switch (languageCode) {
            case 1:
                dateFormat = new SimpleDateFormat(format, new Locale("vi"));
                break;
            case 2:
            default:
                dateFormat = new SimpleDateFormat(format, Locale.US);
                break;
        }
        return dateFormat;
    }

    public static String getDateString(String inputDate, String inputFormat, String outputFormat) {
        // Language code 2 means the US locale, through getFormatter's default branch.
        return getDateString(inputDate, inputFormat, outputFormat, 2);
    }

    /**
     * Adds whole hours taken from getTimeZone, so minutes in the offset are lost. With a +5:30
     * zone the date moves 5 hours, and daylight saving is not applied.
     */
    public static Date changeUTCToLocal(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.HOUR, getTimeZone()); // shift by the device's raw time zone offset
        return calendar.getTime();
    }

    /**
     * Compares the given time with (currentTime + addSecond); returns 1 if it is later.
     *
     * @param addSecond : seconds added to the current time
     * @param time      : time to compare
     * @return -1 when the time can't be parsed
     */
    public static int compareTimeWithCurrent(int addSecond, String time, String format) {
        // Calendar.compareTo returns 1, 0 or -1. For example, with addSecond 60 and a time 30
        // seconds from now the result is -1; with a time 2 minutes from now it is 1. An
        // unparseable time also yields -1, so -1 alone cannot tell the two cases apart.
        try {
            Date lastTime = parseDate(time, format);
            if (lastTime != null) {
                Calendar lastRequestTime = Calendar.getInstance();
                lastRequestTime.setTime(lastTime);
                Calendar currentTime = Calendar.getInstance();
                currentTime.add(Calendar.SECOND, addSecond);
                return lastRequestTime.compareTo(currentTime);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * dayNo uses 0 for Sunday through 6 for Saturday. The relative labels take precedence over
     * weekday names. Any dayNo outside 0..6 that matches none of them returns an empty string.
     */
    public static String getDayString(Context context, int dayNo) {
        try {
            Calendar calendar = Calendar.getInstance();
            // 0 = Sunday ... 6 = Saturday
            int currentDay = calendar.get(Calendar.DAY_OF_WEEK) - 1;
            if (dayNo == currentDay) return context.getString(R.string.today);
            int tomorrow = currentDay + 1;
            // Wraps past Saturday: if today is Saturday (DAY_OF_WEEK 7, currentDay 6), tomorrow is
            // computed as 7, clamped to 0, so dayNo 0 yields the tomorrow label.
            if (dayNo == (tomorrow > 6 ? 0 : tomorrow)) return context.getString(R.string.tomorrow);
            int yesterday = currentDay - 1;
            // Wraps before Sunday: if today is Sunday (currentDay 0), yesterday is -1 and becomes
            // 6, so dayNo 6 yields the yesterday label.
            if (dayNo == (yesterday < 0 ? 6 : yesterday)) return context.getString(R.string.yesterday);

            switch (dayNo) {
                case 0: return context.getString(R.string.sunday);
                case 1: return context.getString(R.string.monday);
                case 2: return context.getString(R.string.tuesday);
                case 3: return context.getString(R.string.wednesday);
                case 4: return context.getString(R.string.thursday);
                case 5: return context.getString(R.string.friday);
                case 6: return context.getString(R.string.saturday);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
}
