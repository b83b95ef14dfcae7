/*
 * Gson maps a company invite reply into a message, a result flag and a type string, each
 * defaulting to empty or false.
 */
package com.melmetor.fenbevio.responsemodels.companyinvite

import com.google.gson.annotations.SerializedName

data class CompanyInviteResponse(
    @SerializedName("message")
    val message: String = "",
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("type")
    val type: String = ""
)
