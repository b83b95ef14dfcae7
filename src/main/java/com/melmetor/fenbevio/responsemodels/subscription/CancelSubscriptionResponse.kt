/*
 * Cancellation reply that reads the data key into CancelSubscriptionData and defaults result to
 * false when it is missing.
 */
package com.melmetor.fenbevio.responsemodels.subscription

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionResponse(
    @SerializedName("data")
    val cancelSubscriptionData: CancelSubscriptionData = CancelSubscriptionData(),
    @SerializedName("result")
    val result: Boolean = false
)
