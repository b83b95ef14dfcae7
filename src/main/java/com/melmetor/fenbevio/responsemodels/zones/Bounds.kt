/*
 * Holds a Gson-mapped bounding box: four edge coordinates as Double plus a pin_point value kept as
 * raw text.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class Bounds(
    @SerializedName("east")
    val east: Double,
    @SerializedName("north")
    val north: Double,
    @SerializedName("pin_point")
    val pinPoint: String,
    @SerializedName("south")
    val south: Double,
    @SerializedName("west")
    val west: Double
)
