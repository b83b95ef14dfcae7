/*
 * Gson model for a provider logo, holding its URL, a version string and a size type.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

data class ProviderImage(
    @SerializedName("logo_url") val logoUrl: String,
    @SerializedName("logo_url_version") val logoUrlVersion: String,
    @SerializedName("size_type") val sizeType: String
)
