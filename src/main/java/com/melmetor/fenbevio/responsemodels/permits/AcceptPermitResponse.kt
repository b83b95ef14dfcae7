/*
 * Gson-read reply to accepting a permit; result defaults to false and message may be null.
 */
package com.melmetor.fenbevio.responsemodels.permits

import com.google.gson.annotations.SerializedName

data class AcceptPermitResponse(
    @SerializedName("result")
    val result: Boolean = false,

    @SerializedName("message")
    val message: String? = null,
)
