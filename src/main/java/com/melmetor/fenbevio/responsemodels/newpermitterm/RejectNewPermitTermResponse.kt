/*
 * Gson-mapped reply to rejecting a new permit term: a success flag and an optional message.
 */
package com.melmetor.fenbevio.responsemodels.newpermitterm

import com.google.gson.annotations.SerializedName

data class RejectNewPermitTermResponse(
    @SerializedName("result") val result: Boolean = false,
    @SerializedName("message") val message: String? = null
)
