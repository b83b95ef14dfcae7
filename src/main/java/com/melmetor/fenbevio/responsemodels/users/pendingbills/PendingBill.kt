/*
 * Holds one pending bill as Gson reads it from JSON. Each property is bound to its snake_case key
 * through @SerializedName, and the card is nested as a PaymentCard.
 */
package com.melmetor.fenbevio.responsemodels.users.pendingbills

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.users.PaymentCard

/**
 * Every property is nullable, so callers must handle null for any of them, totalAmount included
 * despite its 0.0 default.
 */
data class PendingBill(
    @SerializedName("bill_id")
    val billId: String?,
    @SerializedName("billed_on")
    val billedOn: String?,
    @SerializedName("country")
    val country: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("currency_symbol")
    val currencySymbol: String?,
    @SerializedName("debt_collection")
    val debtCollection: String?,
    @SerializedName("payment_card")
    val paymentCard: PaymentCard?,
    @SerializedName("payment_type")
    val paymentType: String?,
    @SerializedName("total_amount")
    val totalAmount: Double? = 0.0
)
