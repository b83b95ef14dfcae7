/*
 * Wraps the single bill object returned under the JSON key "bill".
 */
package com.melmetor.fenbevio.v2.common.data.api.model

import com.google.gson.annotations.SerializedName

data class ApiChargeBillResp(
    @SerializedName("bill")
    val bill: ApiBill?
)
