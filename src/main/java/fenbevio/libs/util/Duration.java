/*
 * Wraps a millisecond duration for display, and saves or loads one stored duration through Files,
 * which must be initialised first.
 */
package fenbevio.libs.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public  class Duration {
	public static final String DURATION_MS = "duration_ms";
	/**
	 * 2 × 2 × 1 × 3,600,000 ms = 14,400,000 ms, four hours, returned when nothing is stored.
	 */
	public static final long DURATION_MS_DEFAULT_LONG = 2 * 2 * 1 * 3600000;

	private int index;
	private Long durationLong;

	public Duration(long durationLong) {
		this.durationLong = durationLong;
	}


	/**
	 * Formats in the device's default time zone and locale; dateformat must be a valid
	 * SimpleDateFormat pattern or the constructor throws.
	 */
	public static String convertMillisecToDate(long millisec, String dateformat) {
		SimpleDateFormat formatter = new SimpleDateFormat(dateformat);
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(millisec);
		return formatter.format(calendar.getTime());
	}

	public int getIndex() {
		return index;
	}

	public Long getMillis() {
		return durationLong;
	}


	public String getString() {
		return MyTimeOperations.millisToHuman(durationLong);
	}

	public static long getDurationFromStorage() {
		return Files.getLong(DURATION_MS,DURATION_MS_DEFAULT_LONG);
	}

	public static long saveDurationToStorage(long durationLong) {
		Files.setLong(DURATION_MS,durationLong);
		return durationLong;
	}

}
