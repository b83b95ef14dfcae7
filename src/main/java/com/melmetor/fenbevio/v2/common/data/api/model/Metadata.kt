/*
 * Carries a payment card's expiry month and year, masked number, nickname and type as nullable
 * strings, each bound by Gson to the snake_case JSON key in its annotation.
 */
package com.melmetor.fenbevio.v2.common.data.api.model

import com.google.gson.annotations.SerializedName

data class Metadata(
    @SerializedName("payment_card_expiration_month")
    val paymentCardExpirationMonth: String?,
    @SerializedName("payment_card_expiration_year")
    val paymentCardExpirationYear: String?,
    @SerializedName("payment_card_masked_pan")
    val paymentCardMaskedPan: String?,
    @SerializedName("payment_card_nickname")
    val paymentCardNickname: String?,
    @SerializedName("payment_card_type")
    val paymentCardType: String?
)
