package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

/**
 * A priority message of a given type (such as "invite_unsupported_zones") with its details.
 */
data class PriorityMessageDetails(
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("details")
    val details: Details = Details()
)
