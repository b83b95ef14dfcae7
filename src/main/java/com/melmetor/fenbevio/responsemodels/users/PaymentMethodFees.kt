/*
 * Fee amounts for each payment method, mapped from the JSON keys given in SerializedName; any fee
 * left unset stays 0.0.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class PaymentMethodFees(

    @SerializedName("personal_email_invoice")
    val personalEmailInvoice: Double = 0.0,

    @SerializedName("company_e_invoice")
    val companyEInvoice: Double = 0.0,

    @SerializedName("company_email_invoice")
    val companyEmailInvoice: Double = 0.0,

    @SerializedName("company_paper_invoice")
    val companyPaperInvoice: Double = 0.0,

    @SerializedName("braintree")
    val braintree: Double = 0.0
)
