/*
 * Models the top-level reply to a deep-link lookup: a validity flag, message and type, an optional
 * DynamicLinkDetail, and a PromoAction list that is empty when absent.
 */
package com.melmetor.fenbevio.responsemodels.deeplinkinvites

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.promoaction.PromoAction

data class DynamicLinkInfoNetworkResponse(
    @SerializedName("details") val details: DynamicLinkDetail? = null,
    @SerializedName("is_valid") val isValid: Boolean = false,
    @SerializedName("message") val message: String = "",
    @SerializedName("type") val type: String = "",
    @SerializedName("action_list") val actionList: List<PromoAction> = emptyList()
)
