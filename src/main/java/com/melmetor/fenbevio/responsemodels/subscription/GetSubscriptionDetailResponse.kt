/*
 * Wraps one SubscriptionDetail under the data key, and missing keys give false and a
 * default-constructed detail.
 */
package com.melmetor.fenbevio.responsemodels.subscription

import com.google.gson.annotations.SerializedName

data class GetSubscriptionDetailResponse(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("data")
    val subscriptionDetail: SubscriptionDetail = SubscriptionDetail()
)
