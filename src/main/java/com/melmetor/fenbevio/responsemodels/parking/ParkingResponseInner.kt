/*
 * Describes one parking record as Gson maps it from JSON, with each property bound to a snake_case
 * key through @SerializedName. Because every constructor parameter has a default, Kotlin also
 * generates a no-argument constructor, which Gson can use so that keys missing from the payload
 * keep these defaults.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

/**
 * Timestamps are kept as raw strings and charges as Double, and nothing here parses or rounds
 * them. Properties typed Any hold whatever Gson's generic parsing produces for that key, such as a
 * String, Double, map or list. Only extensionRequest is nullable, and it stays null when its key
 * is missing.
 */
data class ParkingResponseInner(
    @SerializedName("car_registration_number")
    val carRegistrationNumber: String= "",
    @SerializedName("created_on")
    val createdOn: String= "",
    @SerializedName("currency")
    val currency: String= "",
    @SerializedName("currency_symbol")
    val currencySymbol: String= "",
    @SerializedName("device_id")
    val deviceId: Any= Any(),
    @SerializedName("driver_accepted_charge")
    val driverAcceptedCharge: Double= 0.0,
    @SerializedName("dynamic_link")
    val dynamicLink: Any= Any(),
    @SerializedName("end_time")
    val endTime: String= "",
    @SerializedName("extension_request")
    val extensionRequest: ExtensionRequest?= null,
    @SerializedName("id")
    val id: Int= 0,
    @SerializedName("in_active_state")
    val inActiveState: Boolean= false,
    @SerializedName("latitude")
    val latitude: Double= 0.0,
    @SerializedName("legacy_parking_id")
    val legacyParkingId: Long= 0,
    @SerializedName("longitude")
    val longitude: Double= 0.0,
    @SerializedName("parking_state_name")
    val parkingStateName: String= "",
    @SerializedName("parking_type_id")
    val parkingTypeId: Int= 0,
    @SerializedName("parking_type_name")
    val parkingTypeName: String= "",
    @SerializedName("phone_number")
    val phoneNumber: Any= Any(),
    @SerializedName("provider_charge")
    val providerCharge: Double= 0.0,
    @SerializedName("provider_user_profile_id")
    val providerUserProfileId: Int= 0,
    @SerializedName("service_charge")
    val serviceCharge: Double= 0.0,
    @SerializedName("start_time")
    val startTime: String= "",
    @SerializedName("status_id")
    val statusId: Int= 0,
    @SerializedName("status_name")
    val statusName: String= "",
    @SerializedName("total_charge")
    val totalCharge: Double= 0.0,
    @SerializedName("updated_on")
    val updatedOn: String= "",
    @SerializedName("user_id")
    val userId: Int= 0,
    @SerializedName("zone_id")
    val zoneId: Int= 0
)
