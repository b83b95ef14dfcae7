/*
 * Gson-mapped parking message details: message text and metadata, an image, button text, contact
 * groups and share details.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default, which gives a no-argument constructor; actionId defaults to -1 rather
 * than 0.
 */
data class Details(
    @SerializedName("button_text") val buttonText: String = "",
    @SerializedName("contacts") val contacts: List<Contact> = emptyList(),
    @SerializedName("image_url") val imageUrl: String = "",
    @SerializedName("message") val message: String = "",
    @SerializedName("message_id") val messageId: String = "",
    @SerializedName("message_lang") val messageLang: String = "",
    @SerializedName("message_subject") val messageSubject: String = "",
    @SerializedName("share_message_details") val shareMessageDetails: ShareMessageDetails = ShareMessageDetails(),
    @SerializedName("action_id") val actionId: Int = -1,
)
