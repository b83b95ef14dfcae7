/*
 * Gson maps a credential reply into this holder: an identity pool id, a region, a result flag and
 * a nested access scope.
 */
package com.melmetor.fenbevio.responsemodels.cognitoimage

import com.google.gson.annotations.SerializedName

data class GetCognitoCredentialResponse(
    @SerializedName("identity_pool_id")
    val identityPoolId: String = "",
    @SerializedName("region")
    val region: String = "",
    @SerializedName("result")
    val result: Boolean = false,
    @SerializedName("scope")
    val scope: Scope = Scope()
)
