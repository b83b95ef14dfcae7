/*
 * Gson-decoded reply to a user-info edit: a result flag, an optional map of field to error text,
 * and an optional message.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class EditUserInfo(
        @SerializedName("result") val result: Boolean,
        @SerializedName("validation_error") val validationError: Map<String, String>?,
        @SerializedName("message") val message: String?
)
