package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

/**
 * Answer to accepting or rejecting a legal text; userAgreement is null when the key is absent.
 */
data class AcceptRejectTermsResponse(
    @SerializedName("user_agreement")
    val userAgreement: UserAgreement? = null
)
