/*
 * Holds Cognito session credentials parsed by Gson; every parameter has a default, so keys missing
 * from the payload read as empty strings or false.
 */
package com.melmetor.fenbevio.responsemodels.parking.claims

import com.google.gson.annotations.SerializedName

data class CognitoCredential (
        @SerializedName("AccessKeyId")
        val accessKeyId: String = "",
        @SerializedName("Expiration")
        val expiration: String = "",
        @SerializedName("from_cache")
        val fromCache: Boolean = false,
        @SerializedName("SecretKey")
        val secretKey: String = "",
        @SerializedName("SessionToken")
        val sessionToken: String = ""
)
