/*
 * Gson model of the reply to accepting a new permit term; a missing key leaves result false and
 * message null.
 */
package com.melmetor.fenbevio.responsemodels.newpermitterm

import com.google.gson.annotations.SerializedName

data class AcceptNewPermitTermResponse(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String? = null
)
