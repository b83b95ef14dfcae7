/*
 * Gson model of one car-adding outcome: the new car's numeric id, a success flag and error
 * details.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, so AddCar() builds an empty, unsuccessful result.
 */
data class AddCar(
    @SerializedName("car_id")
    val carId : Int = 0,
    @SerializedName("result")
    val result : Boolean = false,
    @SerializedName("error_msg")
    val errorMsg : String = "",
    @SerializedName("error_type")
    val errorType : String = ""
)
