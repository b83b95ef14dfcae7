/*
 * Holds the detail block of a deep-link lookup as Gson reads it, with each snake_case JSON key
 * mapped to a property through SerializedName. It is nested in DynamicLinkInfoNetworkResponse as
 * its details field.
 */
package com.melmetor.fenbevio.responsemodels.deeplinkinvites

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor that Gson can use; a
 * key missing from the JSON keeps its default, such as an empty string or 0.0.
 */
data class DynamicLinkDetail(
    @SerializedName("promo_code") val promoCode: String = "",
    @SerializedName("discount_value") val discountValue: Double = 0.0,
    @SerializedName("discount_type") val discountType: String = "",
    @SerializedName("currency") val currency: String = "",
    @SerializedName("currency_symbol") val currencySymbol: String = "",
    @SerializedName("company_name") val companyName: String? = "",
    @SerializedName("pending_invite_id") val pendingInviteId: String? = "",
    @SerializedName("email") val email: String? = "",
    @SerializedName("phone") val phone: String? = "",
    @SerializedName("name") val name: String? = "",
    @SerializedName("is_company_admin") val isCompanyAdmin: Boolean = false,
    @SerializedName("expires_on") val expiresOn: String? = "",
    @SerializedName("created_on") val createdOn: String? = ""
)
