/*
 * Company card variant tagged "company" with a group name.
 */
package com.melmetor.fenbevio.responsemodels.users

data class PaymentCardCompany(
    val fenbevioPaymentType: String = "company",  // fenbevio own type
    val groupName: String = ""
): PaymentCard() {
    /**
     * Declared in the body, so equals, copy and toString ignore it.
     */
    var companyName: String? = null
}
