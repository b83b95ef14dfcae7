/*
 * Gson-mapped location payload: map bounds, permits and the zones inside it.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class LocationData(
    @SerializedName("bounds")
    val bounds: Bounds,
    @SerializedName("permits")
    val permits: List<Any>,
    @SerializedName("zones")
    val zones: List<Zone>

)
