/*
 * Gson-mapped zone list response whose location data, notices and price entries may each be
 * absent.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class GetZoneListResp(
    @SerializedName("location_data")
    val locationData: LocationData?,
    @SerializedName("notice")
    val notice: List<Any>?,
    @SerializedName("price_data")
    val priceData: List<PriceData>?,
)
