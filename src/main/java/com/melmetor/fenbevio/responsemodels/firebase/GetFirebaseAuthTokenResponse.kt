/*
 * Holds the JWT string that Gson reads from the "jwt" JSON field.
 */
package com.melmetor.fenbevio.responsemodels.firebase

import com.google.gson.annotations.SerializedName

data class GetFirebaseAuthTokenResponse(
    @SerializedName("jwt") val jwtToken: String
)
