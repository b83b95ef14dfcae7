/*
 * Models one parking session record that Gson reads from snake_case JSON keys. The price is split
 * into provider and service parts, each with its VAT, along with a discount and a total. Derived
 * getters turn the raw UTC timestamp strings into Date objects and then into short display
 * strings. Each display getter parses its source string again on every access. Two mutable flags
 * sit outside the constructor to hold per-item state.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.v2.common.data.api.model.ApiPaymentMethod
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Only constructor properties feed the generated equals, hashCode, toString and copy, so isChecked
 * and isLastItem never affect them.
 */
data class ParkingHistory(
    @SerializedName("id")
    val id: Int,
    @SerializedName("zone_id")
    val zoneId: Int,
    @SerializedName("start_time")
    val startTime: String,
    @SerializedName("end_time")
    val endTime: String,
    @SerializedName("status_name")
    val statusName: String,
    @SerializedName("user_id")
    val legacyUserId: Int?,
    @SerializedName("car_registration_number")
    val carRegistrationNumber: String,
    @SerializedName("comment")
    var comment: String?,
    @SerializedName("merchant_name")
    val merchantName: String,
    @SerializedName("location_name")
    val locationName: String,
    @SerializedName("provider_price")
    val providerPrice: Double,
    @SerializedName("provider_vat_amount")
    val providerVatAmount: Double,
    @SerializedName("provider_vat_percentage")
    val providerVatPercentage: Double,
    @SerializedName("service_price")
    val servicePrice: Double,
    @SerializedName("service_vat_amount")
    val serviceVatAmount: Double,
    @SerializedName("service_vat_percentage")
    val serviceVatPercentage: Double,
    @SerializedName("currency")
    val currency: String,
    @SerializedName("discount")
    val discount: Double,
    @SerializedName("total_price")
    val totalPrice: Double,
    @SerializedName("country")
    val country: String,
    @SerializedName("payment_method")
    val paymentMethod: ApiPaymentMethod?,
    @SerializedName("is_active")
    val isActive: Boolean
) {
    var isChecked = false

    var isLastItem = false

    // Server times are UTC; an unparsable value falls back to the current time
    val startDate get(): Date {
        // A new formatter is built on each read because SimpleDateFormat is not thread-safe, and
        // the server string must match this pattern.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return try { formatter.parse(startTime) } catch (e: ParseException) { null } ?: Date()
    }

    val endDate get(): Date {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        return try { formatter.parse(endTime) } catch (e: ParseException) { null } ?: Date()
    }

    val startDateString get(): String {
        // No time zone is set, so the UTC instant is shown in the device's default zone, with day
        // and month but no year.
        val formatter = SimpleDateFormat("dd.MM HH:mm", Locale.US)
        return formatter.format(startDate)
    }
    val endDateString get(): String {
        val formatter = SimpleDateFormat("dd.MM HH:mm", Locale.US)
        return formatter.format(endDate)
    }

    /**
     * Case-sensitive exact match on the server status name.
     */
    val isParkingCanceled get() = statusName == "parking_canceled"
}
