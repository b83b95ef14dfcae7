/*
 * Maps one sticker zone from JSON, binding snake_case keys to properties.
 */
package com.melmetor.fenbevio.responsemodels.users.sticker

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor, and Gson keeps these
 * defaults for any keys the JSON omits.
 */
data class StickerZone(

    @SerializedName("city")
    val city: String? = null,
    @SerializedName("zone_name")
    val zoneName: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("provider_name")
    val providerName: String? = null,
    @SerializedName("sticker_required")
    val stickerRequired: Int = 0
)
