/*
 * Gson reads the data key into a nullable list of locations.
 */
package com.melmetor.fenbevio.v2.responsemodels.location

import com.google.gson.annotations.SerializedName

data class LocationResponse(
    @SerializedName("data")
    val locations: List<MerchantLocation>?
)
