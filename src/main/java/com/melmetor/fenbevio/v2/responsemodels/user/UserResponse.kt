/*
 * Gson maps the "users" JSON object into UserInfoAuthentication, which stays an empty instance
 * when that key is absent.
 */
package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserInfoAuthentication

data class UserResponse (
    @SerializedName("users")
    val userInFoAuthentication : UserInfoAuthentication = UserInfoAuthentication()
)
