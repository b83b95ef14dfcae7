/*
 * Start and end of a period, kept as nullable unparsed strings.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class Period(
    @SerializedName("end")
    val end: String? = null,

    @SerializedName("start")
    val start: String? = null
)
