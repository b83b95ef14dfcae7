/*
 * Holds the valid_to string of a cancelled subscription, which is empty if the key is missing.
 */
package com.melmetor.fenbevio.responsemodels.subscription

import com.google.gson.annotations.SerializedName

data class CancelSubscriptionData(
    @SerializedName("valid_to")
    val validTo: String = ""
)
