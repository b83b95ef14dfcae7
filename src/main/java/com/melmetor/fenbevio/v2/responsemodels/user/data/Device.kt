/*
 * Holds one device record read by Gson, which maps the snake_case JSON keys onto these fields.
 */
package com.melmetor.fenbevio.v2.responsemodels.user.data

import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so a no-arg constructor exists and missing keys stay as empty
 * strings or zero.
 */
data class Device(
    @SerializedName("app_version")
    val appVersion: String = "",
    @SerializedName("created_at")
    val createdAt: String = "",
    @SerializedName("device_id")
    val deviceId: String = "",
    @SerializedName("id")
    val id: Int = 0,
    @SerializedName("phone_model")
    val phoneModel: String = "",
    @SerializedName("software_version")
    val softwareVersion: String = ""
)
