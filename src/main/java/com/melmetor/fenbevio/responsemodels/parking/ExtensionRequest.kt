/*
 * Holds one extension request for a parking record. It can be read from JSON through Gson and from
 * the Firebase Realtime Database, and both use the same snake_case key for each property. Every
 * property is a var with a default, so both libraries can create an empty instance and then fill
 * it one field at a time.
 */
package com.melmetor.fenbevio.responsemodels.parking

import com.google.firebase.database.PropertyName
import com.google.gson.annotations.SerializedName

/**
 * PropertyName targets the getter and setter because Firebase matches keys through accessors;
 * otherwise Firebase would use camelCase names such as createdOn. Missing keys keep their
 * defaults: empty string, 0, 0.0 or false.
 */
data class ExtensionRequest(
        @SerializedName("created_on")
        @get:PropertyName("created_on")
        @set:PropertyName("created_on")
        var createdOn: String = "",
        @SerializedName("driver_accepted_charge")
        @get:PropertyName("driver_accepted_charge")
        @set:PropertyName("driver_accepted_charge")
        var driverAcceptedCharge: Boolean = false,
        @SerializedName("end_time")
        @get:PropertyName("end_time")
        @set:PropertyName("end_time")
        var endTime: String = "",
        @SerializedName("id")
        @get:PropertyName("id")
        @set:PropertyName("id")
        var id: Int = 0,
        @SerializedName("parking_id")
        @get:PropertyName("parking_id")
        @set:PropertyName("parking_id")
        var parkingId: Int = 0,
        @SerializedName("service_charge")
        @get:PropertyName("service_charge")
        @set:PropertyName("service_charge")
        var serviceCharge: Double = 0.0,
        @SerializedName("provider_charge")
        @get:PropertyName("provider_charge")
        @set:PropertyName("provider_charge")
        var providerCharge: Double = 0.0,
        @SerializedName("updated_on")
        @get:PropertyName("updated_on")
        @set:PropertyName("updated_on")
        var updatedOn: String = "",
        @SerializedName("total_charge")
        @get:PropertyName("total_charge")
        @set:PropertyName("total_charge")
        var totalCharge: Double = 0.0,
        @SerializedName("provider_user_profile_id")
        @get:PropertyName("provider_user_profile_id")
        @set:PropertyName("provider_user_profile_id")
        var providerUserProfileId: Int = 0
)
