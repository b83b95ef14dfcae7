/*
 * Holds a signed-in user's account profile as Gson reads it from a JSON response, with each
 * property bound to its snake_case key through SerializedName. It brings together contact details,
 * balance, parking discounts, payment cards, invoicing, parking permits, legal consents and
 * referral figures in one immutable record. Only mobileSubscriptionPayment and mobilePayment are
 * declared var, so code that holds an instance can replace those two after parsing, while every
 * other value stays as parsed.
 */
package com.melmetor.fenbevio.responsemodels.users

import com.google.gson.annotations.SerializedName
import com.melmetor.fenbevio.responsemodels.subscription.Subscription

/**
 * The Kotlin default values (empty customerName and dynamicLink, empty parkingPermits, fresh
 * RecruitmentInfo and MobileSubscriptionPayment) apply when the class is built in Kotlin code.
 * Since several parameters have no default, there is no no-argument constructor, so unless an
 * instance creator is registered Gson leaves an absent key as null, even for non-null types.
 * mobilePayment has no SerializedName, so Gson matches it by the field name under the configured
 * naming policy.
 */
data class PersonalData(
    @SerializedName("user_id")
    val userId: String,
    @SerializedName("user_phone_number")
    val userPhoneNumber: String,
    @SerializedName("user_hash")
    val userHash: String,
    @SerializedName("user_id_hash")
    val userIdHash: String,
    @SerializedName("customer_name")
    val customerName: String = "",
    @SerializedName("email")
    val email: String,
    @SerializedName("balance")
    val balance: Double,
    @SerializedName("has_first_parking_discount")
    val hasFirstParkingDiscount: Boolean,
    @SerializedName("first_parking_discount")
    val firstParkingDiscount: Double,
    @SerializedName("login_methods")
    val loginMethods: List<LoginMethod>,
    @SerializedName("valid_card")
    val validCard: Boolean,
    @SerializedName("card_type")
    val cardType: String,
    @SerializedName("card_masked_pan")
    val cardMaskedPan: String,
    @SerializedName("card_expiry_date")
    val cardExpiryDate: String,
    @SerializedName("address")
    val address: String,
    @SerializedName("city")
    val city: String,
    @SerializedName("postal_code")
    val postalCode: String,
    @SerializedName("promo_code")
    val promoCode: String,
    @SerializedName("registration_promo_code")
    val registrationPromoCode: String,
    @SerializedName("recruited_friends")
    val recruitedFriends: Int,
    @SerializedName("total_recruitment_reward")
    val totalRecruitmentReward: Int,
    @SerializedName("has_dual_account")
    val hasDualAccount: Boolean,
    @SerializedName("dual_account_is_active")
    val dualAccountIsActive: Boolean,
    @SerializedName("tagging_enabled")
    val taggingEnabled: Boolean,
    @SerializedName("registered_on")
    val registeredOn: String,
    @SerializedName("active_parking_discounts")
    val activeParkingDiscounts: Int,
    @SerializedName("used_parking_discounts")
    val usedParkingDiscounts: Int,
    @SerializedName("free_sticker_requested")
    val freeStickerRequested: Boolean,
    @SerializedName("free_sticker_sent")
    val freeStickerSent: Boolean,
    @SerializedName("payment_cards")
    val paymentCards: PaymentCards,
    @SerializedName("payment_method")
    val paymentMethod: String,
    @SerializedName("invoicing")
    val invoicing: Invoicing,
    @SerializedName("has_parking_permits")
    val hasParkingPermits: Boolean,
    @SerializedName("parking_permits")
    val parkingPermits: List<Subscription> = listOf(),
    @SerializedName("has_pending_bills")
    val hasPendingBills: Boolean,
    @SerializedName("terms")
    val terms: Terms?,
    @SerializedName("privacy_policy")
    val privacyPolicy: PrivacyPolicy?,
    @SerializedName("dynamic_link")
    val dynamicLink: String = "",
    @SerializedName("recruitment_info")
    val recruitmentInfo: RecruitmentInfo = RecruitmentInfo(),
    @SerializedName("mobile_subscription_payment")
    var mobileSubscriptionPayment: MobileSubscriptionPayment? = MobileSubscriptionPayment(),
    var mobilePayment: PaymentCardMobile?
)
