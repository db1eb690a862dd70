package com.telmeno.helpers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public final class DateUtils {

	/** The Constant STRING_DATE_FORMAT. */
	public static final DateFormat STRING_DATE_FORMAT = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH);

	/** The Constant STRING_READABLE_DATE_FORMAT. */
	public static final DateFormat STRING_READABLE_DATE_FORMAT = new SimpleDateFormat("dd/MM/yy HH:mm:ss", Locale.ENGLISH);

	/** The Constant HOUR_DATE_FORMAT. */
	public static final DateFormat HOUR_DATE_FORMAT = new SimpleDateFormat("HH:mm:ss", Locale.ENGLISH);

	private DateUtils() {

	}

	/**
	 * Formats a date as an ISO 8601 date (yyyy-MM-dd) in UTC.
	 * 
	 * @param varDate
	 *            the date to format
	 * @return the formatted date
	 */
	public static String toIso8601StringDate(Date varDate) {
		TimeZone tz = TimeZone.getTimeZone("UTC");
		// A new formatter per call avoids shared state. Because it uses UTC, shortly after local
		// midnight east of UTC this returns the previous day.
		DateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
		df.setTimeZone(tz);
		String nowAsISO = df.format(varDate);
		return nowAsISO;
	}

	/**
	 * Gets the date string.
	 * 
	 * @return the date string
	 */
	public static String getDateString() {
		// SimpleDateFormat is not thread-safe, so the shared instance is locked while formatting.
		synchronized (STRING_DATE_FORMAT) {
			return STRING_DATE_FORMAT.format(new Date());
		}
	}
}
