/*
 * Static helpers that turn epoch milliseconds and durations into display strings and back.
 * Durations are split by integer division into whole days, hours within the day, minutes and
 * seconds, and the millisToHuman methods join those parts with localized unit labels read through
 * FenbevioResources. Timestamps of the form "yyyy-MM-dd HH:mm:ss" are parsed with SimpleDateFormat
 * or Joda-Time in the device's default zone, and output uses locale date and time styles or Joda
 * period formatters. The public static calendar field is shared state: getEndtimeStr(int, int) and
 * getTimezoneStr() read it, so it must be assigned elsewhere before they are called.
 */
package fenbevio.libs.util;

import android.content.Context;

import org.joda.time.DateTime;
import org.joda.time.Duration;
import org.joda.time.Period;
import org.joda.time.PeriodType;
import org.joda.time.base.AbstractDateTime;
import org.joda.time.base.BaseDuration;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.PeriodFormatter;
import org.joda.time.format.PeriodFormatterBuilder;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class MyTimeOperations {

    /**
     * Shared, mutable and never assigned in this class; getEndtimeStr(int, int) changes its hour
     * and minute in place, so every later reader sees that change.
     */
    public static Calendar calendar;

    /**
     * Pads values below 10 with one zero, e.g. 7 gives "07"; values of 10 and more are returned as
     * they are, so 125 stays "125".
     */
    public static String addLeadingZeros(long countValue) {
        String countValueStr = Long.toString(countValue);

        if (countValue < 10) {
            countValueStr = "0" + countValueStr;
        }

        return countValueStr;
    }

    public static String countHours() {
        // Always returns an empty string.
        return "";
    }

    /**
     * Truncates a time to the start of its minute: first the milliseconds are dropped, then the
     * seconds within the minute. Example: 125,500 becomes 125,000, then its 5 seconds are removed,
     * giving 120,000.
     */
    public static long cutOutRemainderSecs(long timeInMillis) {
         timeInMillis = timeInMillis - (timeInMillis % 1000);
        long secs = (timeInMillis / 1000) % 60;
           return timeInMillis - secs * 1000;

    }


    //truncate the timestamp to the full hour. Reset minutes, seconds, millis
    public static long getClosestEvenHourFromTime(long sourceTime) {
        // Fields are cleared in the device's default zone, so the result is the start of the local
        // hour: 14:59:59 gives 14:00:00, never 15:00.
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(sourceTime);

        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c.getTimeInMillis();
    }

    /**
     * Formats a duration as HH:MM:SS, with a day count in front once it reaches a full day.
     * Example: 3,723,000 ms prints "01:02:03".
     */
    public static String getDateFromDuration(long millis) {
        Period period;
        PeriodFormatter formatter;

        // 86,400,000 ms is one day. Below it, Duration.toPeriod fills only hours, minutes, seconds
        // and millis, so no day field is needed.
        if (millis < 24 * 60 * 60 * 1000) {
            period = new Duration(millis).toPeriod();
            PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
            // printZeroAlways together with a two-digit minimum keeps every field visible and
            // padded, so 5 seconds prints as "00:00:05".
            builder.printZeroAlways();
            builder.minimumPrintedDigits(2);
            builder.appendHours();
            builder.appendSeparator(":");
            builder.appendMinutes();
            builder.appendSeparator(":");
            builder.appendSeconds();
            formatter = builder.toFormatter();
        }
        //a day or more: days are printed as well
        else {
            BaseDuration duration = new Duration(millis);
            PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
            builder.printZeroAlways();
            builder.minimumPrintedDigits(2);
            builder.appendDays();
            builder.appendSuffix("d ");
            builder.appendHours();
            builder.appendSeparator(":");
            builder.appendMinutes();
            builder.appendSeparator(":");
            builder.appendSeconds();
            builder.appendSeparator(":");
            formatter = builder.toFormatter();

            // Normalizing to the day-time type moves each 24 hours into the days field; otherwise
            // the period would keep all the time as hours. Example: 90,061,000 ms becomes 1 day, 1
            // hour, 1 minute and 1 second, printed with "01d " before the time.
            period = duration.toPeriod().normalizedStandard(PeriodType.dayTime());

        }
        return formatter.print(period);



    }

    /**
     * Formats the time elapsed from the given epoch millis until now; under a day the layout is
     * the same HH:MM:SS as in getDateFromDuration.
     */
    public static String getDateFromStartTime(long time) {
        // The parameter is reused for the elapsed time, so a start time in the future gives a
        // negative value and takes the under-a-day branch.
        time = System.currentTimeMillis() - time;
        Period period;


        PeriodFormatter formatter;

        if (time < 24 * 60 * 60 * 1000) {
            period = new Duration(time).toPeriod();
            PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
            builder.printZeroAlways();
            builder.minimumPrintedDigits(2);
            builder.appendHours();
            builder.appendSeparator(":");
            builder.appendMinutes();
            builder.appendSeparator(":");
            builder.appendSeconds();
            formatter = builder.toFormatter();


        }
        //days and more
        else {
            BaseDuration duration = new Duration(time);
            // This builder has no printZeroAlways and no minimum digits, so Joda's defaults leave
            // out zero fields together with their suffixes and print numbers unpadded, e.g. 1 day
            // 2 h 3 m 4 s gives "1d 2h, 3m, 4s".
            PeriodFormatterBuilder builder = new PeriodFormatterBuilder();
            builder.appendDays();
            builder.appendSuffix("d ");
            builder.appendHours();
            builder.appendSuffix("h, ");
            builder.appendMinutes();
            builder.appendSuffix("m, ");
            builder.appendSeconds();
            builder.appendSuffix("s");
            formatter = builder.toFormatter();

            period = duration.toPeriod().normalizedStandard(PeriodType.dayTime());

        }

        return formatter.print(period);


    }

    //get duration in whole days
    public static long getDays(long millis) {
        // Each step divides by a whole unit and truncates: 90,000,000 ms becomes 90,000 s, then
        // 1,500 min, then 25 h, then 1 day. Math.floor on a value that is already a whole long
        // changes nothing.
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        long days = hours / 24;
        return (long) Math.floor(days);
    }

    static public String getDefaultFormattedDateTimeString(long millis) {
        // Short locale date followed by the medium time style, in the default zone.
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.MEDIUM).format(new Date(millis));
    }

    static public String getDefaultFormattedDateTimeStringShort(long millis) {
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(millis));
    }

    static public String getDefaultFormattedTimeStringShort(long millis) {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(millis));
    }

    public static String getEndtimeStr(int hour, int minutes) {
        // The date, seconds and milliseconds stay whatever the shared calendar last held; only
        // hour and minute are replaced, and the resulting epoch millis are returned as decimal
        // digits.
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minutes);
        String dateFromInputHours = Long.toString(calendar.getTimeInMillis());

        return dateFromInputHours;
    }

    //pass time in milliseconds
    public static String getEndtimeStr(Long millis) {
        // Unboxing the Long throws NullPointerException for null; any other value is written as
        // decimal digits.
        String dateFromInputHours = Long.toString(millis);

        return dateFromInputHours;
    }

    //pass time as "hh:mm"; minutes default to "00" for other lengths
    public static String getEndtimeStr(String time) {
        // Needs at least two characters: "8:30" would take "8:" as the hours and fail in parseInt
        // with NumberFormatException.
        String hoursStr = time.substring(0, 2);
        String minsStr = "00";

        //is it hh:mm
        if (time.length() == 5) {
            // Characters 3 and 4 are the minutes after the colon, so "08:45" gives 8 and 45, while
            // "14" gives 14:00.
            minsStr = time.substring(3, 5);
        }

        return getEndtimeStr(Integer.parseInt(hoursStr), Integer.parseInt(minsStr));
    }

    //from a "yyyy-MM-dd HH:mm:ss" timestamp
    public static String getFormattedDateFromTimestamp(Context c, String timestamp) {
        // A new SimpleDateFormat is created on each call because that class is not thread-safe.
        // Parsing uses the default zone and may stop before the end of the text; on a failure the
        // empty string is returned.
        SimpleDateFormat mySQLDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateInLocaleFormat = "";
        try {
            Date newDate = mySQLDateFormat.parse(timestamp);
            DateFormat dateFormatted = DateFormat.getDateInstance(DateFormat.SHORT);
            dateInLocaleFormat = dateFormatted.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateInLocaleFormat;
    }

    //the day after the timestamp, as a short locale date
    public static String getFormattedNextDay(Context c, String timestamp) {
        SimpleDateFormat mySQLDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateInLocaleFormat = "";
        try {
            Date newDate = mySQLDateFormat.parse(timestamp);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newDate);
            // Calendar.add carries across month and year ends, so the last day of a month moves to
            // the 1st of the next.
            calendar.add(Calendar.DATE, 1);

            DateFormat dateFormatted = DateFormat.getDateInstance(DateFormat.SHORT);
            dateInLocaleFormat = dateFormatted.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateInLocaleFormat;
    }

    //the day before the timestamp, as a short locale date
    public static String getFormattedPreviousDay(Context c, String timestamp) {
        SimpleDateFormat mySQLDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dateInLocaleFormat = "";
        try {
            Date newDate = mySQLDateFormat.parse(timestamp);

            Calendar calendar = Calendar.getInstance();
            calendar.setTime(newDate);
            // Stepping back from the 1st lands on the last day of the previous month, with the
            // year rolling back when needed.
            calendar.add(Calendar.DATE, -1);

            DateFormat dateFormatted = DateFormat.getDateInstance(DateFormat.SHORT);
            dateInLocaleFormat = dateFormatted.format(calendar.getTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dateInLocaleFormat;
    }

    //"HH:mm:ss" => short locale time; the input is returned unchanged if it can't be parsed
    public static String getFormattedShortTime(String time) {
        SimpleDateFormat mySQLTimeFormat = new SimpleDateFormat("HH:mm:ss");
        String timeInLocaleFormat = time;
        try {
            // The time is parsed onto the epoch day in the default zone; only hours and minutes
            // reach the short locale output, e.g. "14:05:30" can show as "2:05 PM" in a 12-hour
            // locale.
            Date newDate = mySQLTimeFormat.parse(time);
            DateFormat dateFormatted = DateFormat.getTimeInstance(DateFormat.SHORT);
            timeInLocaleFormat = dateFormatted.format(newDate);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return timeInLocaleFormat;
    }

    /**
     * Picks the pattern by how close the time is: time only on the same day, weekday plus time
     * within the same week number, and day and month otherwise. Each form follows the device's
     * 12/24-hour setting.
     */
    public static String getFormattedTimeString(Context context, long timeInMillis) {
        Calendar calNow = Calendar.getInstance();
        Calendar calSet = Calendar.getInstance();

        calSet.setTimeInMillis(timeInMillis);

        SimpleDateFormat fmt = null;
        // Year and day of year are compared for today. The week test compares only week of year,
        // not the year.
        boolean today = calNow.get(Calendar.YEAR) == calSet.get(Calendar.YEAR)
                && calNow.get(Calendar.DAY_OF_YEAR) == calSet.get(Calendar.DAY_OF_YEAR);
        boolean thisWeek = calNow.get(Calendar.WEEK_OF_YEAR) == calSet.get(Calendar.WEEK_OF_YEAR);

        if (today) {
            boolean _24HourSv = android.text.format.DateFormat.is24HourFormat(context);
            if (_24HourSv) {
                fmt = new SimpleDateFormat("HH:mm", Locale.getDefault());
            } else {
                fmt = new SimpleDateFormat("hh:mm a", Locale.getDefault());
            }
        } else {
            if (thisWeek) {
                boolean _24HourSv = android.text.format.DateFormat.is24HourFormat(context);
                if (_24HourSv) {
                    fmt = new SimpleDateFormat("EEE HH:mm", Locale.getDefault());
                } else {
                    fmt = new SimpleDateFormat("EEE hh:mm a", Locale.getDefault());
                }
            } else {
                boolean _24HourSv = android.text.format.DateFormat.is24HourFormat(context);
                if (_24HourSv) {
                    // The 24-hour pattern puts the day first and the 12-hour pattern puts the
                    // month first.
                    fmt = new SimpleDateFormat("dd/MM HH:mm", Locale.getDefault());
                } else {
                    fmt = new SimpleDateFormat("MM/dd hh:mm a", Locale.getDefault());
                }
            }
        }

        return fmt.format(new Date(timeInMillis));
    }

    //get duration in whole hours
    public static long getHours(long millis) {
        // Total whole hours, not wrapped at 24: 90,000,000 ms gives 25, where getRemainderHours
        // gives 1.
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;
        return (long) Math.floor(hours);
    }

    public static String getHours(String calculatedTimeHours) {
        // The string holds milliseconds: "5400000" is 1.5 hours, which truncates to "01". Counts
        // of 100 hours or more keep all their digits, and non-numeric text throws
        // NumberFormatException.
        long duration = Long.parseLong(calculatedTimeHours);
        long hours = (long) Math.floor(duration / 1000 / 60 / 60);
        String hoursStr = Long.toString(hours);

        if (hours < 10) {
            hoursStr = "0" + hoursStr;
        }

        return hoursStr;
    }

    //get value from millis difference
    public static long getRemainderHours(long millis) {
        // Hours left over after whole days, 0 to 23 for non-negative input: 90,000,000 ms is 25 h,
        // which gives 1.
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long remainderHours = minutes / 60 % 24;

        return remainderHours;
    }

    //get value from millis difference
    public static long getRemainderMins(long millis) {
        long seconds = millis / 1000;
        // Minutes left over after whole hours, 0 to 59: 3,720,000 ms is 62 minutes, which gives 2.
        long remainderMins = (seconds / 60) % 60;

        return remainderMins;
    }

    public static String getRemainderMinutes(String calculatedTimeHours) {
        long duration = Long.parseLong(calculatedTimeHours);
        // Minutes within the hour from a millisecond string, zero-padded: "3720000" gives "02".
        long minutes = (long) Math.floor(duration / 1000 / 60) % 60;
        String minutesStr = Long.toString(minutes);

        if (minutes < 10) {
            minutesStr = "0" + minutesStr;
        }

        return minutesStr;
    }

    public static String getRemainderSeconds(String calculatedTimeHours) {
        long duration = Long.parseLong(calculatedTimeHours);
        // Seconds within the minute, zero-padded: "61000" gives "01".
        long seconds = duration / 1000 % 60;
        String secondsStr = Long.toString(seconds);

        if (seconds < 10) {
            secondsStr = "0" + secondsStr;
        }

        return secondsStr;
    }

    public static long getRemainderSecs(long time) {
        // Milliseconds are truncated first, so 61,999 gives 1.
        return (time / 1000) % 60;

    }

    //Time str from milliseconds
    public static String getTimeString(long time) {
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(time);

        // Hour and minute are not padded, so 09:05 comes out as "9:5".
        return "" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
    }

    //Time str from milliseconds
    public static String getTimeString(String selectedTime) {
        // The string must hold epoch milliseconds; parseLong throws NumberFormatException
        // otherwise.
        Long timestamp = Long.parseLong(selectedTime);
        Calendar calendar = Calendar.getInstance();

        calendar.setTimeInMillis(timestamp);

        return "" + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE);
    }


    /**
     * Returns HH:mm when the calendar falls on today and puts the weekday label with day.month in
     * front for any other day.
     */
    public static String getTimeStringFromCalendar(Calendar calendar) {
        Calendar calendarToday = Calendar.getInstance();
        String preStr = "";
        String time = "";

        int diffDays = -1;

        // Only the day of the year is compared, so the year plays no part in deciding whether the
        // calendar counts as today.
        diffDays = calendar.get(Calendar.DAY_OF_YEAR) - calendarToday.get(Calendar.DAY_OF_YEAR);

        if (diffDays == 0) {
            preStr = "";
        }
        else {
            preStr = getWeekDay(calendar) + " ";
        }

        // Hours below 10 get a leading zero and minutes are padded below, so 7:05 gives "07:05".
        if (calendar.get(Calendar.HOUR_OF_DAY) < 10) {
            preStr = preStr + "";
            time = time + "0";
        }
        time = time + calendar.get(Calendar.HOUR_OF_DAY);

        time = time + ":";

        if (calendar.get(Calendar.MINUTE) < 10) {
            time = time + "0" + calendar.get(Calendar.MINUTE);
        } else {
            time = time + calendar.get(Calendar.MINUTE);
        }


        return preStr + time;
    }

    /**
     * Same computation as the overload below, applied to the shared calendar field.
     */
    public static String getTimezoneStr() {
        int offsetMillis = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
        int offsetSecs = -offsetMillis / 1000;
        int offsetMins = offsetSecs / 60;
        String offset = Integer.toString(offsetMins);

        return offset;
    }

    public static String getTimezoneStr(Calendar calendar) {
        // The zone offset is taken at the calendar's own instant, so daylight saving is included.
        // It is returned in minutes with its sign flipped: UTC+2 is 7,200,000 ms, which gives
        // "-120", and UTC-5 gives "300".
        int offsetMillis = calendar.getTimeZone().getOffset(calendar.getTimeInMillis());
        int offsetSecs = -offsetMillis / 1000;
        int offsetMins = offsetSecs / 60;
        String offset = Integer.toString(offsetMins);

        return offset;
    }

    public static String getWeekDay(Calendar calendar) {
        String preStr = "";

        // The label is followed by day.month. Calendar months start at 0, hence the +1, so the 3rd
        // day of the fourth month ends in "3.4".
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                preStr = FenbevioResources.get(R.string.sun_abrev);
                break;
            case Calendar.MONDAY:
                preStr = FenbevioResources.get(R.string.mon_abrev);
                break;
            case Calendar.TUESDAY:
                preStr = FenbevioResources.get(R.string.tue_abrev);
                break;
            case Calendar.WEDNESDAY:
                preStr = FenbevioResources.get(R.string.wed_abrev);
                break;
            case Calendar.THURSDAY:
                preStr = FenbevioResources.get(R.string.thu_abrev);
                break;
            case Calendar.FRIDAY:
                preStr = FenbevioResources.get(R.string.fri_abrev);
                break;
            case Calendar.SATURDAY:
                preStr = FenbevioResources.get(R.string.sat_abrev);
                break;
        }

        return preStr + " " + calendar.get(Calendar.DAY_OF_MONTH) + "." + (calendar.get(Calendar.MONTH) + 1);
    }

    //Converts hours to milliseconds, where hours is a float
    public static Long hoursToMillis(float hours) {
        try {
            // Computed in float, so large or fractional hour counts are rounded to float precision
            // before the cast; 1.5 gives 5,400,000.
            return (long) (hours * 3600 * 1000);

        } catch (Exception e) {
            return null;
        }
    }

    public static boolean isNotSameDayOfYear(String t1, String t2) {
        // Joda parses both strings in the default zone and throws IllegalArgumentException for
        // text that does not match the pattern. The result is true when the two fall on different
        // calendar days, including the same day number in different years.
        AbstractDateTime t1DT = DateTime.parse(t1, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        AbstractDateTime t2DT = DateTime.parse(t2, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));

        boolean sameYear = t1DT.getYear() == t2DT.getYear();
        boolean sameDay = t1DT.getDayOfYear() == t2DT.getDayOfYear();
        return !((sameYear) && (sameDay));
    }

    public static boolean isSameDateButNotTheFirstOfMonth(String t1, String t2) {
        AbstractDateTime t1DT = DateTime.parse(t1, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        AbstractDateTime t2DT = DateTime.parse(t2, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));

        boolean sameYear = t1DT.getYear() == t2DT.getYear();
        boolean sameDay = t1DT.getDayOfYear() == t2DT.getDayOfYear();
        boolean t1isNotFirstDayOfMonth = t1DT.getDayOfMonth() != 1;
        // True only for the same calendar day when t1 is not the 1st of its month.
        return ((sameYear) && (sameDay) && t1isNotFirstDayOfMonth);
    }

    public static boolean isSameMonthButNotTheFirstOfMonth(String t1, String t2) {
        AbstractDateTime t1DT = DateTime.parse(t1, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));
        AbstractDateTime t2DT = DateTime.parse(t2, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss"));

        boolean sameYear = t1DT.getYear() == t2DT.getYear();
        boolean sameMonth = t1DT.getMonthOfYear() == t2DT.getMonthOfYear();
        boolean t2isFisrtDayOfMonth = t2DT.getDayOfMonth() != 1;
        // True when both share year and month and t2 is not on the 1st of the month.
        return ((sameYear) && (sameMonth) && (t2isFisrtDayOfMonth));
    }

    /**
     * Returns 0, the epoch, when the text cannot be parsed, so a failure looks the same as that
     * instant to callers.
     */
    public static long millisFromStringDate(String stringDate) {
        long date = 0;
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            date = format.parse(stringDate).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    //readable duration with days, hours and minutes
    public static String millisToHuman(long millis) {
        // Example: 90,060,000 ms is 1 day, 1 hour and 1 minute and prints "1 ", the day label, "01
        // ", the hour label, "01 ", the minute label and a trailing space; under a day the day
        // part is left out.
        long dayLong = MyTimeOperations.getDays(millis);
        long hoursLong = MyTimeOperations.getRemainderHours(millis);
        long minutesLong = MyTimeOperations.getRemainderMins(millis);

        String daysStr = "";

        if (dayLong > 0) {
            daysStr = dayLong +" "+ FenbevioResources.get(R.string.day_abrev)+" ";
        }

        String hours = MyTimeOperations.addLeadingZeros(hoursLong);
        String minutes = MyTimeOperations.addLeadingZeros(minutesLong);
        String timeConfirmStr = daysStr + hours + " "+ FenbevioResources.get(R.string.hour_abrev)+" " + minutes + " " + FenbevioResources.get(R.string.min_abrev)+"" + " ";

        return timeConfirmStr;
    }

    //readable duration, leaving out days and hours when they are zero
    public static String millisToHumanSimplified(long millis) {
        String time = Long.toString(millis);
        long dayLong = MyTimeOperations.getDays(millis);
        long hoursLong = MyTimeOperations.getRemainderHours(millis);
        long minutesLong = MyTimeOperations.getRemainderMins(millis);

        // All three parts are built up front, none of them padded; the branch below only picks
        // which ones to join.
        String daysStr = dayLong + " "+ FenbevioResources.get(R.string.day_abrev)+" ";

        String hours = hoursLong + " "+ FenbevioResources.get(R.string.hour_abrev)+" ";
        String minutes = minutesLong + " " + FenbevioResources.get(R.string.min_abrev)+" ";

        String timeConfirmStr = "";

        // Leading zero units are dropped but inner ones are kept: 86,460,000 ms (1 day, 0 hours, 1
        // minute) still shows 0 hours, and 59,000 ms shows only 0 minutes.
        if (dayLong > 0) {
            timeConfirmStr = daysStr + hours + minutes;
        } else if (hoursLong > 0) {
            timeConfirmStr = hours + minutes;
        } else {
            timeConfirmStr = minutes;
        }

        return timeConfirmStr;
    }

    public static String millisToHumanWithSeconds(long millis) {
        // Uses total hours, so durations over a day are not wrapped: 93,784,000 ms gives
        // "26:03:04".
        long hoursLong = MyTimeOperations.getHours(millis);
        long minutesLong = MyTimeOperations.getRemainderMins(millis);
        long secondsLong = MyTimeOperations.getRemainderSecs(millis);

        String hours = MyTimeOperations.addLeadingZeros(hoursLong);
        String minutes = MyTimeOperations.addLeadingZeros(minutesLong);
        String seconds = MyTimeOperations.addLeadingZeros(secondsLong);

        String timeConfirmStr = hours + ":" + minutes + ":" + seconds;

        return timeConfirmStr;
    }
}
