/*
 * Gson-bound holder of the next page's cursor, read from next_cursor.
 */
package com.melmetor.fenbevio.v2.common.data.api.model

import com.google.gson.annotations.SerializedName

data class Pagination(
    @SerializedName("next_cursor")
    val nextCursor: String?
)
