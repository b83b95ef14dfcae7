/*
 * Holds one legal document parsed by Gson: its body text, type, numeric version, language and
 * audience, plus timestamps kept as raw strings.
 */
package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

data class LegalsPending(
    @SerializedName("body")
    val body: String?,
    @SerializedName("created_at")
    val createdAt: String?,
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("last_updated_at")
    val lastUpdatedAt: String?,
    @SerializedName("latest")
    val latest: Boolean?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("version")
    val version: Double?,
    @SerializedName("language_code")
    val languageCode: String?,
    @SerializedName("audience_name")
    val audienceName: String?
)
