/*
 * Carries the same four fields and defaults as Passcodes, kept as a separate type for the verify
 * response.
 */
package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

data class PasscodesVerify(
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("identifier")
    val identifier: String = "",
    @SerializedName("sent")
    val sent: Boolean = false,
    @SerializedName("status")
    val status: String = ""
)
