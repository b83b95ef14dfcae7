/*
 * Wraps a list of ZoneData under "data" with a "result" flag; either may be null.
 */
package com.melmetor.fenbevio.responsemodels.inbox

import com.google.gson.annotations.SerializedName

data class ZoneDataListResponse(
    @SerializedName("data") val data: List<ZoneData>? = null,
    @SerializedName("result") val result: Boolean? = null
)
