/*
 * Turns millisecond durations into short text and reads strict ISO UTC strings, while the
 * DateUtils companion parses server date strings by trying a fixed list of patterns and formats
 * the result in the device locale. Epoch millis and Instants are first moved into the device's
 * default time zone, so every clock-time and calendar-date result depends on that zone. The
 * comparison helpers return false whenever either string fails to parse.
 */
package com.melmetor.fenbevio.utils

import java.util.Locale
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.YearMonth
import org.threeten.bp.ZoneId
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeParseException

/**
 * The receiver is only the default, so an explicit argument is used instead of it; seconds are
 * dropped, e.g. 90061000 gives 25 hours, so "1 d 1 h 1 min".
 */
fun Long.toDurationStringSimple(durationMs: Long = this): String {
    val hours = durationMs / 3600000
    val days = hours / 24
    val hoursRemaining = hours % 24
    val minutesRemaining = durationMs / 60000 % 60

    // Days are checked first, so zero hours still appear once a day has passed, e.g. "1 d 0 h 5
    // min"; a negative duration ends in the minutes branch.
    return when {
        days > 0 -> {
            "$days d $hoursRemaining h $minutesRemaining min"
        }
        hoursRemaining > 0 -> {
            "$hoursRemaining h $minutesRemaining min"
        }
        else -> {
            "$minutesRemaining min"
        }
    }
}

fun String.parseUtcTimeToMonthAndYear(utcTime: String = this): Pair<Int, Int> {
    // The text must match exactly, with no fraction and a literal Z, or DateTimeParseException is
    // thrown; the pair holds the month first, then the year.
    val localDate = LocalDateTime.parse(utcTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
    return Pair(localDate.monthValue, localDate.year)
}

fun parseUtcToInstant(utcTime: String): Instant {
    // The Z is matched only as literal text, and the fields are then read as UTC.
    val dateTime = LocalDateTime.parse(utcTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        .toInstant(ZoneOffset.UTC)
    return dateTime
}

/**
 * Date helpers. Date strings from the server come as "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd", or ISO
 * UTC ("yyyy-MM-dd'T'HH:mm:ss'Z'", with or without fractions); output follows the device locale.
 */
class DateUtils {
    companion object {

        /**
         * Order matters because the first pattern that parses the whole string wins; the .SSS
         * pattern takes exactly three fraction digits.
         */
        private val inputPatterns = listOf("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss'Z'", "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "MM/yy", "MM/yyyy")

        private fun parse(date: String?): LocalDateTime? {
            if (date.isNullOrBlank()) return null
            for (pattern in inputPatterns) {
                try {
                    val formatter = DateTimeFormatter.ofPattern(pattern, Locale.ENGLISH)
                    // Patterns with hours give a full date-time, day-only patterns give midnight,
                    // and month-year patterns give midnight on the last day of the month, e.g.
                    // "05/24" becomes 2024-05-31T00:00.
                    return if (pattern.contains("HH")) LocalDateTime.parse(date, formatter)
                    else if (pattern.contains("dd")) LocalDate.parse(date, formatter).atStartOfDay()
                    else YearMonth.parse(date, formatter).atEndOfMonth().atStartOfDay()
                } catch (e: DateTimeParseException) {
                    // try the next pattern
                }
            }
            // Returned for null, blank or unmatched input; format then turns this into an empty
            // string.
            return null
        }

        /**
         * Month names follow the device's default locale.
         */
        private fun format(dateTime: LocalDateTime?, pattern: String): String =
            dateTime?.format(DateTimeFormatter.ofPattern(pattern, Locale.getDefault())) ?: ""

        private fun localOf(millis: Long): LocalDateTime =
            LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault())

        /** e.g. 3723000 -> "01:02:03" */
        fun milliSecondsToTime(millis: Long): String {
            // Hours do not wrap at 24, e.g. 90000000 gives "25:00:00".
            val seconds = millis / 1000
            return String.format(Locale.ENGLISH, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60)
        }

        /**
         * A fractional result, e.g. 5400000 gives 1.5.
         */
        fun convertMilisecondsToHours(millis: Long): Double = millis / 3600000.0

        /** True while today is before the given day. */
        fun isAfterToday(day: Int, month: Int, year: Int): Boolean =
            LocalDate.of(year, month, day).isAfter(LocalDate.now())

        /**
         * A two-digit year gets a "20" prefix, so "05" and "24" give midnight on 2024-05-31 in the
         * device zone; non-numeric text or a month outside 1..12 throws.
         */
        fun getMillisecondsFromMonthYear(month: String, year: String): Long {
            val fullYear = if (year.length == 2) "20$year" else year
            return YearMonth.of(fullYear.toInt(), month.toInt()).atEndOfMonth().atStartOfDay(ZoneId.systemDefault())
                .toInstant().toEpochMilli()
        }

        fun getTomorrowMidnight(): Long =
            LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli()

        /**
         * Shows device-zone time, not UTC.
         */
        fun utcTimeToReadableTime(millis: Long): String = format(localOf(millis), "HH:mm")

        fun millisecToReadableHoursMinutes(millis: Long): String = format(localOf(millis), "HH:mm")

        fun millisecTo24HoursMinutes(millis: Long): String = format(localOf(millis), "HH:mm")

        fun getShortMonthAndDayFromMillisecond(millis: Long): String = format(localOf(millis), "MMM d")

        fun getShortMonthAndDayFromMillisecondIncludeTodayText(millis: Long, todayText: String): String {
            val date = localOf(millis)
            // Today is measured in the device zone.
            return if (date.toLocalDate() == LocalDate.now()) todayText else format(date, "MMM d")
        }

        fun getShortMonthYearAndDayFromFullPattern(date: String?): String = format(parse(date), "MMM d, yyyy")

        /**
         * For "MM/yy" input the end-of-month day is added by parse and then dropped again.
         */
        fun getShortMonthAndDayPaymentCard(date: String): String = format(parse(date), "MM/yy")

        /**
         * LLLL gives the full stand-alone month name.
         */
        fun getMonthAndYearInLocale(date: String): String = format(parse(date), "LLLL yyyy")

        fun getYearFromUtc(date: String): String = format(parse(date), "yyyy")

        fun getShortMonthAndDayFromUtc(date: String): String = format(parse(date), "MMM d")

        /**
         * The added day can roll over the month or year, e.g. "2024-12-31" gives "Jan 1, 2025".
         */
        fun getFormattedNextDay(date: String?): String = format(parse(date)?.plusDays(1), "MMM d, yyyy")

        /** "08:30:00" -> "08:30" */
        fun getFormattedShortTime(time: String?): String =
            time?.split(":")?.takeIf { it.size >= 2 }?.let { "${it[0]}:${it[1]}" } ?: (time ?: "")

        /**
         * Only calendar dates are compared, so different times on one day count as the same.
         */
        fun isNotSameDayOfYear(first: String?, second: String?): Boolean {
            val a = parse(first)?.toLocalDate()
            val b = parse(second)?.toLocalDate()
            return a != null && b != null && a != b
        }

        /**
         * True only if both strings parse to the same date and that date is not the 1st.
         */
        fun isSameDateButNotTheFirstOfMonth(first: String?, second: String?): Boolean {
            val a = parse(first)?.toLocalDate()
            val b = parse(second)?.toLocalDate()
            return a != null && a == b && a.dayOfMonth != 1
        }

        /**
         * Only the second date's day is checked against the 1st.
         */
        fun isSameMonthButNotTheFirstOfMonth(first: String?, second: String?): Boolean {
            val a = parse(first)?.toLocalDate()
            val b = parse(second)?.toLocalDate()
            return a != null && b != null && a.year == b.year && a.month == b.month && b.dayOfMonth != 1
        }

        fun isTimestampInSameDate(first: Long, second: Long): Boolean =
            localOf(first).toLocalDate() == localOf(second).toLocalDate()

        fun timeInstantToTimeReadable(instant: Instant): String =
            format(LocalDateTime.ofInstant(instant, ZoneId.systemDefault()), "HH:mm")

        fun timeInstantToDateReadable(instant: Instant): String =
            format(LocalDateTime.ofInstant(instant, ZoneId.systemDefault()), "MMM d, yyyy")

        fun instantToReadable(instant: Instant): String =
            format(LocalDateTime.ofInstant(instant, ZoneId.systemDefault()), "MMM d, HH:mm")
    }
}
