/*
 * Gson model for one contact of a parking request reply; both fields stay null when the JSON omits
 * them.
 */
package com.melmetor.fenbevio.responsemodels.requestparking

import com.google.gson.annotations.SerializedName

data class Contact(
    @SerializedName("contact_type")
    val contactType: String? = null,
    @SerializedName("email")
    val email: String? = null
)
