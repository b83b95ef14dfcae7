/*
 * Wraps the "passcodes" JSON object as PasscodesVerify, which stays empty when that key is
 * missing.
 */
package com.melmetor.fenbevio.v2.responsemodels.user

import com.google.gson.annotations.SerializedName

data class VerifyPasscodesResponse(
    @SerializedName("passcodes")
    val passcodes:PasscodesVerify = PasscodesVerify()
)
