/*
 * Holds a list of parking history entries and a nullable next_id, and either may be absent.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class ParkingHistoryResponse(
    @SerializedName("next_id")
    val nextId: Int?,
    @SerializedName("items")
    val items: List<ParkingHistory>?
)
