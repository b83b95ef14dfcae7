/*
 * Gson-decoded reply to a code request: a result flag plus an error type and message, both null
 * when absent.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class GetCodeResponse(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("error_type")
    val errorType: String? = null,
    @SerializedName("error_msg")
    val errorMessage: String? = null
)
