package com.melmetor.fenbevio.responsemodels.promocode

import com.google.gson.annotations.SerializedName

/**
 * One zone a promo code applies to, as listed in PromoCode.zones.
 */
data class PromoCodeZone(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("address")
    val address: String?,
    @SerializedName("lat")
    val lat: Double,
    @SerializedName("lng")
    val lng: Double
)
