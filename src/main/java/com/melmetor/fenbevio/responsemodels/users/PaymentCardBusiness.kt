package com.melmetor.fenbevio.responsemodels.users

/**
 * Business card variant; the default fenbevioPaymentType tags it as "business".
 */
data class PaymentCardBusiness(
    val fenbevioPaymentType: String = "business"  // fenbevio own type
): PaymentCard()
