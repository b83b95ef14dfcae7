/*
 * Enumerates payment method kinds: card, invoice variants, bank transfer, mobile subscription,
 * country-specific entries and UNKNOWN.
 */
package com.melmetor.fenbevio.v2.responsemodels.payment

enum class PaymentType(){
    CARD,
    EMAIL_INVOICE,
    E_INVOICE,
    PAPER_INVOICE,
    BANK_TRANSFER,
    MOBILE_SUBSCRIPTION_PAYMENT,
    INTRUM_FINLAND,
    INTRUM_DENMARK,
    INTRUM_SWEDEN,
    UNKNOWN
}
