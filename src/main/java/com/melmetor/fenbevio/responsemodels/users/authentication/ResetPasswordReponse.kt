/*
 * Gson model of a password-reset reply; a missing result reads false.
 */
package com.melmetor.fenbevio.responsemodels.users.authentication

import com.google.gson.annotations.SerializedName

data class ResetPasswordReponse (
  @SerializedName("result")
  val result: Boolean = false
)
