/*
 * Holds a payment card's state, with Gson-mapped card flags and masked details in the constructor
 * and mutable body properties that carry no serialized names. Subclasses can override the open
 * properties.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.v2.responsemodels.payment.PaymentType

open class PaymentCard(

    @SerializedName("has_card")
    open var hasCard: Boolean = false,

    @SerializedName("valid_card")
    open var validCard: Boolean = false,

    @SerializedName("card_type")
    open var cardType: String? = null,

    @SerializedName("card_masked_pan")
    open var cardMaskedPan: String = "",

    @SerializedName("card_expiry_date")
    open var cardExpiryDate: String? = null
) {
    var id: Int = 0

    var cardExpirationMonth: String = ""

    var cardExpirationYear: String = ""

    var defaultPaymentMethod: Boolean? = false

    var isNew: Boolean = false

    var name: String = ""

    /**
     * Copies defaultPaymentMethod's value at construction, so it starts false and does not follow
     * later changes to defaultPaymentMethod.
     */
    var isDisabled: Boolean? = defaultPaymentMethod

    var isSelected: Boolean = false

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var paymentType: PaymentType

    var braintreeId: String = ""
}
