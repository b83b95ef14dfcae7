/*
 * Maps a payment method record deserialized by Gson into one of three PaymentCard subclasses.
 * toPaymentMethod first turns the raw payment_type string into a PaymentType and works out
 * validity, then picks the subclass. A non-blank company name wins over the type; otherwise CARD,
 * MOBILE_SUBSCRIPTION_PAYMENT and every other type each get their own branch. last4 and
 * paymentMethodName build display text from the masked number, card type and company name,
 * separately from that mapping.
 */
package com.melmetor.fenbevio.v2.common.data.api.model

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.v2.responsemodels.payment.PaymentType
import java.util.Locale

data class ApiPaymentMethod(
    @SerializedName("account_payment_method_id")
    val accountPaymentMethodId: Int,

    @SerializedName("braintree_id")
    val braintreeId: String?,

    @SerializedName("card_expiration_month")
    val cardExpirationMonth: String?,

    @SerializedName("card_expiration_year")
    val cardExpirationYear: String?,

    @SerializedName("card_expired")
    val cardExpired: Boolean?,

    @SerializedName("card_type")
    val cardType: String?,

    @SerializedName("company_name")
    val companyName: String?,

    @SerializedName("created_at")
    val createdAt: String? = "",

    @SerializedName("default_payment_method")
    val defaultPaymentMethod: Boolean? = false,

    @SerializedName("group_name")
    val groupName: String?,

    @SerializedName("masked_card_number")
    val maskedCardNumber: String?,

    @SerializedName("name")
    val name: String?,

    @SerializedName("payment_method_is_disabled")
    val paymentMethodIsDisabled: Boolean?,

    @SerializedName("payment_type")
    var paymentType: String?,

    @SerializedName("is_deleted")
    val isDeleted: Boolean? = false,
) {
    /**
     * Nullable strings default to empty and nullable booleans to false, except isDisabled, which
     * stays nullable in every branch, and cardType, which is passed through unchanged on the
     * personal branches.
     */
    fun toPaymentMethod(): PaymentCard {
        // This local shadows the property, so inside the apply blocks below paymentType is the
        // parsed enum, not the raw string.
        val paymentType = parsePaymentType(paymentType)
        val isValid = isValidPaymentMethod(paymentType)

        // Only a null or blank company name reaches the type-based branches, so a record with a
        // company name becomes PaymentCardCompany even when its type is CARD.
        return if (!companyName.isNullOrBlank()) {
            PaymentCardCompany(groupName = groupName ?: "").apply {
                this.companyName = this@ApiPaymentMethod.companyName
                this.name = this@ApiPaymentMethod.companyName ?: ""
                this.id = accountPaymentMethodId
                this.braintreeId = this@ApiPaymentMethod.braintreeId ?: ""
                this.paymentType = paymentType
                this.defaultPaymentMethod = this@ApiPaymentMethod.defaultPaymentMethod ?: false
                this.isDisabled = paymentMethodIsDisabled
                this.validCard = isValid
                // A missing cardType yields "INVOICE"; only the literal is uppercased, never a
                // cardType that is present.
                this.cardType =
                    this@ApiPaymentMethod.cardType ?: "invoice".uppercase(Locale.ROOT)
            }
        } else {
            when (paymentType) {
                PaymentType.CARD -> PaymentCardPersonal().apply {
                    this.id = accountPaymentMethodId
                    this.braintreeId = this@ApiPaymentMethod.braintreeId ?: ""
                    this.paymentType = paymentType
                    this.defaultPaymentMethod = this@ApiPaymentMethod.defaultPaymentMethod ?: false
                    this.isDisabled = paymentMethodIsDisabled
                    this.cardExpirationMonth = this@ApiPaymentMethod.cardExpirationMonth ?: ""
                    this.cardExpirationYear = this@ApiPaymentMethod.cardExpirationYear ?: ""
                    this.validCard = isValid
                    this.cardMaskedPan = maskedCardNumber ?: ""
                    // hasCard is true when the disabled flag is false or null.
                    this.hasCard = !(paymentMethodIsDisabled ?: false)
                    this.cardType = this@ApiPaymentMethod.cardType
                }

                // The constructor argument defaults a null disabled flag to false, while
                // isDisabled below keeps the null.
                PaymentType.MOBILE_SUBSCRIPTION_PAYMENT -> PaymentCardMobile(disabled = paymentMethodIsDisabled ?: false).apply {
                    this.id = accountPaymentMethodId
                    this.braintreeId = this@ApiPaymentMethod.braintreeId ?: ""
                    this.paymentType = paymentType
                    this.defaultPaymentMethod = this@ApiPaymentMethod.defaultPaymentMethod ?: false
                    this.isDisabled = paymentMethodIsDisabled
                    this.validCard = isValid
                }

                else -> PaymentCardPersonal().apply {
                    this.id = accountPaymentMethodId
                    this.braintreeId = this@ApiPaymentMethod.braintreeId ?: ""
                    this.paymentType = paymentType
                    this.defaultPaymentMethod = this@ApiPaymentMethod.defaultPaymentMethod ?: false
                    // Only this branch sets isSelected, copying the default flag; UNKNOWN and any
                    // type not matched above land here.
                    this.isSelected = defaultPaymentMethod ?: false
                    this.isDisabled = paymentMethodIsDisabled
                    this.cardExpirationMonth = this@ApiPaymentMethod.cardExpirationMonth ?: ""
                    this.cardExpirationYear = this@ApiPaymentMethod.cardExpirationYear ?: ""
                    this.validCard = isValid
                    this.cardMaskedPan = maskedCardNumber ?: ""
                    this.hasCard = !(paymentMethodIsDisabled ?: false)
                    this.cardType = this@ApiPaymentMethod.cardType
                }
            }
        }
    }

    /**
     * Splits on '*' and keeps the last piece, so "****1234" gives "1234". A null number or one
     * with no '*' yields one piece or none, and the result is "".
     */
    fun last4(): String {
        val last4List = maskedCardNumber?.split("*")
        return if (last4List != null && last4List.size > 1) {
            last4List.last()
        } else {
            ""
        }
    }

    /**
     * The input is uppercased and compared with the constant names, so "card" gives CARD, while
     * null or "" goes straight to UNKNOWN.
     */
    private fun parsePaymentType(paymentType: String?): PaymentType {
        return if (paymentType.isNullOrEmpty()) {
            PaymentType.UNKNOWN
        } else {
            // Any non-empty value that names no PaymentType constant falls back to UNKNOWN
            // rather than failing the whole mapping.
            PaymentType.values().firstOrNull { it.name == paymentType.uppercase(Locale.ROOT) }
                ?: PaymentType.UNKNOWN
        }
    }

    /**
     * The == false checks make a null flag count as invalid, so a card is valid only when both
     * flags are explicitly false.
     */
    private fun isValidPaymentMethod(paymentType: PaymentType) =
        when (paymentType) {
            PaymentType.CARD -> {
                paymentMethodIsDisabled == false && cardExpired == false
            }

            else -> {
                paymentMethodIsDisabled == false
            }
        }

    fun paymentMethodName(): String {
        // Uses isNullOrEmpty, so a company name made only of whitespace is returned here, even
        // though toPaymentMethod treats it as no company.
        if (companyName.isNullOrEmpty().not()) return companyName!!
        if (paymentType != null) {
            return when (parsePaymentType(paymentType)) {
                // For example, cardType "VISA" with masked number "****1234" gives "VISA 1234".
                PaymentType.CARD -> "$cardType ${maskedCardNumber?.takeLast(4) ?: ""}"
                else -> ""
            }
        }
        // Reached only when companyName is null or empty and paymentType is null.
        return ""
    }
}
