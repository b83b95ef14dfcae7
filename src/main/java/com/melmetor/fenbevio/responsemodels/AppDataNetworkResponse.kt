/*
 * Gson model of the app data reply. It holds user data, parking data, version control of any
 * shape, an authentication-failed flag and a list of notices.
 */
package com.melmetor.fenbevio.responsemodels

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.users.UserData

data class AppDataNetworkResponse(
    @SerializedName("user_data")
    val userData: UserData,
    @SerializedName("parking_data")
    val parkingData: ParkingData,
    @SerializedName("version_control")
    val versionControl: Any,
    @SerializedName("authentication_failed")
    val authenticationFailed: Boolean = false,
    @SerializedName("notice")
    val appNotice: List<Notice> = arrayListOf()
)
