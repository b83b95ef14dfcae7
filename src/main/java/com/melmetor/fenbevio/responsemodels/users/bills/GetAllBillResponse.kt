/*
 * Gson-mapped reply listing bills, with the list defaulting to empty and the result flag to false.
 */
package com.melmetor.fenbevio.responsemodels.users.bills

import com.google.gson.annotations.SerializedName

data class GetAllBillResponse(
    @SerializedName("bills")
    val bills: List<Bill> = arrayListOf(),
    @SerializedName("result")
    val result: Boolean = false
)
