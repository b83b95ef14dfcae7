/*
 * Gson maps a car plate check reply onto this: country code, registration number, matching car
 * details, and whether confirmation is required.
 */
package com.melmetor.fenbevio.v2.responsemodels.cars

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.cars.CarDetails

data class ValidateCarPlateResponse(
    @SerializedName("country_code")
    val countryCode: String = "",
    @SerializedName("details")
    val carDetails: List<CarDetails> = emptyList(),
    @SerializedName("reg_no")
    val regNo: String = "",
    @SerializedName("requires_confirmation")
    val requiresConfirmation: Boolean = false
)
