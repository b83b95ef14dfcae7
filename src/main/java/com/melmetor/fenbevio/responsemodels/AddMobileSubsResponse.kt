/*
 * Gson model for the AddMobileSubs reply, holding only its success flag.
 */
package com.melmetor.fenbevio.responsemodels

import com.google.gson.annotations.SerializedName

data class AddMobileSubsResponse(
    @SerializedName("success")
    val success: Boolean
)
