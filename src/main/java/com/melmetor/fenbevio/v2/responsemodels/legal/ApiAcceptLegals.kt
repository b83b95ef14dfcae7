/*
 * Wraps the nullable accepted flag read by Gson from a reply.
 */
package com.melmetor.fenbevio.v2.responsemodels.legal

import com.google.gson.annotations.SerializedName

data class ApiAcceptLegals(
    @SerializedName("accepted")
    val accepted: Boolean?
)
