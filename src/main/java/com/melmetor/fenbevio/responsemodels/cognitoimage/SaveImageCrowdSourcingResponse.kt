/*
 * Gson maps the reply to saving a crowd-sourced image into a result flag and a message, each
 * defaulting to false or empty.
 */
package com.melmetor.fenbevio.responsemodels.cognitoimage

import com.google.gson.annotations.SerializedName

data class SaveImageCrowdSourcingResponse(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("message")
    val message: String = "",
)
