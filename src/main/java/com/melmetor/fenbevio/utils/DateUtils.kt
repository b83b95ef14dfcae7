package com.melmetor.fenbevio.utils

import org.threeten.bp.Instant
import org.threeten.bp.LocalDateTime
import org.threeten.bp.ZoneOffset
import org.threeten.bp.format.DateTimeFormatter

/**
 * Truncates to whole minutes and drops seconds, so 90061000 ms gives "1 d 1 h 1 min" and anything
 * under 60000 ms gives "0 min".
 */
fun toDurationStringSimple(durationMs: Long): String {
    val hours = durationMs / 3600000
    val days = hours / 24
    val hoursRemaining = hours % 24
    val minutesRemaining = durationMs / 60000 % 60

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

fun parseUtcTimeToMonthAndYear(utcTime: String): Pair<Int, Int> {
    // The 'Z' is matched as a literal, not an offset, so the fields are read as UTC wall-clock
    // time; fractional seconds make the parse throw.
    val localDate = LocalDateTime.parse(utcTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
    return Pair(localDate.monthValue, localDate.year)
}

fun parseUtcToInstant(utcTime: String): Instant {
    val dateTime = LocalDateTime.parse(utcTime, DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'"))
        .toInstant(ZoneOffset.UTC)
    return dateTime
}
