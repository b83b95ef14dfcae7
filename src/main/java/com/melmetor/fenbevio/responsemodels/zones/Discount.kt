/*
 * Holds one discount record decoded from JSON by Gson, with each field bound to its JSON key by
 * @SerializedName. Amounts, dates and yes/no flags all arrive as raw strings, so a caller that
 * compares amounts, checks expiry or tests a flag must parse the text itself.
 */
package com.melmetor.fenbevio.responsemodels.zones

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so a key
 * absent from the JSON leaves that field at its default. isWorkerDiscount is typed Any, so it
 * keeps whatever value type Gson produces for that key.
 */
data class Discount(
    @SerializedName("amount")
    val amount: String = "",
    @SerializedName("company_id")
    val companyId: String = "",
    @SerializedName("country_id")
    val countryId: String = "",
    @SerializedName("created_on")
    val createdOn: String = "",
    @SerializedName("created_on_utc")
    val createdOnUtc: String = "",
    @SerializedName("currency")
    val currency: String = "",
    @SerializedName("deleted_on")
    val deletedOn: String = "",
    @SerializedName("description")
    val description: String = "",
    @SerializedName("discount_type")
    val discountType: String = "",
    @SerializedName("expired_on")
    val expiredOn: String = "",
    @SerializedName("expired_on_utc")
    val expiredOnUtc: String = "",
    @SerializedName("id")
    val id: String = "",
    @SerializedName("is_deleted")
    val isDeleted: String = "",
    @SerializedName("is_indefinite")
    val isIndefinite: String = "",
    @SerializedName("is_reminded")
    val isReminded: String = "",
    @SerializedName("is_reminded_on")
    val isRemindedOn: String = "",
    @SerializedName("is_valid")
    val isValid: String = "",
    @SerializedName("is_worker_discount")
    val isWorkerDiscount: Any = Any(),
    @SerializedName("parking_id")
    val parkingId: String = "",
    @SerializedName("parkings_left")
    val parkingsLeft: String = "",
    @SerializedName("promo_code")
    val promoCode: String = "",
    @SerializedName("promo_code_id")
    val promoCodeId: String = "",
    @SerializedName("provider_id")
    val providerId: String = "",
    @SerializedName("provider_name")
    val providerName: String = "",
    @SerializedName("source")
    val source: String = "",
    @SerializedName("user_id")
    val userId: String = "",
    @SerializedName("zone_id")
    val zoneId: String = ""
)
