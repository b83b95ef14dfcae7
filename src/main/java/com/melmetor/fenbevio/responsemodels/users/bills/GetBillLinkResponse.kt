/*
 * Gson-mapped reply holding a result flag, false by default, and a nullable link string.
 */
package com.melmetor.fenbevio.responsemodels.users.bills

import com.google.gson.annotations.SerializedName

data class GetBillLinkResponse (
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("link")
    val link: String? = null,
)
