/*
 * Pairs display text with a link read from the JSON key url.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class MessageLink(
    @SerializedName("text")
    val text: String? = "",
    @SerializedName("url")
    val link: String? = ""
)
