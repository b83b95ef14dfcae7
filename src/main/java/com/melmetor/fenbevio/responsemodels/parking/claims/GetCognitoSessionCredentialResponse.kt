/*
 * Wraps a Cognito credential reply; unlike result, the credential parameter has no default and
 * must be supplied.
 */
package com.melmetor.fenbevio.responsemodels.parking.claims

import com.google.gson.annotations.SerializedName

data class GetCognitoSessionCredentialResponse(
        @SerializedName("data")
        val cognitoCredential: CognitoCredential,
        @SerializedName("result")
        val result: Boolean = false

)
