/*
 * Latest and accepted policy versions as nullable numbers; only the accepted one is mutable.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class PrivacyPolicy(

    @SerializedName("latest_version")
    val latestVersion: Double?,

    @SerializedName("accepted_version")
    var acceptedVersion: Double?

)
