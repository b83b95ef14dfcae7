/*
 * Gson model for street-view camera fields.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

/**
 * Each field is typed Any?, so Gson keeps whatever JSON value arrives, with numbers read as
 * Double.
 */
data class StreetViewInfo(
    @SerializedName("angle") val angle: Any?,
    @SerializedName("lat") val lat: Any?,
    @SerializedName("lng") val lng: Any?,
    @SerializedName("pitch") val pitch: Any?,
    @SerializedName("zoom_level") val zoomLevel: Any?
)
