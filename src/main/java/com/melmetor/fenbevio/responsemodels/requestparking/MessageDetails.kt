/*
 * Holds the message part of a parking request reply, with fields read by Gson from the snake_case
 * keys named in the annotations.
 */
package com.melmetor.fenbevio.responsemodels.requestparking

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.parking.MessageLink

data class MessageDetails(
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
