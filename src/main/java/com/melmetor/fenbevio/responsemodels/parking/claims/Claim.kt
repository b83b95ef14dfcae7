/*
 * Models one parking claim read from JSON by Gson, nesting its photos and zone details; any key
 * the payload omits stays null.
 */
package com.melmetor.fenbevio.responsemodels.parking.claims

import com.google.gson.annotations.SerializedName

data class Claim (
    @SerializedName("claim_id")
    val claimId: String? = null,
    @SerializedName("parking_id")
    val parkingId: String? = null,
    @SerializedName("photos")
    val photos: List<Photo>? = null,
    @SerializedName("start_time_utc")
    val startTimeUtc: String? = null,
    @SerializedName("zone_data")
    val zoneData: ZoneData? = null
)
