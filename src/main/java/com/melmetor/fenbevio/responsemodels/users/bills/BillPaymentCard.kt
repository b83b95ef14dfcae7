/*
 * Gson-mapped details of the card paying a Bill; each field is an optional string defaulting to
 * null.
 */
package com.melmetor.fenbevio.responsemodels.users.bills

import com.google.gson.annotations.SerializedName

data class BillPaymentCard (
    @SerializedName("card_type")
    val cardType: String? = null,
    @SerializedName("expiry_date")
    val expiryDate: String? = null,
    @SerializedName("masked_pan")
    val maskedPan: String? = null
)
