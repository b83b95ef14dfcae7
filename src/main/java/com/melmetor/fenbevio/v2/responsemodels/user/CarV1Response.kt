package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

/**
 * One car of the user service: its id and licence plate.
 */
data class CarV1Response(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("reg_no")
    val regNo: String = ""
)
