/*
 * Gson model of the reply to starting a parking session: ids and their hashes, price and fee
 * figures, a success flag, parking-mode flags and optional error fields.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

/**
 * Only the two error fields are nullable; discountAmount and oversizeFee are Strings, unlike the
 * Double amounts, so they need parsing before any arithmetic.
 */
data class StartParkingResponse(

	@SerializedName("parking_id")
	val parkingId: String,

	@SerializedName("parking_id_hash")
	val parkingIdHash: String,

	@SerializedName("success")
	val success: Boolean,

	@SerializedName("service_price")
	val servicePrice: Double,

	@SerializedName("total_price")
	val totalPrice: Double,

	@SerializedName("currency_symbol")
	val currencySymbol: String,

	@SerializedName("fixed_service_price")
	val fixedServicePrice: Double,

	@SerializedName("service_fee_percentage")
	val serviceFeePercentage: Double,

	@SerializedName("parking_discount_id_hash")
	val parkingDiscountIdHash: String,

	@SerializedName("discount_amount")
	val discountAmount: String,

	@SerializedName("oversize_fee")
	val oversizeFee: String,

	@SerializedName("request_valet_parking")
	val requestValetParking: Boolean,

	@SerializedName("is_camera_parking")
	val isCameraParking: Boolean,

	@SerializedName("error_type")
	val errorType: String?,

	@SerializedName("error_msg")
	val errorMessage: String?
)
