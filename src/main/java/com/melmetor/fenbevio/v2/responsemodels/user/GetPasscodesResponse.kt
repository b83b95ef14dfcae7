package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

/**
 * Answer to a passcode (SMS code) request.
 */
data class GetPasscodesResponse(
    @SerializedName("passcodes")
    val passcodes: Passcodes = Passcodes()
)
