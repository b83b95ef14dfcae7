/*
 * Outcome of adding a promo code: a success flag, the discount read from the "discount" key as a
 * nullable PromoCode, and the "error_msg" text.
 */
package com.melmetor.fenbevio.responsemodels.promocode

import com.google.gson.annotations.SerializedName

data class AddPromoCodeResponseResult(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("discount")
    val promoCode: PromoCode?,
    @SerializedName("error_msg")
    val errorMessage: String,
)
