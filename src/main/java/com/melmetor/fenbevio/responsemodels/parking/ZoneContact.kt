/*
 * Gson model pairing a contact email with its type; missing keys leave both empty.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class ZoneContact(
    @SerializedName("email")
    val email: String = "",

    @SerializedName("type")
    val type: String = ""
)
