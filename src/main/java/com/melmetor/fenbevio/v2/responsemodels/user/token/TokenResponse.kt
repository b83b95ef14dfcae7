package com.melmetor.fenbevio.v2.responsemodels.user.token

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.Token

/**
 * Answer to a token exchange or refresh; an empty body gives an empty token pair.
 */
data class TokenResponse(
    @SerializedName("tokens")
    val tokens: Token = Token()
)
