/*
 * Gson wrapper that reads the CarResponse nested under the add_car key.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class AddCarResponse(
    @SerializedName("add_car")
    val carResponse: CarResponse
)
