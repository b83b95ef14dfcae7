/*
 * Carries the server's yes-or-no result for removing a car.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class RemoveCarResponse(
    @SerializedName("result")
    val result: Boolean
)
