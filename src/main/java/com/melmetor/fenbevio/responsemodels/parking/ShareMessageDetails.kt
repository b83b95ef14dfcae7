/*
 * Gson model of a shareable message: the four text fields are nullable strings, and the link falls
 * back to a default-constructed MessageLink.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class ShareMessageDetails(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("message_id")
    val messageId: String? = null,
    @SerializedName("message_lang")
    val messageLang: String? = null,
    @SerializedName("message_subject")
    val messageSubject: String? = null,
    @SerializedName("message_link")
    val messageLink: MessageLink = MessageLink()
)
