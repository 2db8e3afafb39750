/*
 * Parses server timestamps and formats them for display. The private parser feeds three
 * formatters: full date and time, hour and minute, and date only. The two public methods combine
 * these into delivery-time strings. Parse errors are thrown to the caller.
 */
package com.lorvefen.choppvn.utility;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Timestamp.valueOf needs "yyyy-mm-dd hh:mm:ss[.f...]" and throws IllegalArgumentException
     * otherwise. Only a trailing Z is removed, so a numeric offset fails. A trailing Z is read as
     * UTC; otherwise the time is read in the device's default zone.
     */
    private static Timestamp covertStringToTimestamp(String completedAt) throws Exception {
        // Turns an ISO-like "yyyy-MM-ddTHH:mm:ss.SSSZ" string into the JDBC timestamp format
        String value = completedAt.replace('T', ' ').replace("Z","");
        Timestamp timestamp2 = Timestamp.valueOf(value);
        if (completedAt.endsWith("Z")) {
            // Parses the seconds-precision prefix in UTC. The fraction part is taken over from the
            // first parse below.
            SimpleDateFormat utcParser = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            utcParser.setTimeZone(TimeZone.getTimeZone("UTC"));
            // The nanos are saved first because the UTC parse drops the fraction. For example,
            // ".500" comes back as 500000000 ns.
            int nanos = timestamp2.getNanos();
            timestamp2 = new Timestamp(utcParser.parse(value).getTime());
            timestamp2.setNanos(nanos);
        }
        return timestamp2;
    }

    /**
     * This formatter and the two below use the device's default time zone.
     */
    private static String formatTimestampToDateTime(Timestamp timestamp) throws Exception{
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        String result = formatter.format(timestamp);
        return result;
    }

    private static String formatTimestampToHour(Timestamp timestamp) throws Exception{
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        String result = formatter.format(timestamp);
        return result;
    }

    private static String formatTimestampToDate(Timestamp timestamp) throws Exception{
        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        String result = formatter.format(timestamp);
        return result;
    }


    /**
     * Returns the parsed time as "dd/MM/yyyy HH:mm:ss".
     */
    public static String getEstimatedDeliveryTimeFromCompletedAt(String completedAt) throws Exception {
        String timeString = formatTimestampToDateTime(covertStringToTimestamp(completedAt));
        return timeString;
    }

    /**
     * Builds "HH:mm - HH:mm, dd/MM/yyyy" from the created time and one minute later. For example,
     * 10:30 gives "10:30 - 10:31," followed by the date.
     */
    public static String getEstimatedDeliveryTimeFromCreatedAt(String createdAt) throws Exception {

        final int MILLISECONDS_IN_A_MINUTE = 60 * 1000;

        Timestamp preHour = covertStringToTimestamp(createdAt);
        Timestamp afterHour = new Timestamp(preHour.getTime() + MILLISECONDS_IN_A_MINUTE);
        // The date is taken from the first time only, so 23:59 gives "23:59 - 00:00" with the
        // earlier day's date.
        String result = formatTimestampToHour(preHour) + " - " + formatTimestampToHour(afterHour);
        result += ", " + formatTimestampToDate(preHour);
        return result;
    }
}
