/*
 * Gson-mapped response carrying a boolean result flag and one zone's details.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class GetZoneInfoResponse(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("zone_info")
    val zoneInfo: Zone,
)
