/*
 * Maps a sticker-order reply whose only field is the boolean "result".
 */
package com.melmetor.fenbevio.responsemodels.users.sticker

import com.google.gson.annotations.SerializedName

data class OrderStickerResponse(
    @SerializedName("result")
    val result: Boolean
)
