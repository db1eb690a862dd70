package com.pritalia.ui.utils;

import android.content.Context;
import android.text.format.DateFormat;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers. Dates are shown as dd/MM/yyyy and exchanged with the servers as yyyy-MM-dd.
 */
public class DateUtils {

    private static final String DISPLAY_FORMAT = "dd/MM/yyyy";

    private static final String SERVER_FORMAT = "yyyy-MM-dd";

    /** Date picker values (month counted from 0) → "dd/MM/yyyy" */
    public static String formatDate(int dayOfMonth, int monthOfYear, int year) {
        return String.format(Locale.US, "%02d/%02d/%04d", dayOfMonth, monthOfYear + 1, year);
    }

    /** "dd/MM/yyyy" → "yyyy-MM-dd", null when the date is not valid */
    public static String formatDate(String displayDate) {
        return convert(displayDate, DISPLAY_FORMAT, SERVER_FORMAT);
    }

    /** "yyyy-MM-dd" (a time may follow) → "dd/MM/yyyy", null when the date is not valid */
    public static String reverseFormatDate(String serverDate) {
        return convert(serverDate, SERVER_FORMAT, DISPLAY_FORMAT);
    }

    private static String convert(String date, String fromPattern, String toPattern) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat parser = new SimpleDateFormat(fromPattern, Locale.US);
        parser.setLenient(false);
        try {
            return new SimpleDateFormat(toPattern, Locale.US).format(parser.parse(date));
        } catch (ParseException e) {
            return null;
        }
    }

    /** "dd/MM/yyyy" → {day, month (from 1), year} */
    public static int[] getDateValues(String displayDate) {
        String[] parts = displayDate.split("/");
        return new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1]), Integer.parseInt(parts[2])};
    }

    /** Today as {day, month (from 1), year} */
    public static int[] getDateValuesToday() {
        Calendar calendar = Calendar.getInstance();
        return new int[]{calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.YEAR)};
    }

    /**
     * Re-formats a date given in a timezone, into the device's timezone.
     * @return null when the date does not match the input pattern
     */
    public static String formatDateWithGivenTimezone(String inputPattern, String outputPattern, String date, String timezone) {
        if (date == null) {
            return null;
        }
        SimpleDateFormat input = new SimpleDateFormat(inputPattern, Locale.US);
        input.setTimeZone(TimeZone.getTimeZone(timezone));
        try {
            return new SimpleDateFormat(outputPattern, Locale.getDefault()).format(input.parse(date));
        } catch (ParseException e) {
            return null;
        }
    }

    public static Date addSecondToDate(Date date, long seconds) {
        return new Date(date.getTime() + seconds * 1000L);
    }

    public static Date addMonthToDate(Date date, int months) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MONTH, months);
        return calendar.getTime();
    }

    /** The same day at midnight */
    public static Date getDateWithoutTime(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static boolean isToday(long timeInMillis) {
        return getDateWithoutTime(new Date(timeInMillis)).equals(getDateWithoutTime(new Date()));
    }

    public static boolean isDateInTheFuture(Date date) {
        return date.after(new Date());
    }

    /**
     * @param displayDate "dd/MM/yyyy"
     * @return whether that day is at least the given number of years ago
     */
    public static boolean isDateXYearsAgo(String displayDate, int years) {
        SimpleDateFormat parser = new SimpleDateFormat(DISPLAY_FORMAT, Locale.US);
        parser.setLenient(false);
        try {
            Date date = parser.parse(displayDate);
            Calendar limit = Calendar.getInstance();
            limit.setTime(getDateWithoutTime(new Date()));
            limit.add(Calendar.YEAR, -years);
            return !date.after(limit.getTime());
        } catch (ParseException e) {
            return false;
        }
    }

    /** The time of a coming event, in the device's 12/24 h format */
    public static String getTimeInTheFuture(Context context, Date date) {
        return DateFormat.getTimeFormat(context).format(date);
    }

    /** How long ago a time was, e.g. "2 hours ago" */
    public static String getTimeInThePast(Context context, long timeInMillis) {
        return android.text.format.DateUtils.getRelativeTimeSpanString(timeInMillis, System.currentTimeMillis(),
                android.text.format.DateUtils.MINUTE_IN_MILLIS).toString();
    }

    public static String getReadableTime(long timeInMillis, SimpleDateFormat format) {
        return format.format(new Date(timeInMillis));
    }
}
