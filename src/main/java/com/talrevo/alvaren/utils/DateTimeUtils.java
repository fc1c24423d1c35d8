package com.talrevo.alvaren.utils;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Helper class to convert date to various formats
 */
public class DateTimeUtils {

    /**
     * Method to convert date to format yyyy-MM-dd
     *
     * @param timeStamp long
     * @return String date in format yyyy-MM-dd
     */
    public static String formatDate(long timeStamp) {
        try {
            // This pattern has no explicit locale, so the device default locale is used. A
            // timestamp of 0 formats as 1970-01-01 or 1969-12-31 depending on the device time
            // zone.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(timeStamp);
            return format.format(date);
        } catch (Exception e) {
            // Any failure yields an empty string rather than an exception, so callers must treat
            // "" as "no date".
            return "";
        }
    }

    /**
     * Method to parse a date in format MMM dd, yyyy
     *
     * @param date String date in format MMM dd, yyyy
     * @return long time in milliseconds, or the current time if parsing fails
     */
    public static long parseLongDate(String date) {
        try {
            // Locale.ENGLISH is fixed so English month names such as "Jan 05, 2020" parse on
            // devices set to any language.
            SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
            Date dateObj = format.parse(date);
            // A failed parse, including a null input, falls through to the current time. A caller
            // cannot tell a bad input from today's date.
            return dateObj.getTime();
        } catch (Exception e) {
            // Return current time as default
            return Calendar.getInstance().getTimeInMillis();
        }
    }

    /**
     * Method to parse a date in format yyyy-MM-dd
     *
     * @param date String date in format yyyy-MM-dd
     * @return long time in milliseconds, or the current time if parsing fails
     */
    public static long parseDate(String date) {
        try {
            // The parse uses the device's default time zone, so "2020-01-05" becomes local
            // midnight of that day in milliseconds.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            Date dateObj = format.parse(date);
            return dateObj.getTime();
        } catch (Exception e) {
            // Return current time as default
            return Calendar.getInstance().getTimeInMillis();
        }
    }

    /**
     * Method to get current date and time
     *
     * @return String date and time in format dd MMM yyyy hh:mm:ss.SSS a E Z
     */
    public static String getFormattedTimestamp(Context context) {
        try {

            // This pattern prints an offset such as "+05:30". The formatter keeps the default time
            // zone, so the offset is the device's own, not GMT's.
            String gmt = new SimpleDateFormat("ZZZZZ", Locale.getDefault()).format(Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault()).getTimeInMillis());

            // The offset is appended after the formatted local time and joined by a single space.
            return (AppUtils.applyDateFormat(context, new SimpleDateFormat("dd MMM yyyy hh:mm:ss.SSS a E")).format(new Date(System.currentTimeMillis())) + " " + gmt);
        } catch (Exception e) {
            return "";
        }
    }

}
