/*
 * Holds one country's settings as read from a JSON response, with each property bound to its
 * snake_case key through Gson's SerializedName, so Kotlin names can differ from the wire names. It
 * has no behaviour beyond what a data class generates: equality, hashCode, copy and toString over
 * every listed property, including the nested payment-method list and fee object.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName

/**
 * stickerFee is the only property declared nullable. Gson creates this class without calling its
 * constructor, because it has no no-argument one, so a key absent from the JSON leaves even
 * non-null properties at null, zero or false rather than failing during parsing. A Kotlin property
 * can be renamed freely, but editing a SerializedName string changes which JSON key gets read.
 */
data class CountryData(

	@SerializedName("user_country_code") val userCountryCode: String,
	@SerializedName("user_country") val userCountry: String,
	@SerializedName("country_id") val countryId: Int,
	@SerializedName("country_email") val countryEmail: String,
	@SerializedName("customer_service_num") val customerServiceNum: String,
	@SerializedName("add_sticker") val addSticker: Int,
	@SerializedName("sticker_fee") val stickerFee: Double?,
	@SerializedName("country_currency") val countryCurrency: String,
	@SerializedName("card_edit_fee") val cardEditFee: Double,
	@SerializedName("registration_price") val registrationPrice: Double,
	@SerializedName("promo_code_discount") val promoCodeDiscount: Double,
	@SerializedName("promo_code_discount_type") val promoCodeDiscountType: String,
	@SerializedName("recruitment_reward") val recruitmentReward: Double,
	@SerializedName("recruitment_reward_cap") val recruitmentRewardCap: Double,
	@SerializedName("has_offer") val hasOffer: Boolean,
	@SerializedName("service_fee_min") val serviceFeeMin: Double,
	@SerializedName("service_fee_max") val serviceFeeMax: Double,
	@SerializedName("default_service_fee") val defaultServiceFee: Double,
	@SerializedName("service_fee_percentage") val serviceFeePercentage: Int,
	@SerializedName("car_format") val carFormat: String,
	@SerializedName("dual_account_fee") val dualAccountFee: Double,
	@SerializedName("parking_tagging_fee") val parkingTaggingFee: Double,
	@SerializedName("parking_discounts_cap") val parkingDiscountsCap: Int,
	@SerializedName("customer_service_hours") val customerServiceHours: String,
	@SerializedName("payment_methods") val paymentMethods: List<String>,
	@SerializedName("payment_method_fees") val paymentMethodFees: PaymentMethodFees,
	@SerializedName("support_infraction_payment") val supportInfractionPayment: Boolean,
	@SerializedName("social_signup_supported") val socialSignupSupported: Boolean,
	@SerializedName("phone_login") val phoneLogin: Boolean,
	@SerializedName("postal_code_required") val postalCodeRequired: Boolean,
	@SerializedName("oslo_tariff_link") val osloTariffLink: String
)
