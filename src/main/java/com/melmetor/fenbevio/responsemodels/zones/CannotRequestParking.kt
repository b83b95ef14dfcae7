/*
 * Gson-mapped parking request eligibility: a nullable flag plus last and next request times, the
 * last left untyped.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class CannotRequestParking(
    @SerializedName("can_request_parking")
    val canRequestParking: Boolean?,
    @SerializedName("last_request_time")
    val lastRequestTime: Any?,
    @SerializedName("next_request_time")
    val nextRequestTime: String?
)
