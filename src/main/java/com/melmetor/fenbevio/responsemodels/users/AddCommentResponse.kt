/*
 * Gson model that holds only the numeric status code from adding a comment.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

data class AddCommentResponse(
    @SerializedName("statusCode")
    val statusCode: Int
)
