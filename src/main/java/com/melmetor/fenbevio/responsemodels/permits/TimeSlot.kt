/*
 * Parsed permit time window: the start and end times stay raw strings, and the JSON key "day"
 * fills a list of days.
 */
package com.melmetor.fenbevio.responsemodels.permits

import com.google.gson.annotations.SerializedName

data class TimeSlot(
    @SerializedName("start_time")
    val startTime: String = "",
    @SerializedName("end_time")
    val endTime: String = "",
    @SerializedName("day")
    val days: List<String> = arrayListOf()
)
