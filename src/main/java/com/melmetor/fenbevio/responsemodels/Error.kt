/*
 * Gson model of one error entry; every property has a default, so missing keys keep those
 * defaults.
 */
package com.melmetor.fenbevio.responsemodels

import com.google.gson.annotations.SerializedName

data class Error(
    @SerializedName("field")
    val field: String? = "",
    @SerializedName("message")
    val message: String = "",
    @SerializedName("type")
    val type: String = ""
)
