/*
 * Carries a zone's on/off settings as Gson reads them from JSON. Each Boolean is bound to its
 * snake_case key by @SerializedName and covers confirmations, instruction screens, chat, the POS
 * app, driver checkout, capacity and camera start and stop.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor Gson can use, and an
 * absent key stays false. JSON must use the annotated key, not the property name:
 * hasArrivalInstruction reads has_arrival_instructions.
 */
data class ZoneSettings(
    @SerializedName("booking_confirmation")
    val bookingConfirmation: Boolean = false,
    @SerializedName("entry_confirmation")
    val entryConfirmation: Boolean = false,
    @SerializedName("exit_confirmation")
    val exitConfirmation: Boolean = false,
    @SerializedName("parking_duration_update_confirmation")
    val parkingDurationUpdateConfirmation: Boolean = false,
    @SerializedName("support_pos_app")
    val supportPosApp: Boolean = false,
    @SerializedName("supports_chat")
    val supportsChat: Boolean = false,
    @SerializedName("provider_can_checkout_driver")
    val providerCanCheckoutDriver: Boolean = false,
    @SerializedName("capacity_managed")
    val capacityManaged: Boolean = false,
    @SerializedName("auto_booking_confirmation")
    val autoBookingConfirmation: Boolean = false,
    @SerializedName("has_arrival_instructions")
    val hasArrivalInstruction: Boolean = false,
    @SerializedName("has_departure_instructions")
    val hasDepartureInstruction: Boolean = false,
    @SerializedName("force_show_arrival_instructions")
    val forceShowArrivalInstructions: Boolean = false,
    @SerializedName("force_show_departure_instructions")
    val forceShowDepartureInstructions: Boolean = false,
    @SerializedName("camera_auto_start")
    val cameraAutoStart: Boolean = false,
    @SerializedName("camera_auto_stop")
    val cameraAutoStop: Boolean = false,
    @SerializedName("camera_manual_start")
    val cameraManualStart: Boolean = false,
)
