/*
 * Holds the server's reply to adding a payment card, mapped from JSON keys by Gson through
 * SerializedName; card_added, has_card and valid_card arrive as strings, while result and
 * retry_with_3ds are booleans.
 */
package com.melmetor.fenbevio.responsemodels.payments

import com.google.gson.annotations.SerializedName

data class AddPaymentCard(

    @SerializedName("card_added")
    val cardAdded: String,

    @SerializedName("card_expiry_date")
    val cardExpiryDate: String,

    @SerializedName("card_masked_pan")
    val cardMaskedPan: String,

    @SerializedName("card_type")
    val cardType: String,

    @SerializedName("has_card")
    val hasCard: String,

    @SerializedName("message")
    val message: String = "",

    @SerializedName("payment_method_id")
    val paymentMethodId: Int,

    @SerializedName("result")
    val result: Boolean,

    @SerializedName("valid_card")
    val validCard: String,

    @SerializedName("retry_with_3ds")
    val retryWith3ds: Boolean = false,
    @SerializedName("braintree_response_code")
    val braintreeResponseCode: String? = null,
) {
    /**
     * These are declared in the body, so they are left out of equals, hashCode, copy and toString,
     * and they can be changed after the object is built.
     */
    var expirationMonth: String = ""
    var expirationYear: String = ""
}
