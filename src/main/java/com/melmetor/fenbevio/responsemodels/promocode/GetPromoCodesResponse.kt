/*
 * Parsed promo code list reply: a success flag and the "discounts" array read as PromoCode items,
 * which may be null.
 */
package com.melmetor.fenbevio.responsemodels.promocode

import com.google.gson.annotations.SerializedName

data class GetPromoCodesResponse(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("discounts")
    val promoCodes: List<PromoCode>?
)
