/*
 * Wraps a share-message reply read by Gson; every field is nullable and defaults to null, so check
 * each before use.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class GetShareMessageResponse(
        @SerializedName("promo_code")
        val promoCode: String? = null,
        @SerializedName("result")
        val result: Boolean? = null,
        @SerializedName("share_message_details")
        val shareMessageDetails: ShareMessageDetails? = null
)
