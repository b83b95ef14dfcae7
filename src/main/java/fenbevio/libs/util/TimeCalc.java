/*
 * Converts between dates and whole-day counts for expiry messages, and parses timestamps of one
 * fixed pattern into epoch milliseconds.
 */
package fenbevio.libs.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class TimeCalc {

    /**
     * Only the day count is returned, and each division truncates toward zero. So 90,000,000 ms
     * gives 1 and -3,600,000 ms gives 0.
     */
    public static String convertMillisToDateDuration(long millis) {
        long sec = millis / 1000;
        long min = sec / 60;
        sec = sec % 60;
        long hour = min / 60;
        min = min % 60;
        long days = hour / 24;
        return String.valueOf(days);
    }

    public static String expiredOnHowManyDays(Date dDate) {
        Calendar cal = Calendar.getInstance();
        long curTime = cal.getTimeInMillis();
        long expTime = dDate.getTime();
        // Negative once the date has passed, which gives a zero or negative day count.
        long timeLeft = expTime - curTime;
        return convertMillisToDateDuration(timeLeft);
    }

    public static long millisFromStringDate(String date) {
        try {
            // Uses "HH", the 0 to 23 hour field, and the default time zone; returns 0 when parsing
            // fails.
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(date).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }
}
