/*
 * Carries an access/refresh token pair and their expiry timestamps, read from snake_case JSON
 * through Gson.
 */
package com.melmetor.fenbevio.responsemodels

import com.google.gson.annotations.SerializedName

data class Token(
    @SerializedName("access_token") val accessToken: String = "",
    @SerializedName("refresh_token") val refreshToken: String = "",
    @SerializedName("access_token_expiry_timestamp") val accessTokenExpiryTimestamp: Long = 0,
    @SerializedName("refresh_token_expiry_timestamp") val refreshTokenExpiryTimestamp: Long = 0
) {
    fun isValid(): Boolean {
        // Checks only that both strings are non-empty; expiry timestamps are ignored.
        return accessToken.isNotEmpty() && refreshToken.isNotEmpty()
    }
}
