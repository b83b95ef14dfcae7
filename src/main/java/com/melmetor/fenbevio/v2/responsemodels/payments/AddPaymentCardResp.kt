/*
 * Converts the card from an add-card response into the AddPaymentCard model, turning nullable
 * fields into empty strings and flags into "1"/"0" strings.
 */
package com.melmetor.fenbevio.v2.responsemodels.payments

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.v2.common.data.api.model.ApiPaymentMethod

data class AddPaymentCardResp(
    @SerializedName("payment_card")
    val paymentCard: ApiPaymentMethod,
) {
    fun toAddPaymentCard(): AddPaymentCard {
        // Payment type matching ignores case, so "card" also gives "1"; cardExpired null or false
        // gives "1", only true gives "0".
        val card = AddPaymentCard(
            "1",
            "",
            paymentCard.maskedCardNumber.orEmpty(),
            paymentCard.cardType.orEmpty(),
            if ("CARD".equals(paymentCard.paymentType, ignoreCase = true)) "1" else "0",
            "",
            paymentCard.accountPaymentMethodId,
            true,
            if (paymentCard.cardExpired == true) "0" else "1",
            false,
            paymentCard.braintreeId
        )
        // Expiry month and year are assigned after construction and become empty when absent.
        card.expirationMonth = paymentCard.cardExpirationMonth.orEmpty()
        card.expirationYear = paymentCard.cardExpirationYear.orEmpty()

        return card
    }
}
