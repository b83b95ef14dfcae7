package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

/**
 * The legal texts the user has not accepted yet; null when the key is absent.
 */
data class FetchLegalsPendingResponse(
    @SerializedName("legals_pending")
    val legals: List<LegalsPending>? = null
)
