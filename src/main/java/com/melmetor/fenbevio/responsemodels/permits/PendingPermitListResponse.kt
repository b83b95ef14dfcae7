/*
 * Gson-read list of pending permits; the JSON key data fills permits, which stays empty when
 * absent.
 */
package com.melmetor.fenbevio.responsemodels.permits

import com.google.gson.annotations.SerializedName

data class PendingPermitListResponse(
    @SerializedName("data")
    val permits: List<Permit> = emptyList(),

    @SerializedName("result")
    val result: Boolean = false
)
