/*
 * Holds the latest terms version and the user's accepted version; both may be null, and only the
 * accepted version can be changed.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class Terms(
    @SerializedName("latest_version")
    val latestVersion: Double?,
    @SerializedName("accepted_version")
    var acceptedVersion: Double?
)
