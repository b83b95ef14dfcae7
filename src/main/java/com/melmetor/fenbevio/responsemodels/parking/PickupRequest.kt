/*
 * Holds whether a pickup was requested and when, as a raw string, mapped by Gson.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class PickupRequest(
    @SerializedName("pickup_requested")
    val pickupRequested: Boolean,
    @SerializedName("pickup_requested_time")
    val pickupRequestedTime: String
)
