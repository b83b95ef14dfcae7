/*
 * Holds one subscription or parking permit record that Gson builds from JSON, with each property
 * bound to its snake_case key through @SerializedName. Every constructor parameter has a default,
 * so Kotlin also emits a no-argument constructor. Keys missing from the payload therefore keep the
 * defaults shown: empty strings and lists, 0.0 prices, false flags, and null for the two nullable
 * strings.
 */
package com.melmetor.fenbevio.responsemodels.subscription

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.zones.ProviderImage

/**
 * sizeCategoryId and sizeCategoryName are typed Any, so Gson fills them with whatever JSON shape
 * arrives: a String, a Double for any number, a map for an object, or a list for an array. When
 * the key is missing they stay a bare Any(). validTo is the only var, and because data-class
 * equals and hashCode include it, reassigning it changes both.
 */
data class Subscription(

    @SerializedName("alert_message")
    val alertMessage: String? = null,

    @SerializedName("car_num")
    val carNumList: List<String> = emptyList(),

    @SerializedName("charging_price")
    val chargingPrice: Double = 0.0,

    @SerializedName("currency")
    val currency: String = "",

    @SerializedName("is_permit")
    val isPermit: Boolean = false,

    @SerializedName("is_subscription")
    val isSubscription: Boolean = false,

    @SerializedName("parking_permit_id")
    val parkingPermitId: String = "",

    @SerializedName("parking_permit_type")
    val parkingPermitType: String = "",

    @SerializedName("permit_code")
    val permitCode: String = "",

    @SerializedName("permit_oversize_category")
    val permitOversizeCategory: String = "",

    @SerializedName("permit_oversize_fee")
    val permitOversizeFee: Double = 0.0,

    @SerializedName("permit_oversize_fee_duration_secs")
    val permitOversizeFeeDurationSecs: String = "",

    @SerializedName("permit_price")
    val permitPrice: Double = 0.0,

    @SerializedName("provider_id")
    val providerId: String = "",

    @SerializedName("provider_logo")
    val providerLogo: List<ProviderImage> = emptyList(),

    @SerializedName("purchased_on")
    val purchasedOn: String = "",

    @SerializedName("size_category_id")
    val sizeCategoryId: Any = Any(),

    @SerializedName("size_category_name")
    val sizeCategoryName: Any = Any(),

    @SerializedName("subscription_id")
    val subscriptionId: String = "",

    @SerializedName("subscription_valid_to")
    val subscriptionValidTo: String? = null,

    @SerializedName("users_parking_permit_id")
    val usersParkingPermitId: String = "",

    @SerializedName("valid_from")
    val validFrom: String = "",

    @SerializedName("valid_to")
    var validTo: String = "",

    @SerializedName("version_new_parking_permit_id")
    val versionNewParkingPermitId: String = "",

    @SerializedName("version_parking_permit_id")
    val versionParkingPermitId: String = "",

    @SerializedName("zone_id")
    val zoneId: String = "",

    @SerializedName("zone_name")
    val zoneName: String = "",

    @SerializedName("zone_oversize_price_id")
    val zoneOversizePriceId: String = ""
)
