/*
 * Parsed promo actions reply: a success flag plus the "action_list" array of PromoAction entries,
 * and that list itself may be null.
 */
package com.melmetor.fenbevio.responsemodels.promoaction

import com.google.gson.annotations.SerializedName

data class PromoActionsResponse(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("action_list")
    val promoActionsList: List<PromoAction>? = arrayListOf()
)
