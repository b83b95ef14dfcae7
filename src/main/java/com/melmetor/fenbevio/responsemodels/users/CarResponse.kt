/*
 * Gson model of a car-adding outcome, which AddCarResponse reads from the add_car key.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class CarResponse(
    @SerializedName("result")
    val result : Boolean = false,

    @SerializedName("car_id")
    val carId : String = "",

    @SerializedName("error_msg")
    val errorMsg : String = "",

    @SerializedName("error_type")
    val errorType : String = "",

    @SerializedName("message")
    val message : String = ""
)
