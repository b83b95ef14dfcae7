/*
 * Gson model of a verify-code reply: user and parking data, plus flags for a new user and for
 * account creation.
 */
package com.melmetor.fenbevio.responsemodels.users.authentication

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.users.UserData

data class VerifyCodeResponse(
  @SerializedName("user_data")
  val userData: UserData,
  @SerializedName("parking_data")
  val parkingData: ParkingData,
  @SerializedName("version_control")
  val versionControl: Any,
  @SerializedName("result")
  val result: Boolean = true,
  @SerializedName("new_user")
  val newUser: Boolean = false,
  @SerializedName("create_account")
  val createAccount: Boolean = false,
  @SerializedName("error_msg")
  val errorMessage: String?
)
