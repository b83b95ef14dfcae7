/*
 * Gson model that pairs an id with a price, either of which may be missing.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class PriceData(
    @SerializedName("id") val id: String?,
    @SerializedName("price") val price: Double?
)
