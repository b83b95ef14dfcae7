/*
 * Maps the parking payment type reply, reading only its boolean "result".
 */
package com.melmetor.fenbevio.responsemodels.users.sticker

import com.google.gson.annotations.SerializedName

data class ParkingPaymentTypeResponse(
    @SerializedName("result")
    val result: Boolean
)
