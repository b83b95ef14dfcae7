/*
 * Wraps the add-promo-code outcome, which arrives nested under the "add_promo_code" JSON key and
 * may be null.
 */
package com.melmetor.fenbevio.responsemodels.promocode

import com.google.gson.annotations.SerializedName

data class AddPromoCodeResponse(
    @SerializedName("add_promo_code")
    val responseResult: AddPromoCodeResponseResult?
)
