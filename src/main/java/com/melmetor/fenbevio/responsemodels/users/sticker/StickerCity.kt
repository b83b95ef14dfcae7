/*
 * Pairs a city name with its zones and a mutable zonesExpanded flag.
 */
package com.melmetor.fenbevio.responsemodels.users.sticker

data class StickerCity(
    var name: String,
    val zones: List<StickerZone>,
    var zonesExpanded: Boolean
)
