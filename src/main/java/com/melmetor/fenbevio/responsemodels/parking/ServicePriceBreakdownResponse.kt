/*
 * Gson model for a price breakdown; the three amounts arrive as plain Doubles under snake_case
 * keys.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

data class ServicePriceBreakdownResponse(
	@SerializedName("parking_price")
	val parkingPrice: Double,
	@SerializedName("service_fee")
	val serviceFee: Double,
	@SerializedName("total_price")
	val totalPrice: Double,
)
