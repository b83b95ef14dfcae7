/*
 * Gson model of promotional content: an optional promo code, a result flag, message detail objects
 * and promo actions.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.promoaction.PromoAction

data class ValuePropContentResponse (
    @SerializedName("promo_code")
    val promoCode: String? = null,

    @SerializedName("promo_view_message_details")
    val promoViewMessageDetails: PromoViewMessageDetails? = null,

    @SerializedName("result")
    val result: Boolean = false,

    @SerializedName("share_message_details")
    val shareMessageDetails: ShareMessageDetails? = null,

    @SerializedName("action_list")
    val promoActionsList: List<PromoAction>? = ArrayList(),

    @SerializedName("priority_message_details")
    val priorityMessageDetails: PriorityMessageDetails? = null
)
