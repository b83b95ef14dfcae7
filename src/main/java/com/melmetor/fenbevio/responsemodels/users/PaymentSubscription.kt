/*
 * Subscription payment, marked deprecated, holding a permit id and code.
 */
package com.melmetor.fenbevio.responsemodels.users

@Deprecated("not supported in current app")
data class PaymentSubscription(
    val permitId: String = "",
    val permitCode: String = ""
): PaymentCard() {
    init {
        // Tags every instance as a subscription on the inherited card type.
        this.cardType = "subscription"
    }
}
