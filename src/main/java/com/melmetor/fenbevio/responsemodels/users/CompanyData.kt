/*
 * Gson model of a company's address, card and invoicing details, where hasPayment combines
 * invoicing validity with the card flag to decide whether any payment means exists.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin generates a no-argument constructor and keys missing
 * from the JSON keep these values.
 */
data class CompanyData(
        @SerializedName("address")
        val address: String = "",

        @SerializedName("card_expiry_date")
        val cardExpiryDate: String = "",

        @SerializedName("card_masked_pan")
        val cardMaskedPan: String = "",

        @SerializedName("card_type")
        val cardType: String = "",

        @SerializedName("city")
        val city: String = "",

        @SerializedName("company_id")
        val companyId: String = "",

        @SerializedName("has_card")
        val hasCard: Boolean = false,

        @SerializedName("invoicing")
        val invoicing: Invoicing = Invoicing(),

        @SerializedName("name")
        val name: String = "",

        @SerializedName("payment_cards")
        val paymentCards: CompanyPaymentCards? = CompanyPaymentCards(),

        @SerializedName("payment_method")
        val paymentMethod: String = "",

        @SerializedName("postal_code")
        val postalCode: String = "",

        @SerializedName("valid_card")
        val validCard: Boolean = false
) {
    /**
     * Returns true when invoicing is valid or hasCard is set; validCard is not checked.
     */
    fun hasPayment(): Boolean {
        return invoicing.isValid || hasCard
    }
}
