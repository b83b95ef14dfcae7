/*
 * Holds one promo code as Gson reads it from a JSON response, with each property filled from the
 * key named in its SerializedName annotation and the nested "zones" array mapped to a list of
 * PromoCodeZone objects. Every property is nullable, so a key missing from the JSON leaves that
 * property null.
 */
package com.melmetor.fenbevio.responsemodels.promocode

import com.google.gson.annotations.SerializedName

/**
 * Flags such as isValid, amounts and dates all arrive as unparsed strings, so callers must read
 * the text themselves and must not assume a Boolean or number. Both local and UTC forms are kept
 * for the creation and expiry times.
 */
data class PromoCode(

    @SerializedName("amount")
    val amount: String?,
    @SerializedName("code")
    val code: String?,
    @SerializedName("company_id")
    val companyId: String?,
    @SerializedName("country_id")
    val countryId: String?,
    @SerializedName("created_on")
    val createdOn: String?,
    @SerializedName("created_on_utc")
    val createdOnUtc: String?,
    @SerializedName("currency")
    val currency: String?,
    @SerializedName("deleted_on")
    val deletedOn: String?,
    @SerializedName("expired_on")
    val expiredOn: String?,
    @SerializedName("expired_on_utc")
    val expiredOnUtc: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("is_deleted")
    val isDeleted: String?,
    @SerializedName("is_reminded")
    val isReminded: String?,
    @SerializedName("is_reminder_on")
    val isReminderOn: String?,
    @SerializedName("is_valid")
    val isValid: String?,
    @SerializedName("is_zone_based")
    val isZoneBased: String?,
    @SerializedName("parking_discount_id")
    val parkingDiscountId: String?,
    @SerializedName("discount_type")
    val discountType: String?,
    @SerializedName("parking_id")
    val parkingId: String?,
    @SerializedName("promo_code_id")
    val promoCodeId: String?,
    @SerializedName("provider_id")
    val providerId: String?,
    @SerializedName("provider_name")
    val providerName: String?,
    @SerializedName("source")
    val source: String?,
    @SerializedName("start_date")
    val startDate: String?,
    @SerializedName("user_id")
    val userId: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("zones")
    val zones: List<PromoCodeZone>?
)
