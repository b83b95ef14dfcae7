/*
 * Gson model of a start-parking reply; keys missing from the JSON keep the defaults, such as
 * parking ID 0.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class StartParkingServiceResponse(
    @SerializedName("legacy_parking_id")
    val legacyParkingId: String? = null,

    @SerializedName("parking_id")
    val parkingId: Int = 0,

    @SerializedName("timeout")
    val timeout: Double = 0.0
)
