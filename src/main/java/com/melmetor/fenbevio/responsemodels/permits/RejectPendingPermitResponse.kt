/*
 * Holds the parsed reply to rejecting a pending permit: one success flag.
 */
package com.melmetor.fenbevio.responsemodels.permits

import com.google.gson.annotations.SerializedName

data class RejectPendingPermitResponse(
    @SerializedName("result")
    val result: Boolean = false
)
