/*
 * Describes one claim photo; its number, URL and transaction token are optional strings, null when
 * the key is absent.
 */
package com.melmetor.fenbevio.responsemodels.parking.claims

import com.google.gson.annotations.SerializedName

data class Photo (
        @SerializedName("image_number")
        val imageNumber: String? = null,
        @SerializedName("image_url")
        val imageUrl: String? = null,
        @SerializedName("transaction_token")
        val transactionToken: String? = null
)
