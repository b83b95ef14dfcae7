/*
 * Wraps a claim check reply; missing keys leave result false and claim null.
 */
package com.melmetor.fenbevio.responsemodels.parking.claims

import com.google.gson.annotations.SerializedName

data class GetClaimCheckResponse(
        @SerializedName("data")
        val claim: Claim? = null,
        @SerializedName("result")
        val result: Boolean = false
)
