package com.melmetor.fenbevio.v2.responsemodels.user.data

import com.google.gson.annotations.SerializedName

/**
 * The "users" block of an authentication response: the v1 user id and the account id.
 */
data class UserInfoAuthentication(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("account_id")
    val accountId: Int = 0
)
