/*
 * Formats dates as day, abbreviated month, year, 24-hour time and a GMT offset, and returns null
 * for null input. The static block builds both formatters through updateZone, which can be called
 * again to rebuild them. Date values go through a shared SimpleDateFormat. ZonedDateTime values
 * take their offset from the value itself.
 */
package com.dradelio.raapi.helpers;

import java.text.SimpleDateFormat;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Date;

public class JavascriptParseableDate {
	private static SimpleDateFormat FORMATTER;
	private static DateTimeFormatter MODERN_FORMATTER;

	static {
		updateZone();
	}
	
	/**
	 * SimpleDateFormat captures the default time zone when it is built, so calling this after the
	 * default zone changes makes Date output use the new offset.
	 */
	public static synchronized void updateZone() {
		FORMATTER = new SimpleDateFormat("dd MMM yyyy HH:mm:ss 'GMT'Z");
		
		MODERN_FORMATTER = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm:ss 'GMT'Z");
	}
	
	/**
	 * SimpleDateFormat keeps mutable state and is shared, so formatting is serialized on the class
	 * lock together with updateZone.
	 */
	public static synchronized String dateToString(Date date) {
		return date != null ? FORMATTER.format(date) : null;
	}
	
	public static String dateToString(ZonedDateTime date) {
		return date != null ? MODERN_FORMATTER.format(date) : null;
	}
	
	public static String dateToStringWithDefaultZone(LocalDateTime date) {
		return dateToString(ZonedDateTime.of(date, ZoneId.systemDefault()));
	}
}
