package com.melmetor.fenbevio.responsemodels.users.authentication

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.users.UserData

/**
 * Gson fills this class without calling its constructor, so the defaults apply only when it is
 * built in Kotlin code, and absent keys can leave the non-null fields null.
 */
data class CreateAccountResponse(
  @SerializedName("user_data")
  val userData: UserData,
  @SerializedName("parking_data")
  val parkingData: ParkingData,
  @SerializedName("result")
  val result: Boolean = false,
  @SerializedName("error_msg")
  val errorMessage: String? = null
) {
  /**
   * Service-parking blocks of a login answer; the login keeps them out of the saved user data.
   */
  @SerializedName("service")
  var service: Any? = null

  @SerializedName("stop_service")
  var stopService: Any? = null
}
