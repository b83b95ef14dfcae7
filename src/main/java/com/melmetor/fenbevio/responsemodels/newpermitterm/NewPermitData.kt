/*
 * Holds the details returned for a new permit term, mapped from JSON by Gson through each
 * property's @SerializedName key, with nested PaymentCard, ProviderImage and TimeSlot values.
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, which
 * Gson uses, so keys absent from the JSON keep their defaults.
 */
package com.melmetor.fenbevio.responsemodels.newpermitterm

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.permits.TimeSlot
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.zones.ProviderImage

/**
 * The three properties typed Any (parkingPermitVersionId, validTo, zoneOversizePriceId) receive
 * whatever Gson's generic object adapter builds for the JSON value, such as a String, a Double for
 * any number, a Boolean or a map. Readers must check the runtime type, and an absent key leaves a
 * bare Any(). Prices and the oversize fee are Doubles, while priceStarting and
 * permitOversizeFeeDurationSecs arrive as Strings and need parsing before arithmetic.
 */
data class NewPermitData(
    @SerializedName("charging_price")
    val chargingPrice: Double = 0.0,
    @SerializedName("country")
    val country: String = "",
    @SerializedName("country_id")
    val countryId: String = "",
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
    @SerializedName("parking_permit_version_id")
    val parkingPermitVersionId: Any = Any(),
    @SerializedName("payment_card")
    val paymentCard: PaymentCard = PaymentCard(),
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
    val providerLogo: List<ProviderImage> = listOf(),
    @SerializedName("provider_name")
    val providerName: String = "",
    @SerializedName("terms")
    val terms: String = "",
    @SerializedName("time_slots")
    val timeSlots: List<TimeSlot> = listOf(),
    @SerializedName("user_hash")
    val userHash: String = "",
    @SerializedName("valid_from")
    val validFrom: String = "",
    @SerializedName("valid_to")
    val validTo: Any = Any(),
    @SerializedName("zone_name")
    val zoneName: String = "",
    @SerializedName("zone_oversize_price_id")
    val zoneOversizePriceId: Any = Any()
)
