/*
 * Holds one zone parking permit as Gson reads it from JSON, each property bound to its snake_case
 * key.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

/**
 * Duration, price and ID all stay Strings for callers to parse, and since every parameter has a
 * default, a missing key leaves an empty string.
 */
data class ZoneParkingPermit(
    @SerializedName("parking_permit_duration_secs")
    val parkingPermitDurationSecs: String = "",
    @SerializedName("parking_permit_id")
    val parkingPermitId: String = "",
    @SerializedName("parking_permit_price")
    val parkingPermitPrice: String = "",
    @SerializedName("parking_permit_type")
    val parkingPermitType: String = "",
    @SerializedName("valid_from")
    val validFrom: String = "",
    @SerializedName("valid_to")
    val validTo: String = "",
    @SerializedName("zone_id")
    val zoneId: String = "",
    @SerializedName("zone_name")
    val zoneName: String = ""
)
