/*
 * Gson model of a promo-code outcome: a success flag, an error message and an error type, which
 * default to false or empty.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class AddPromoCode(
    @SerializedName("error_msg")
    val errorMsg: String = "",
    @SerializedName("error_type")
    val errorType: String = "",
    @SerializedName("result")
    val result: Boolean = false
)
