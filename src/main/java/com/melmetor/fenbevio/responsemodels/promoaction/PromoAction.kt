/*
 * One promo action entry read from JSON; its text and its numeric id may both be null.
 */
package com.melmetor.fenbevio.responsemodels.promoaction

import com.google.gson.annotations.SerializedName

data class PromoAction(
    @SerializedName("action")
    val action: String?,
    @SerializedName("action_id")
    val actionId: Int?
)
