/*
 * Reads the legals_pending key into a nullable list, exposed under the name legals.
 */
package com.melmetor.fenbevio.v2.responsemodels.legal

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.v2.responsemodels.user.LegalsPending

data class ApiFetchLegalsPending(
    @SerializedName("legals_pending")
    val legals: List<LegalsPending>?
)
