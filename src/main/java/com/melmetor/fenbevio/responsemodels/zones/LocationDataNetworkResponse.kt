/*
 * Gson-mapped response pairing location data with notices; notices default to an empty list when
 * constructed directly.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.Notice

data class LocationDataNetworkResponse(
    @SerializedName("location_data")
    val locationData: LocationData?,
    @SerializedName("notice")
    val appNotice: List<Notice?> = ArrayList()
)
