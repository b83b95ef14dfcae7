/*
 * Gson-mapped reply to confirming valet parking: a result flag plus separate parking and service
 * prices.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class ConfirmValetParkingResponse(
    @SerializedName("parking_price") val parkingPrice: Double = 0.0,
    @SerializedName("result") val result: Boolean = false,
    @SerializedName("service_price") val servicePrice: Double = 0.0
)
