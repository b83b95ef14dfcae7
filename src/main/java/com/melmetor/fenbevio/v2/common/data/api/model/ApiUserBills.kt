/*
 * Holds one deserialized page of bills with its pagination details, both nullable.
 */
package com.melmetor.fenbevio.v2.common.data.api.model

import com.google.gson.annotations.SerializedName

data class ApiUserBills(
    @SerializedName("bills")
    val bills: List<ApiBill>?,
    @SerializedName("pagination")
    val pagination: Pagination?
)
