/*
 * Top-level reply holding InstructionsData under "data" plus a "result" flag, both nullable.
 */
package com.melmetor.fenbevio.responsemodels.instruction

import com.google.gson.annotations.SerializedName

data class InstructionsResponse(
    @SerializedName("data") val data: InstructionsData? = null,
    @SerializedName("result") val result: Boolean? = null
)
