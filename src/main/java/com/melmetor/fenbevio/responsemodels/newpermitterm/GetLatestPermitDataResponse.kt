/*
 * Gson model of the latest permit data reply; the "data" payload falls back to a
 * default-constructed NewPermitData and result to false.
 */
package com.melmetor.fenbevio.responsemodels.newpermitterm

import com.google.gson.annotations.SerializedName

data class GetLatestPermitDataResponse(
    @SerializedName("data")
    val newPermitData: NewPermitData = NewPermitData(),
    @SerializedName("result")
    val result: Boolean = false
)
