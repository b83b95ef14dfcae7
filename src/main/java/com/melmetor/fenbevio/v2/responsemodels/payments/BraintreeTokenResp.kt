/*
 * Describes a Braintree token response: the client token, whether 3-D Secure is required, a
 * verification amount, exemption and version-1 flags, an optional BIN encryption key and salt, and
 * currency, each bound to its snake_case JSON key.
 */
package com.melmetor.fenbevio.v2.responsemodels.payments

import com.google.gson.annotations.SerializedName

data class BraintreeTokenResp(
    @SerializedName("token")
    val brainTreeToken: String?,
    @SerializedName("three_ds_required")
    val threeDsRequired: Boolean,
    @SerializedName("verification_amount")
    val verificationAmount: Double? = 0.0,
    @SerializedName("request_exemption")
    val requestExemption: Boolean = false,
    @SerializedName("request_3ds_version_1")
    val request3dsVersion1: Boolean = false,
    @SerializedName("bin_encryption_key")
    val binEncryptionKey: String? = null,
    @SerializedName("bin_encryption_salt")
    val binEncryptionSalt: String? = null,
    @SerializedName("currency")
    val currency: String? = null
)
