/*
 * Holds a Braintree client token reply parsed by Gson, with 3-D Secure flags, a verification
 * amount kept as a string, and an optional BIN encryption salt and key.
 */
package com.melmetor.fenbevio.responsemodels.payments

import com.google.gson.annotations.SerializedName

/**
 * Marked deprecated in favour of BraintreeTokenResp, so any use of it raises compiler warnings.
 */
@Deprecated(message = "replaced by BraintreeTokenResp")
data class BraintreeTokenResponse (
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("braintree_token")
    val brainTreeToken: String,
    @SerializedName("three_ds_required")
    val threeDSRequire: Boolean,
    @SerializedName("verification_amount")
    val verificationAmount: String,
    @SerializedName("request_exemption")
    val requestExemption: Boolean = false,
    @SerializedName("request_3ds_version_1")
    val request3dsVersion1: Boolean = false,
    @SerializedName("bin_encryption_salt")
    val binEncryptionSalt: String? = null,
    @SerializedName("bin_encryption_key")
    val binEncryptionKey: String? = null,
)
