/*
 * Gson model of a passcode record: its id, the identifier it concerns, whether it was sent, and a
 * status.
 */
package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

data class Passcodes(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("identifier")
    val identifier: String = "",
    @SerializedName("sent")
    val sent: Boolean = false,
    @SerializedName("status")
    val status: String = ""
)
