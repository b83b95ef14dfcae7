/*
 * Gson model of one app notice: title, message, type and nested minimum versions. Every property
 * has a default, so missing keys keep empty values.
 */
package com.melmetor.fenbevio.responsemodels

import com.google.gson.annotations.SerializedName

data class Notice(
    @SerializedName("least_app_versions")
    val leastAppVersions: LeastAppVersions = LeastAppVersions(),
    @SerializedName("message")
    val message: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("type")
    val type: String = ""
)
