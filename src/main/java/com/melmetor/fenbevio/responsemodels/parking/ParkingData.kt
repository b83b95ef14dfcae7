package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.zones.Zone

/**
 * Maps one parking record from JSON using Gson field names. Not every parameter has a default, so
 * Kotlin generates no no-arg constructor. Gson then builds the object without running the
 * constructor, and defaults such as the empty tip and free-time lists or the false camera flag are
 * not applied when a key is absent. Missing keys leave those fields null, or false and zero for
 * primitives, even though the declared types are non-null. Only maxDuration and the tip and
 * free-time lists are declared nullable.
 * Prices, discounts and the company and discount flags are held as the strings received, with no
 * parsing here. Start and end times come both as display strings and as Long values from the *_utc
 * keys.
 */
data class ParkingData(
    @SerializedName("parking_id") val parkingId: String,
    @SerializedName("parking_id_hash") val parkingIdHash: String,
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("car_num") val carNum: String,
    @SerializedName("duration_ms") val durationMs: Long,
    @SerializedName("total_time") val totalTime: String,
    @SerializedName("zone") val zone: String,
    @SerializedName("zone_id") val zoneId: String,
    @SerializedName("zone_id_hash") val zoneIdHash: String,
    @SerializedName("provider_id") val providerId: String,
    @SerializedName("provider_name") val providerName: String,
    @SerializedName("parking_comment") val parkingComment: String,
    @SerializedName("start_time") val startTime: String,
    @SerializedName("start_time_utc") val startTimeUtc: Long,
    @SerializedName("end_time") val endTime: String,
    @SerializedName("end_time_utc") val endTimeUtc: Long,
    @SerializedName("service_price") val servicePrice: Double,
    @SerializedName("pay_time_span") val payTimeSpan: String,
    @SerializedName("p2p_spot_id") val p2pSpotId: String,
    @SerializedName("city") val city: String,
    @SerializedName("country") val country: String,
    @SerializedName("max_duration") val maxDuration: Double?,
    @SerializedName("parking_price") val parkingPrice: String,
    @SerializedName("is_company_user") val isCompanyUser: String,
    @SerializedName("is_discount_parking") val isDiscountParking: String,
    @SerializedName("tag") val tag: String,
    @SerializedName("num_parkings") val numParkings: Int,
    @SerializedName("show_breakdown") val showBreakdown: Boolean,
    @SerializedName("tip_options") val tipOptions: MutableList<Double>? = mutableListOf(),
    @SerializedName("supports_tip") val supportsTip: Boolean,
    @SerializedName("is_request_parking") val isRequestParking: Boolean,
    @SerializedName("transaction_token") val transactionToken: String,
    @SerializedName("transaction_end_time") val transactionEndTime: String,
    @SerializedName("discount_type") val discountType: String,
    @SerializedName("discount_perc") val discountPerc: String,
    @SerializedName("currency") val currency: String,
    @SerializedName("discount_amount") val discountAmount: String,
    @SerializedName("total_price_before_discount") val totalPriceBeforeDiscount: String,
    @SerializedName("total_price") val totalPrice: String,
    @SerializedName("parking_is_active") val parkingIsActive: Boolean,
    @SerializedName("is_worker_parking") val isWorkerParking: Boolean,
    @SerializedName("parking_claim_exists") val parkingClaimExists: Boolean,
    @SerializedName("is_permit_parking") val isPermitParking: Boolean,
    @SerializedName("permit_id") val permitId: String,
    @SerializedName("permit_id_hash") val permitIdHash: String,
    @SerializedName("worker_parking") val workerParking: WorkerParking,
    @SerializedName("zone_data") val zoneData: Zone,
    @SerializedName("free_parking_time") val freeParkingTimes: MutableList<FreeParkingTime>? = mutableListOf(),
    @SerializedName("is_camera_parking") val isCameraParking: Boolean = false,
    @SerializedName("no_parkings") val noParkings: Boolean = false,
    @SerializedName("garage_pin_code") val garagePinCode: String
)
