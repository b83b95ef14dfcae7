/*
 * Reply to a subscription payment change, with an optional message and a result that defaults to
 * false.
 */
package com.melmetor.fenbevio.responsemodels.subscription

import com.google.gson.annotations.SerializedName

data class ChangeSubscriptionPaymentResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("result")
    val result: Boolean = false
)
