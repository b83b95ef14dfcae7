package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

/**
 * The "legacy_info" block of an authentication response: the user's id in the older API.
 */
data class LegacyInfo(
    @SerializedName("id")
    val id: String = ""
)
