/*
 * Holds one parking record so that the same object can be read from JSON with Gson and from, or
 * written to, Firebase Realtime Database. Each property has a Gson key and a Firebase key on its
 * getter and setter, and the two keys are always the same snake_case name, so both formats use one
 * field layout. Every constructor parameter has a default, which lets Kotlin generate a
 * no-argument constructor. Both libraries can create an empty instance with it and then fill the
 * fields, and any key missing from the input keeps its default.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.gson.annotations.SerializedName

/**
 * The defaults are empty strings, zero numbers, false, and null for extensionRequest, so a missing
 * value cannot be told apart from a real empty or zero value. For example, a record without
 * "total_charge" reads as 0.0. Every property is a var, because Firebase assigns values through
 * setters after it builds the object. The property inActiveParking maps to the key
 * "in_active_state", not to a key spelled like its name, so any renaming must keep the annotations
 * as they are. The property deviceId has the type Any?, so it holds whatever generic value the
 * parser produces for that key, and callers must check its runtime type before they use it.
 */
data class ServiceParking(
    @SerializedName("car_registration_number")
    @get:com.google.firebase.database.PropertyName("car_registration_number")
    @set:com.google.firebase.database.PropertyName("car_registration_number")
    var carRegistrationNumber: String = "",
    @SerializedName("end_time")
    @get:com.google.firebase.database.PropertyName("end_time")
    @set:com.google.firebase.database.PropertyName("end_time")
    var endTime: String = "",
    @SerializedName("id")
    @get:com.google.firebase.database.PropertyName("id")
    @set:com.google.firebase.database.PropertyName("id")
    var id: Int = 0,
    @SerializedName("latitude")
    @get:com.google.firebase.database.PropertyName("latitude")
    @set:com.google.firebase.database.PropertyName("latitude")
    var latitude: Double = 0.0,
    @SerializedName("legacy_parking_id")
    @get:com.google.firebase.database.PropertyName("legacy_parking_id")
    @set:com.google.firebase.database.PropertyName("legacy_parking_id")
    var legacyParkingId: Long = 0,
    @SerializedName("longitude")
    @get:com.google.firebase.database.PropertyName("longitude")
    @set:com.google.firebase.database.PropertyName("longitude")
    var longitude: Double = 0.0,
    @SerializedName("parking_type_id")
    @get:com.google.firebase.database.PropertyName("parking_type_id")
    @set:com.google.firebase.database.PropertyName("parking_type_id")
    var parkingTypeId: Int = 0,
    @SerializedName("parking_type_name")
    @get:com.google.firebase.database.PropertyName("parking_type_name")
    @set:com.google.firebase.database.PropertyName("parking_type_name")
    var parkingTypeName: String = "",
    @SerializedName("start_time")
    @get:com.google.firebase.database.PropertyName("start_time")
    @set:com.google.firebase.database.PropertyName("start_time")
    var startTime: String = "",
    @SerializedName("status_id")
    @get:com.google.firebase.database.PropertyName("status_id")
    @set:com.google.firebase.database.PropertyName("status_id")
    var statusId: Int = 0,
    @SerializedName("status_name")
    @get:com.google.firebase.database.PropertyName("status_name")
    @set:com.google.firebase.database.PropertyName("status_name")
    var statusName: String = "",
    @SerializedName("user_id")
    @get:com.google.firebase.database.PropertyName("user_id")
    @set:com.google.firebase.database.PropertyName("user_id")
    var userId: Int = 0,
    @SerializedName("zone_id")
    @get:com.google.firebase.database.PropertyName("zone_id")
    @set:com.google.firebase.database.PropertyName("zone_id")
    var zoneId: Int = 0,
    @SerializedName("timeout")
    @get:com.google.firebase.database.PropertyName("timeout")
    @set:com.google.firebase.database.PropertyName("timeout")
    var timeout: Double = 0.0,
    @SerializedName("created_on")
    @get:com.google.firebase.database.PropertyName("created_on")
    @set:com.google.firebase.database.PropertyName("created_on")
    var createdOn: String = "",
    @SerializedName("updated_on")
    @get:com.google.firebase.database.PropertyName("updated_on")
    @set:com.google.firebase.database.PropertyName("updated_on")
    var updatedOn: String = "",
    @SerializedName("total_charge")
    @get:com.google.firebase.database.PropertyName("total_charge")
    @set:com.google.firebase.database.PropertyName("total_charge")
    var totalCharge: Double = 0.0,
    @SerializedName("service_charge")
    @get:com.google.firebase.database.PropertyName("service_charge")
    @set:com.google.firebase.database.PropertyName("service_charge")
    var serviceCharge: Double = 0.0,
    @SerializedName("provider_charge")
    @get:com.google.firebase.database.PropertyName("provider_charge")
    @set:com.google.firebase.database.PropertyName("provider_charge")
    var providerCharge: Double = 0.0,
    @SerializedName("currency")
    @get:com.google.firebase.database.PropertyName("currency")
    @set:com.google.firebase.database.PropertyName("currency")
    var currency: String = "",
    @SerializedName("currency_symbol")
    @get:com.google.firebase.database.PropertyName("currency_symbol")
    @set:com.google.firebase.database.PropertyName("currency_symbol")
    var currencySymbol: String = "",
    @SerializedName("parking_state_name")
    @get:com.google.firebase.database.PropertyName("parking_state_name")
    @set:com.google.firebase.database.PropertyName("parking_state_name")
    var parkingStateName: String = "",
    @SerializedName("in_active_state")
    @get:com.google.firebase.database.PropertyName("in_active_state")
    @set:com.google.firebase.database.PropertyName("in_active_state")
    var inActiveParking: Boolean = false,
    @SerializedName("extension_request")
    @get:com.google.firebase.database.PropertyName("extension_request")
    @set:com.google.firebase.database.PropertyName("extension_request")
    var extensionRequest: ExtensionRequest? = null,
    @SerializedName("device_id")
    @get:com.google.firebase.database.PropertyName("device_id")
    @set:com.google.firebase.database.PropertyName("device_id")
    var deviceId: Any? = Any()
)
