/*
 * Minimum app version for each platform, as Doubles that stay 0.0 when absent.
 */
package com.melmetor.fenbevio.responsemodels

import com.google.gson.annotations.SerializedName

data class LeastAppVersions(
    @SerializedName("android")
    val android: Double = 0.0,
    @SerializedName("ios")
    val ios: Double = 0.0
)
