/*
 * Holds the result flag and message after asking the server to email parkings.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class SendParkingsToEmailResponse(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("message")
    val message: String
)
