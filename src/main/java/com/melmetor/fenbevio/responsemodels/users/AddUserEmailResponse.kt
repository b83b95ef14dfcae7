/*
 * Gson model of the reply to adding an email to a user.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class AddUserEmailResponse(
    @SerializedName("result")
    val result: Boolean,

    @SerializedName("validation_error")
    val validationError: Map<String, String>?,

    @SerializedName("email_exists")
    val emailExists: Boolean // флаг что email уже есть
)
