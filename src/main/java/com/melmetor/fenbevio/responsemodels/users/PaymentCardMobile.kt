/*
 * Mobile card variant tagged "mobile" with added and disabled flags.
 */
package com.melmetor.fenbevio.responsemodels.users

data class PaymentCardMobile(
    val fenbevioPaymentType: String = "mobile",  // fenbevio own type
    override var validCard: Boolean = false,
    val added: Boolean = false,
    val disabled: Boolean = false
): PaymentCard() {
    init {
        // Copies the constructor flag into the inherited disabled state at creation.
        isDisabled = disabled
    }
}
