/*
 * Wraps the pending-bills reply: the bill list under "data" and the boolean "result" flag.
 */
package com.melmetor.fenbevio.responsemodels.users.pendingbills

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class PendingBillListResponse(
    @SerializedName("data")
    val pendingBillList: ArrayList<PendingBill>?,
    @SerializedName("result")
    val result: Boolean
)
