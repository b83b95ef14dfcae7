/*
 * Gson wrapper around the optional "company" card entry, which stays null when that key is
 * missing.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class CompanyPaymentCards(
        @SerializedName("company")
        var company: PaymentCardCompany? = null
)
