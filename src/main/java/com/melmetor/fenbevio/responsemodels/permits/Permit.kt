/*
 * Describes one permit or subscription offer as Gson reads it from JSON, covering prices,
 * provider, zone, validity window, terms and time slots. Every property maps a snake_case key
 * through SerializedName, and PendingPermitListResponse holds a list of these under data.
 */
package com.melmetor.fenbevio.responsemodels.permits

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.zones.ProviderImage

/**
 * Every parameter has a default, so Kotlin adds a no-arg constructor, and keys missing from the
 * JSON keep these defaults. Those defaults are zero, false, or empty strings and lists.
 * permitOversizeFeeDurationSecs and priceStarting are kept as strings, not numbers.
 * zoneOversizePriceId is typed Any, so it holds whatever Gson builds from that JSON value.
 */
data class Permit(
    @SerializedName("charging_price")
    val chargingPrice: Double = 0.0,
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("has_terms")
    val hasTerms: Boolean = false,
    @SerializedName("is_pending_subscription")
    val isPendingSubscription: Boolean = false,
    @SerializedName("is_permit")
    val isPermit: Boolean = false,
    @SerializedName("is_subscription")
    val isSubscription: Boolean = false,
    @SerializedName("pending_permit_id")
    val pendingPermitId: String = "",
    @SerializedName("permit_id")
    val permitId: String = "",
    @SerializedName("permit_name")
    val permitName: String = "",
    @SerializedName("permit_oversize_category")
    val permitOversizeCategory: String = "",
    @SerializedName("permit_oversize_fee")
    val permitOversizeFee: Double = 0.0,
    @SerializedName("permit_oversize_fee_duration_secs")
    val permitOversizeFeeDurationSecs: String = "",
    @SerializedName("permit_price")
    val permitPrice: Double = 0.0,
    @SerializedName("permit_type")
    val permitType: String = "",
    @SerializedName("price_starting")
    val priceStarting: String = "",
    @SerializedName("provider_id")
    val providerId: String = "",
    @SerializedName("provider_logo")
    val providerImage: List<ProviderImage> = emptyList(),
    @SerializedName("provider_name")
    val providerName: String = "",
    @SerializedName("terms")
    val terms: String = "",
    @SerializedName("time_slots")
    val timeSlots: List<TimeSlot> = emptyList(),
    @SerializedName("user_hash")
    val userHash: String = "",
    @SerializedName("valid_from")
    val validFrom: String = "",
    @SerializedName("valid_to")
    val validTo: String = "",
    @SerializedName("zone_name")
    val zoneName: String = "",
    @SerializedName("zone_oversize_price_id")
    val zoneOversizePriceId: Any = Any()
)
