/*
 * Gson model of the reply to accepting legal agreements: a success flag and a message.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class AcceptLegalAgreementsResponse(
    @SerializedName("result")
    val result: Boolean,

    @SerializedName("message")
    val message: String
)
