/*
 * Gson model pairing one nested parking record with a timeout value; both have defaults.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class ServiceParkingResponse(
	@SerializedName("parking")
	val parking: ParkingResponseInner = ParkingResponseInner(),
	@SerializedName("timeout")
	val timeout: Double = 0.0
)
