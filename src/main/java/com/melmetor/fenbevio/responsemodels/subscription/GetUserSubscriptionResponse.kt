/*
 * Lists the user's Subscription entries from data, and gives an empty list instead of null when
 * the key is absent.
 */
package com.melmetor.fenbevio.responsemodels.subscription

import com.google.gson.annotations.SerializedName

data class GetUserSubscriptionResponse(
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("data")
    val subscriptions: List<Subscription> = listOf()
)
