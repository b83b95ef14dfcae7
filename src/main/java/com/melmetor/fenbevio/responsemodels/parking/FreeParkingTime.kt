/*
 * Holds a free parking window read by Gson; the date strings are nullable, and a missing key can
 * leave them null.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class FreeParkingTime(
        @SerializedName("start_time")
        val startTime: Long,
        @SerializedName("end_time")
        val endTime: Long,
        @SerializedName("start_date")
        val startDate: String? = "",
        @SerializedName("end_date")
        val endDate: String? = ""
)
