/*
 * Carries a message and a ServiceParking record. Both have defaults, so Gson keeps those defaults
 * for keys the JSON leaves out.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class EndServiceParkingResponse(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("parking")
    val parking: ServiceParking = ServiceParking()
)
