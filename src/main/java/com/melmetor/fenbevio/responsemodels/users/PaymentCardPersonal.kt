package com.melmetor.fenbevio.responsemodels.users

/**
 * Personal card variant; the default fenbevioPaymentType tags it as "personal".
 */
data class PaymentCardPersonal(
    val fenbevioPaymentType: String = "personal"  // fenbevio own type
): PaymentCard()
