/*
 * Wraps the JSON cars array as a list, empty by default.
 */
package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

data class UserCarResponse(
    @SerializedName("cars")
    val cars: List<CarV1Response> = listOf()
)
