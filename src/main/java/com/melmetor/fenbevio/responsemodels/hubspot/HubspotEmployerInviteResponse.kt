/*
 * Maps the "inlineMessage" field of a JSON response, defaulting to an empty string.
 */
package com.melmetor.fenbevio.responsemodels.hubspot

import com.google.gson.annotations.SerializedName

data class HubspotEmployerInviteResponse(
    @SerializedName("inlineMessage") val inlineMessage: String = ""
)
