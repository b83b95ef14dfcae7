/*
 * Combines registration, country code, optional nested car details and a confirmation flag from
 * one JSON reply.
 */
package com.melmetor.fenbevio.responsemodels.cars

import com.google.gson.annotations.SerializedName

data class ValidateCarResponse(
    @SerializedName("country_code") val countryCode: String = "",
    @SerializedName("details") val carDetails: CarDetails? = null,
    @SerializedName("reg_no") val regNo: String = "",
    @SerializedName("requires_confirmation") val requiresConfirmation: Boolean = false
)
