/*
 * Gson model of the invitation message nested in InviteCompanyResponse: its body, identifier,
 * language and subject, each read from a snake_case key.
 */
package com.melmetor.fenbevio.responsemodels.invitecompany

import com.google.gson.annotations.SerializedName

data class MessageDetails(
    @SerializedName("message")
    val message: String,
    @SerializedName("message_id")
    val messageId: String,
    @SerializedName("message_lang")
    val messageLang: String,
    @SerializedName("message_subject")
    val messageSubject: String
)
