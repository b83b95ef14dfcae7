/*
 * Describes a user profile as Gson reads it, with each property mapped to a snake_case JSON key.
 * Most fields default to an empty string or zero. companies, devices and legacyUserId have no
 * default, so code that builds this class must pass them.
 */
package com.melmetor.fenbevio.v2.responsemodels.user.data

import com.google.gson.annotations.SerializedName
import org.threeten.bp.OffsetDateTime
import org.threeten.bp.format.DateTimeFormatter

data class UserInfo(
        @SerializedName("account_id")
        val accountId: Int = 0,
        @SerializedName("address")
        val address: String = "",
        @SerializedName("city")
        val city: String = "",
        @SerializedName("companies")
        val companies: List<Company>,
        @SerializedName("country_code")
        val countryCode: String = "",
        @SerializedName("country_name")
        val countryName: String = "",
        @SerializedName("devices")
        val devices: List<Device>,
        @SerializedName("email")
        val email: String = "",
        @SerializedName("first_name")
        val firstName: String = "",
        @SerializedName("id")
        val id: String = "",
        @SerializedName("last_name")
        val lastName: String = "",
        @SerializedName("legacy_user_id")
        val legacyUserId: Int,
        @SerializedName("phone")
        val phone: String = "",
        @SerializedName("post_code")
        val postCode: String = "",
        @SerializedName("created_at")
        val createdAt: String = ""
) {
    /**
     * Parsed again on every read. createdAt must carry an offset such as +02:00, and the result is
     * that instant as UTC epoch milliseconds. With the default empty string, parse throws.
     */
    val userCreatedDate: Long get() = OffsetDateTime.parse(createdAt, DateTimeFormatter.ISO_OFFSET_DATE_TIME)
            .toInstant()
            .toEpochMilli()
}
