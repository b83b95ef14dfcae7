/*
 * Groups user info, token and legacy info from one JSON object under the keys users, token and
 * legacy_info; each property defaults to an instance built with its type's no-argument
 * constructor.
 */
package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.Token
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserInfoAuthentication

data class UserAuthenticationResponse(
    @SerializedName("users")
    val userInFoAuthentication: UserInfoAuthentication = UserInfoAuthentication(),
    @SerializedName("token")
    val token: Token = Token(),
    @SerializedName("legacy_info")
    val legacyInfo: LegacyInfo = LegacyInfo()
)
