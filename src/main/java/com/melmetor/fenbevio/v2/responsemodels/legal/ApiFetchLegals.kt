/*
 * Gson reads the legals key into a nullable list of LegalsPending entries.
 */
package com.melmetor.fenbevio.v2.responsemodels.legal

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.v2.responsemodels.user.LegalsPending

data class ApiFetchLegals(
    @SerializedName("legals")
    val legals: List<LegalsPending>?
)
