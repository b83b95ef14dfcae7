/*
 * Maps the "cities" object into a LinkedHashMap from each key to its zones, which keeps the keys
 * in JSON order.
 */
package com.melmetor.fenbevio.responsemodels.users.sticker

import com.google.gson.annotations.SerializedName
import java.util.LinkedHashMap

data class StickerCitiesResponse (
    @SerializedName("cities")
    val stickerCities: LinkedHashMap<String, List<StickerZone>>
)
