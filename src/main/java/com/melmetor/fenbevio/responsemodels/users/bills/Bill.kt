/*
 * Gson-mapped record of one bill, whose JSON keys are set by @SerializedName; it nests a
 * BillPaymentCard and a Period, and every field but orderId is nullable.
 */
package com.melmetor.fenbevio.responsemodels.users.bills

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.users.Period

data class Bill (
    @SerializedName("amount")
    val amount: Double? = null,
    @SerializedName("bill_id")
    val billId: String? = null,
    @SerializedName("billed_on")
    val billedOn: String? = null,
    @SerializedName("country")
    val country: String? = null,
    @SerializedName("currency")
    val currency: String? = null,
    @SerializedName("payment_card")
    val paymentCard: BillPaymentCard? = null,
    @SerializedName("payment_type")
    val paymentType: String? = null,
    @SerializedName("period")
    val period: Period? = null,
    @SerializedName("status")
    val status: String? = null,
    @SerializedName("order_id")
    val orderId: String = ""
) {
    /**
     * Declared in the class body, so the data class's equals, hashCode, copy and toString leave it
     * out; it starts as false.
     */
    var noMoreBill: Boolean = false
}
