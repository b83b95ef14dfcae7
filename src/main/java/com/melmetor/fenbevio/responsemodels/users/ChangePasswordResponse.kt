/*
 * Gson model of a password-change reply: a success flag, an optional map of field names to error
 * texts, and an optional message.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class ChangePasswordResponse (
        @SerializedName("result")
        val result: Boolean,

        @SerializedName("validation_error")
        val validationError: Map<String, String>?,

        @SerializedName("message")
        val message: String?
)
