package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

/**
 * Texts of the value-proposition view; absent keys read as null.
 */
data class PromoViewMessageDetails(
    @SerializedName("button_text")
    val buttonText: String? = null,
    @SerializedName("message_subject")
    val messageSubject: String? = null,
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("message_id")
    val messageId: String? = null
)
