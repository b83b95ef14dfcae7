/*
 * Holds an entry point as a text angle plus a numeric latitude and longitude, decoded by Gson.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class EntryPoint(
    @SerializedName("angle")
    val angle: String,
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lng")
    val lng: Double = 0.0
)
