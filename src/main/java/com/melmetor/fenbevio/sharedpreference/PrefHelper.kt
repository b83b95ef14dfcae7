/*
 * Declares the PrefHelper contract: store/set and get/is methods for tokens, user and account ids,
 * default car and payment choices, review and feature flags, theme mode and timestamps, plus a
 * companion of constants. Only signatures appear here, so all behaviour comes from the
 * implementing class. Three flags (Trust Pilot review, price alert, new UI) come as a group of
 * set, addIfNotExist, get and separate Temp accessors, and each group has a plain and a _TEMP
 * constant in the companion.
 */
package com.melmetor.fenbevio.sharedpreference

interface PrefHelper {
    fun syncRemoteConfigs()
    fun storeAccessToken(token: String?)
    fun storeRefreshToken(token: String?)
    fun storeUserId(id: String?)
    fun storeAccountId(id: Int)
    fun storeDefaultCar(defaultId: String?)
    fun storeDefaultPaymentMethodId(id: Int)
    fun storeInvalidPaymentMethodId(id: Int)
    fun storeDefaultCarLicensePlate(licensePlate: String?)
    fun storeUserIdHash(idHash: String?)
    fun storeUserIdV1(id: String?)
    fun storeEmailForReceipts(email: String?)
    /**
     * Both methods of this pair take an Int id, so the question can be asked separately for each
     * id; the companion's INSTRUCTION_PREFIX is the only constant of that theme.
     */
    fun hasShowSelectInstructions(id: Int): Boolean
    fun storeShownSelectInstructions(id: Int)
    fun storeDefaultPaymentType(type: String?)
    fun setDefaultCar(licensePlate: String?)
    fun setDefaultCarId(id: String?)
    fun setAppRated(isRated: Boolean)
    fun isAppRated(): Boolean
    fun setAppRatedParkingNum(num: Int)
    fun getAppRatedParkingNum(): Int
    fun getPendingBillReminder(): Long
    fun setPendingBillReminder(time: Long)
    fun setRemoteConfigTrustPilotReview(isTrustPilot: Boolean)
    /**
     * Declared beside the plain setter, so callers choose between this variant and an
     * unconditional set; the Temp accessors below form a separate pair.
     */
    fun addRemoteConfigTrustPilotReviewIfNotExist(isTrustPilot: Boolean)
    fun getRemoteConfigTrustPilotReview(): Boolean
    fun setRemoteConfigTrustPilotReviewTemp(isTrustPilot: Boolean)
    fun getRemoteConfigTrustPilotReviewTemp(): Boolean
    fun setRemoteConfigPriceAlert(shouldShowNewPriceAlert: Boolean)
    fun addRemoteConfigPriceAlertIfNotExist(shouldShowNewPriceAlert: Boolean)
    fun isRemoteConfigPriceAlert(): Boolean
    fun setRemoteConfigPriceAlertTemp(shouldShowNewPriceAlert: Boolean)
    fun isRemoteConfigPriceAlertTemp(): Boolean
    fun isPriceAlertSeen(): Boolean
    fun putPriceAlertSeen()
    fun setBetaNewUi(isNew: Boolean)
    fun addBetaNewUiIfNotExist(isNew:Boolean)
    fun isBetaNewUi():Boolean
    fun setBetaNewUiTemp(isNew: Boolean)
    fun isBetaNewUiTemp(): Boolean
    fun markB2bAddingCardSeen(isSeen: Boolean)
    // Returns the stored theme mode
    fun setThemeMode():Int
    /**
     * Overloads the no-argument form above; a call with an Int argument always resolves here.
     */
    fun setThemeMode(mode: Int)
    fun isTrustPilotRated():Boolean
    /**
     * Calling with no argument passes true; in Kotlin an override cannot declare its own default,
     * so every implementation inherits this one.
     */
    fun setTrustPilotRated(isRated: Boolean=true)
    fun getRatingOptions():String?
    fun addRatingOptions(ratingOptions: String)
    fun setRatingOptions(ratingOptions: String?)
    fun isTrustPilotOpening():Boolean
    fun setTrustPilotOpening(isOpen:Boolean)
    fun setEmployerInviteMenuClicked()
    fun isEmployerInviteMenuClicked(): Boolean
    /**
     * Defaults to true like setTrustPilotRated; clearNewCompanyPaymentState is declared as a
     * separate reset.
     */
    fun setNewCompanyPayment(isNew: Boolean=true)
    fun clearNewCompanyPaymentState()
    fun isNewCompanyPayment():Boolean
    fun isPhoneBillingEligible():Boolean
    fun setPhoneBillingEligible(eligible:Boolean)
    fun getTimeToBackground(): Long
    /**
     * The time is a Long in milliseconds, matching getTimeToBackground.
     */
    fun setTimeToBackground(timeMs: Long)
    fun isStoppedByManually(): Boolean
    /**
     * Takes no argument; the flag is turned off only through clearStoppedByManually.
     */
    fun setStoppedByManually()
    fun clearStoppedByManually()
    fun getAccountId():Int
    fun getDefaultPaymentMethodId():Int
    fun getInvalidPaymentMethodId():Int
    fun getAccessToken():String?
    fun getRefreshToken():String?
    fun getUserId():String?
    fun getUserIdHash():String?
    fun getUserIdV1():String?
    fun getEmailForReceipts():String?
    fun getDefaultCar():String?
    fun getDefaultPaymentType():String?
    fun getDefaultCarId():String?
    fun getDefaultCarLicensePlate():String?
    fun isNightMode(): Boolean
    fun setJustSignOut(justSignOut: Boolean)
    fun isJustSignOut():Boolean
    fun setPromoActionId(promoActionId:Int)
    fun getPromoActionId():Int
    /**
     * Takes a non-null String, yet the getter's type allows null, so callers of
     * getParkingReceiptIdHash must handle null.
     */
    fun saveParkingReceiptIdHash(parkingIdHash: String)
    fun getParkingReceiptIdHash():String?
    fun saveReceiptLogoUrl(url:String)
    fun getReceiptLogoUrl():String?
    fun setLastParkingIdWithReceipt(parkingId: String)
    fun getLastParkingIdWithReceipt():String?
    fun getUserHasSeenRouteIntro(): Boolean
    fun getUserHasAcceptedInvitation(): Boolean

    /**
     * Returns an Int rather than a Boolean, so callers compare the result instead of using it
     * directly as a condition.
     */
    fun isUserNew(): Int

    fun isB2bAddingCardSeen():Boolean

    companion object {
        const val NEW_SYSTEM_USER_ID = "new_system_user_id"

        const val OPEN_TRUST_PILOT = "open_trust_pilot"

        const val TIME_TO_BACKGROUND = "time_to_background"

        const val THEME_MODE = "theme_mode"

        /**
         * THEME_MODE_DAY and THEME_MODE_NIGHT are the companion's only Int constants, 0 and 1.
         */
        const val THEME_MODE_DAY = 0

        const val THEME_MODE_NIGHT = 1

        const val TOKEN_ACCESS = "token_access"

        const val TOKEN_REFRESH = "token_refresh"

        const val ACCOUNT_ID = "account_id"

        const val DEFAULT_PAYMENT_METHOD_ID = "default_payment_method_id"

        const val INVALID_PAYMENT_METHOD_ID = "invalid_payment_method_id"

        const val EMAIL_FOR_RECEIPT = "email_for_receipt"

        const val PROMO_ACTION_ID = "promo_action_id"

        const val RECEIPT_LAST_PARKING_ID = "receipt_last_parking_id"

        const val STATUS_NEW_COMPANY_PAYMENT = "status_new_company_invoicing"

        const val REMOTE_CONFIG_TRUST_PILOT_RATE = "remote_config_trust_pilot_rate"

        const val REMOTE_CONFIG_PRICE_ALERT = "remote_config_price_alert"

        const val REMOTE_CONFIG_TRUST_PILOT_RATE_TEMP = "remote_config_trust_pilot_rate_temp"

        const val REMOTE_CONFIG_PRICE_ALERT_TEMP = "remote_config_price_alert_temp"

        const val REMOTE_CONFIG_NEW_UI = "remote_config_new_ui"

        const val REMOTE_CONFIG_NEW_UI_TEMP = "remote_config_new_ui_temp"

        /**
         * The only Boolean constant in the companion; every other constant is a String or one of
         * the two theme Ints.
         */
        const val REMOTE_CONFIG_NEW_UI_VALUE = true

        const val PRICE_ALERT_SEEN = "price_alert_seen"

        /**
         * Ends in an underscore, so anything appended to it stays separated from the prefix.
         */
        const val INSTRUCTION_PREFIX = "INSTRUCTION_SHOWN_"

        const val STOPPED_BY_MANUALLY = "stopped_by_manually"

        const val B2B_ADD_CARD_SEEN = "b2b_add_card_seen"

        const val PHONE_BILLING_ELIGIBLE = "phone_billing_eligible"
        const val RATING_OPTIONS = "rating_options"
        const val TRUST_PILOT_RATED="trust_pilot_rated"

    }
}
