/*
 * Holds a car's descriptive fields as strings, each defaulting to empty, mapped from snake_case
 * keys.
 */
package com.melmetor.fenbevio.responsemodels.cars

import com.google.gson.annotations.SerializedName

data class CarDetails(
    @SerializedName("color") val color: String = "",
    @SerializedName("engine_type") val engineType: String = "",
    @SerializedName("info_status_date") val infoStatusDate: String = "",
    @SerializedName("make") val make: String = "",
    @SerializedName("model") val model: String = ""
)
