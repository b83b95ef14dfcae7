/*
 * Holds the reply to ending a parking session as Gson reads it from JSON, matching each snake_case
 * key in @SerializedName to the property below it. It only stores values and computes nothing, so
 * totals, fees and the price breakdown are used exactly as sent.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so there is no no-argument constructor and Gson fills the fields
 * without running the constructor. A key missing from the JSON then leaves a String or List
 * property null despite its non-null type, while a Boolean or Double property reads as false or
 * 0.0.
 */
data class EndParkingResponse(
    @SerializedName("result")
    val result: Boolean,
    @SerializedName("parking_id")
    val parkingId: String,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("total_time")
    val totalTime: String,
    @SerializedName("start_date")
    val startDate: String,
    @SerializedName("end_date")
    val endDate: String,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("total_price")
    val totalPrice: Double,
    @SerializedName("service_price")
    val servicePrice: Double,
    @SerializedName("parking_price")
    val parkingPrice: Double,
    @SerializedName("fixed_service_price")
    val fixedServicePrice: Double,
    @SerializedName("service_fee_percentage")
    val serviceFeePercentage: String,
    @SerializedName("is_discount_parking")
    val isDiscountParking: String,
    @SerializedName("normal_stop")
    val normalStop: Boolean,
    @SerializedName("show_parking_radar_msg")
    val showParkingRadarMsg: Boolean,
    @SerializedName("provider_id")
    val providerId: String,
    @SerializedName("provider_name")
    val providerName: String,
    @SerializedName("show_breakdown")
    val showBreakdown: Boolean,
    @SerializedName("tip_options")
    val tipOptions: List<String>,
    @SerializedName("supports_tip")
    val supportsTip: Boolean,
    @SerializedName("oversize_fee")
    val oversizeFee: String,
    @SerializedName("is_permit_parking")
    val isPermitParking: Boolean,
    @SerializedName("permit_id")
    val permitId: String,
    @SerializedName("permit_id_hash")
    val permitIdHash: Boolean,
    @SerializedName("is_camera_parking")
    val isCameraParking: Boolean,
    @SerializedName("balance")
    val balance: Double,
)
