/*
 * Holds one permit or subscription record as Gson maps it from a JSON response, with each property
 * bound to its snake_case key by @SerializedName. Every constructor parameter has a default, so
 * Kotlin generates a no-argument constructor that Gson can use. Keys missing from the JSON
 * therefore keep these defaults: zero, empty string, empty list, false or null. Nested data comes
 * from the users and zones models, namely the payment card and the provider logo images.
 */
package com.melmetor.fenbevio.responsemodels.subscription

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.zones.ProviderImage

/**
 * Only paymentCard is declared var, so it is the one property that can be reassigned on an
 * existing instance; the others change only through copy(). Some values that read as numbers or
 * times, such as priceStarting, permitOversizeFeeDurationSecs, validFrom and validTo, stay strings
 * exactly as sent. timeSlots has no element type, so Gson fills it with its generic structures,
 * such as maps, strings and numbers.
 */
data class SubscriptionDetail(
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
    val parkingPermitVersionId: String = "",
    @SerializedName("payment_card")
    var paymentCard: PaymentCard? = null,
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
    val providerLogo: List<ProviderImage> = emptyList(),
    @SerializedName("provider_name")
    val providerName: String = "",
    @SerializedName("terms")
    val terms: String = "",
    @SerializedName("time_slots")
    val timeSlots: List<Any> = emptyList(),
    @SerializedName("user_cancel_period_days")
    val userCancelPeriodDays: Int = 0,
    @SerializedName("user_hash")
    val userHash: String = "",
    @SerializedName("user_permit_subscription_id")
    val userPermitSubscriptionId: String = "",
    @SerializedName("user_permit_subscription_valid_to")
    val userPermitSubscriptionValidTo: String? = null,
    @SerializedName("valid_from")
    val validFrom: String = "",
    @SerializedName("valid_to")
    val validTo: String = "",
    @SerializedName("zone_name")
    val zoneName: String = "",
    @SerializedName("zone_oversize_price_id")
    val zoneOversizePriceId: String? = null
)
