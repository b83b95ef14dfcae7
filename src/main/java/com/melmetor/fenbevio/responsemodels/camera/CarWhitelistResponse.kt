/*
 * Maps a JSON body whose single field, success, Gson reads as a boolean.
 */
package com.melmetor.fenbevio.responsemodels.camera

import com.google.gson.annotations.SerializedName

data class CarWhitelistResponse(
    @SerializedName("success") val success: Boolean
)
