/*
 * Gson model of a reply with a result flag plus parking, service and total prices as non-null
 * doubles.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class UpdateEndTimeResponse(
    @SerializedName("parking_price")
    val parkingPrice: Double,

    @SerializedName("result")
    val result: Boolean,

    @SerializedName("service_price")
    val servicePrice: Double,

    @SerializedName("total_price")
    val totalPrice: Double
)
