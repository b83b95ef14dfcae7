/*
 * Keeps app settings, session data and feature flags in one private SharedPreferences file, with
 * one key per setting. Most setters go through the private put overloads, which write on a single
 * shared editor and call apply. Getters read through typed helpers that fall back to a default
 * when a key is absent. Remote-config flags come in pairs: syncRemoteConfigs copies each stored
 * "temp" value into its live key, and the add…IfNotExist methods seed a live key only when nothing
 * is stored under it yet. Theme mode is stored as an int, where 1 means night and any other choice
 * is saved as 0.
 */
package com.melmetor.fenbevio.sharedpreference

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Configuration
import com.melmetor.fenbevio.utils.MyPrint

/**
 * The context opens the preferences file and is also read by the no-argument setThemeMode to
 * inspect the current UI configuration.
 */
class PrefHelperImpl(private val context: Context) : PrefHelper {

    companion object {
        /**
         * Every key below lives in this one file, so changing this name leaves all previously
         * stored values behind in the old file.
         */
        private const val LOCAL_STORAGE_PREF_NAME = "FenbevioAppLog"

        /**
         * The string values, not the constant names, are what is persisted, so editing a value
         * orphans whatever was stored under the old string.
         */
        private const val PENDING_BILL_REMINDER = "pending_bill_reminder"

        private const val USER_ID = "user_id"

        private const val IS_NEW_USER = "is_new_user"
        private const val DEFAULT_CAR_ID = "default_car_id"
        private const val DEFAULT_CAR = "default_car"
        private const val JUST_SIGN_OUT = "JUST_SIGN_OUT"
        private const val THEME_MODE = "theme_mode"
        private const val STATUS_NEW_COMPANY_INVOICING = "status_new_company_invoicing"
        private const val SHOW_RECEIPT_FOR_PARKING_ID = "show_receipt"
        private const val TIME_TO_BACKGROUND = "time_to_background"
        private const val TRUST_PILOT_RATED = "trust_pilot_rated"
        private const val USER_CLICKED_RATE_APP = "user_clicked_rate_app"
        private const val APP_RATED_PARKING_NUM = "user_clicked_rate_app_parking_num"
        private const val STOPPED_BY_MANUALLY = "stopped_by_manually"

        private const val PRICE_ALERT_SEEN = "price_alert_seen"

        private const val REMOTE_CONFIG_NEW_UI = "remote_config_new_ui"
        private const val REMOTE_CONFIG_NEW_UI_TEMP = "remote_config_new_ui_temp"
        private const val REMOTE_CONFIG_TRUST_PILOT_RATE = "remote_config_trust_pilot_rate"
        private const val REMOTE_CONFIG_TRUST_PILOT_RATE_TEMP =
            "remote_config_trust_pilot_rate_temp"
        private const val REMOTE_CONFIG_PRICE_ALERT = "remote_config_price_alert"
        private const val REMOTE_CONFIG_PRICE_ALERT_TEMP = "remote_config_price_alert_temp"

        private const val RATING_OPTIONS = "rating_options"

        //for v1
        private const val TOKEN_ACCESS = "token_access"
        private const val TOKEN_REFRESH = "token_refresh"
        private const val ACCOUNT_ID = "account_id"
        /**
         * This key is separate from USER_ID, so getUserId and getUserIdV1 are stored and cleared
         * independently of each other.
         */
        private const val USER_ID_V1 = "new_system_user_id"
        private const val USER_ID_HASH_V1 = "user_id_hash"
        private const val HAS_SEEN_ROUTE_INTRO = "has_seen_route_intro"
        private const val HAS_ACCEPTED_INVITATION = "has_accepted_invitation"
        private const val DEFAULT_PAYMENT_TYPE = "default_payment_type"

        private const val DEFAULT_PAYMENT_METHOD_ID = "default_payment_method_id"

        private const val INVALID_PAYMENT_METHOD_ID = "invalid_payment_method_id"

        private const val B2B_CARD_FLOW_SEEN = "b2b_add_card_seen"

        /**
         * The prefix is joined with an instruction id to give one boolean key per id; for example,
         * id 3 becomes "INSTRUCTION_SHOWN_3".
         */
        private const val PREF_INSTRUCTION_SHOWN_PREFIX = "INSTRUCTION_SHOWN_"

        //RECEIPT_LOGO
        private const val RECEIPT_LOGO = "receipt_logo"

        //EMAIL RECEIPT
        private const val EMAIL_FOR_RECEIPT = "email_for_receipt"

        // PHONE BILLING
        private const val PHONE_BILLING = "phone_billing_eligible"
        private const val RECEIPT_LAST_PARKING_ID = "receipt_last_parking_id"

        //EMPLOYER MENU INVITE
        private const val EMPLOYER_MENU_INVITATION_CLICKED = "business_parkings_new"

        private const val PROMO_ACTION_ID = "promo_action_id"

        private const val TRUST_PILOT_OPENING = "open_trust_pilot"

    }

    /**
     * MODE_PRIVATE limits access to this app, and the same file is shared by every PrefHelperImpl
     * built on this app's context.
     */
    private val pref: SharedPreferences =
        context.getSharedPreferences(LOCAL_STORAGE_PREF_NAME, Context.MODE_PRIVATE)
    /**
     * The editor is created once and reused by every put overload, and each put applies its own
     * change straight away.
     */
    private val editor: SharedPreferences.Editor = pref.edit()

    /**
     * apply makes the new value visible to later reads from pref at once, while the disk write
     * happens asynchronously.
     */
    private fun put(key: String, value: Long) {
        editor.putLong(key, value)
        editor.apply()
    }

    private fun put(key: String, value: Int) {
        editor.putInt(key, value)
        editor.apply()
    }

    /**
     * Passing null to putString removes the key, so a getter afterwards returns its default rather
     * than a stored null.
     */
    private fun put(key: String, value: String?) {
        editor.putString(key, value)
        editor.apply()
    }

    private fun put(key: String, value: Boolean) {
        editor.putBoolean(key, value)
        editor.apply()
    }

    /**
     * Unless a caller passes its own default, absent keys read as 0, 0, null and false for the
     * four types.
     */
    private fun getLong(key: String, defaultValue: Long = 0): Long {
        return pref.getLong(key, defaultValue)
    }

    private fun getInt(key: String, defaultValue: Int = 0): Int {
        return pref.getInt(key, defaultValue)
    }

    private fun getString(key: String, defaultValue: String? = null): String? {
        return pref.getString(key, defaultValue)
    }

    private fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
        return pref.getBoolean(key, defaultValue)
    }

    override fun getPendingBillReminder(): Long {
        return getLong(PENDING_BILL_REMINDER)
    }

    override fun setPendingBillReminder(time: Long) {
        put(PENDING_BILL_REMINDER, time)
    }

    override fun isEmployerInviteMenuClicked(): Boolean {
        return getBoolean(EMPLOYER_MENU_INVITATION_CLICKED)
    }

    override fun setEmployerInviteMenuClicked() {
        put(EMPLOYER_MENU_INVITATION_CLICKED, true)
    }

    override fun getUserId(): String? {
        return getString(USER_ID)
    }

    override fun storeUserId(id: String?) {
        put(USER_ID, id)
    }

    override fun isJustSignOut(): Boolean {
        return getBoolean(JUST_SIGN_OUT)
    }

    override fun setJustSignOut(justSignOut: Boolean) {
        put(JUST_SIGN_OUT, justSignOut)
    }

    /**
     * Only a stored value of exactly 1 counts as night mode, and an absent key reads as 0, which
     * gives false.
     */
    override fun isNightMode(): Boolean {
        return getInt(THEME_MODE) == 1
    }

    /**
     * Any value other than 1 is normalised to 0; for example, passing 2 stores 0, so only 0 or 1
     * ever reach THEME_MODE.
     */
    override fun setThemeMode(mode: Int) {
        if (1 == mode) {
            put(THEME_MODE, mode)
        } else {
            put(THEME_MODE, 0)
        }
    }

    /**
     * Masks uiMode with UI_MODE_NIGHT_MASK and compares the result to UI_MODE_NIGHT_YES, then
     * stores and returns 1 for night and 0 otherwise. This overwrites any value saved earlier
     * through setThemeMode(Int).
     */
    override fun setThemeMode(): Int {
        val defaultNightMode = context.resources.configuration.uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        val nightMode = defaultNightMode == Configuration.UI_MODE_NIGHT_YES

        val nightModeInt = if (nightMode) 1 else 0
        put(THEME_MODE, nightModeInt)
        return nightModeInt
    }

    override fun setNewCompanyPayment(isNew: Boolean) {
        put(STATUS_NEW_COMPANY_INVOICING, isNew)
    }

    override fun isNewCompanyPayment(): Boolean {
        return getBoolean(STATUS_NEW_COMPANY_INVOICING)
    }

    /**
     * Clearing writes false rather than removing the key, so isNewCompanyPayment reads false
     * either way.
     */
    override fun clearNewCompanyPaymentState() {
        setNewCompanyPayment(false)
    }

    // Phone billing
    override fun isPhoneBillingEligible(): Boolean {
        return getBoolean(PHONE_BILLING)
    }

    override fun setPhoneBillingEligible(eligible: Boolean) {
        put(PHONE_BILLING, eligible)
    }

    override fun saveReceiptLogoUrl(url: String) {
        put(RECEIPT_LOGO, url)
    }

    override fun getReceiptLogoUrl(): String? {
        return getString(RECEIPT_LOGO)
    }

    override fun getDefaultCarId(): String? {
        return getString(DEFAULT_CAR_ID)
    }

    /**
     * Writes the same DEFAULT_CAR_ID key as storeDefaultCar, so the two setters overwrite each
     * other.
     */
    override fun setDefaultCarId(id: String?) {
        put(DEFAULT_CAR_ID, id)
    }

    override fun getDefaultCar(): String? {
        return getString(DEFAULT_CAR)
    }

    /**
     * Writes the same DEFAULT_CAR key as storeDefaultCarLicensePlate, and getDefaultCar and
     * getDefaultCarLicensePlate read the same value.
     */
    override fun setDefaultCar(licensePlate: String?) {
        put(DEFAULT_CAR, licensePlate)
    }

    override fun saveParkingReceiptIdHash(parkingIdHash: String) {
        // Only one hash is kept, so saving a new one replaces the previous hash.
        put(SHOW_RECEIPT_FOR_PARKING_ID, parkingIdHash)
    }

    override fun getParkingReceiptIdHash(): String? {
        return getString(SHOW_RECEIPT_FOR_PARKING_ID)
    }

    override fun getLastParkingIdWithReceipt(): String? {
        return getString(RECEIPT_LAST_PARKING_ID)
    }

    override fun setLastParkingIdWithReceipt(parkingId: String) {
        put(RECEIPT_LAST_PARKING_ID, parkingId)
    }

    /**
     * Returns 0 when no time has been stored.
     */
    override fun getTimeToBackground(): Long {
        return getLong(TIME_TO_BACKGROUND)
    }

    override fun setTimeToBackground(timeMs: Long) {
        put(TIME_TO_BACKGROUND, timeMs)
    }

    override fun isTrustPilotRated(): Boolean {
        return getBoolean(TRUST_PILOT_RATED)
    }

    override fun setTrustPilotRated(isRated: Boolean) {
        put(TRUST_PILOT_RATED, isRated)
    }

    override fun isAppRated(): Boolean {
        return getBoolean(USER_CLICKED_RATE_APP)
    }

    override fun setAppRated(isRated: Boolean) {
        put(USER_CLICKED_RATE_APP, isRated)
    }

    override fun getAppRatedParkingNum(): Int {
        // Falls back to 5 when no number has been stored.
        return getInt(APP_RATED_PARKING_NUM, 5)
    }

    override fun setAppRatedParkingNum(num: Int) {
        put(APP_RATED_PARKING_NUM, num)
    }

    override fun setStoppedByManually() {
        put(STOPPED_BY_MANUALLY, true)
    }

    override fun clearStoppedByManually() {
        put(STOPPED_BY_MANUALLY, false)
    }

    override fun isStoppedByManually(): Boolean {
        return getBoolean(STOPPED_BY_MANUALLY)
    }

    override fun getPromoActionId(): Int {
        // Falls back to -1 when nothing is stored, which keeps an unset value apart from a promo
        // id of 0.
        return getInt(PROMO_ACTION_ID, -1)
    }

    override fun setPromoActionId(promoActionId: Int) {
        put(PROMO_ACTION_ID, promoActionId)
    }

    override fun setTrustPilotOpening(isOpen: Boolean) {
        put(TRUST_PILOT_OPENING, isOpen)
    }

    override fun isTrustPilotOpening(): Boolean {
        return getBoolean(TRUST_PILOT_OPENING)
    }

    override fun isBetaNewUi(): Boolean {
        // Unlike the other flags, this one defaults to true, so the live new-UI flag reads on
        // until something writes false.
        return getBoolean(REMOTE_CONFIG_NEW_UI, true)
    }

    override fun setBetaNewUi(isNew: Boolean) {
        put(REMOTE_CONFIG_NEW_UI, isNew)
    }

    override fun isBetaNewUiTemp(): Boolean {
        // The temp value defaults to false; syncRemoteConfigs checks contains first so that this
        // default is never copied into the live key.
        return getBoolean(REMOTE_CONFIG_NEW_UI_TEMP)
    }

    override fun setBetaNewUiTemp(isNew: Boolean) {
        put(REMOTE_CONFIG_NEW_UI_TEMP, isNew)
    }

    /**
     * Uses contains rather than the value, so a stored false is kept; only a missing key is seeded
     * with isNew.
     */
    override fun addBetaNewUiIfNotExist(isNew: Boolean) {
        if (!pref.contains(REMOTE_CONFIG_NEW_UI)) {
            setBetaNewUi(isNew)
        }
    }

    /**
     * For each flag whose temp key exists, copies the temp value into the live key; for example,
     * temp false with live true leaves live false. Temp keys are not removed, so every later call
     * copies the same values again until a temp value is rewritten. Live values change only when
     * this method runs, not when the temp setters are called.
     */
    override fun syncRemoteConfigs() {
        MyPrint.d("Sync the remote config loaded last time...", "APP_SETUP")
        if (pref.contains(REMOTE_CONFIG_NEW_UI_TEMP)) {
            setBetaNewUi(isBetaNewUiTemp())
        }

        if (pref.contains(REMOTE_CONFIG_TRUST_PILOT_RATE_TEMP)) {
            setRemoteConfigTrustPilotReview(getRemoteConfigTrustPilotReviewTemp())
        }

        if (pref.contains(REMOTE_CONFIG_PRICE_ALERT_TEMP)) {
            setRemoteConfigPriceAlert(isRemoteConfigPriceAlertTemp())
        }
        // Logs the live values as they stand after the copying above.
        MyPrint.d(
            "Beta new ui: " + isBetaNewUi() + ", Trust Pilot Review: " + getRemoteConfigTrustPilotReview() + ", Price Alert: " + isRemoteConfigPriceAlert(),
            "APP_SETUP"
        )
    }

    override fun getRemoteConfigTrustPilotReview(): Boolean {
        return getBoolean(REMOTE_CONFIG_TRUST_PILOT_RATE)
    }

    override fun setRemoteConfigTrustPilotReview(isTrustPilot: Boolean) {
        put(REMOTE_CONFIG_TRUST_PILOT_RATE, isTrustPilot)
    }

    override fun getRemoteConfigTrustPilotReviewTemp(): Boolean {
        return getBoolean(REMOTE_CONFIG_TRUST_PILOT_RATE_TEMP)
    }

    override fun setRemoteConfigTrustPilotReviewTemp(isTrustPilot: Boolean) {
        put(REMOTE_CONFIG_TRUST_PILOT_RATE_TEMP, isTrustPilot)
    }

    /**
     * Seeds the live Trust Pilot flag only when its key is missing, so a synced or earlier value
     * is never overwritten.
     */
    override fun addRemoteConfigTrustPilotReviewIfNotExist(isTrustPilot: Boolean) {
        if (!pref.contains(REMOTE_CONFIG_TRUST_PILOT_RATE)) {
            setRemoteConfigTrustPilotReview(isTrustPilot)
        }
    }

    override fun isRemoteConfigPriceAlert(): Boolean {
        return getBoolean(REMOTE_CONFIG_PRICE_ALERT)
    }

    override fun setRemoteConfigPriceAlert(shouldShowNewPriceAlert: Boolean) {
        put(REMOTE_CONFIG_PRICE_ALERT, shouldShowNewPriceAlert)
    }

    override fun isRemoteConfigPriceAlertTemp(): Boolean {
        return getBoolean(REMOTE_CONFIG_PRICE_ALERT_TEMP)
    }

    override fun setRemoteConfigPriceAlertTemp(shouldShowNewPriceAlert: Boolean) {
        put(REMOTE_CONFIG_PRICE_ALERT_TEMP, shouldShowNewPriceAlert)
    }

    /**
     * Seeds the live price-alert flag only when its key is missing, and leaves any stored value,
     * including false, as it is.
     */
    override fun addRemoteConfigPriceAlertIfNotExist(shouldShowNewPriceAlert: Boolean) {
        if (!pref.contains(REMOTE_CONFIG_PRICE_ALERT)) {
            setRemoteConfigPriceAlert(shouldShowNewPriceAlert)
        }
    }

    override fun putPriceAlertSeen() {
        put(PRICE_ALERT_SEEN, true)
    }

    override fun isPriceAlertSeen(): Boolean {
        return getBoolean(PRICE_ALERT_SEEN)
    }

    /**
     * addRatingOptions and setRatingOptions both overwrite the same key, but only setRatingOptions
     * accepts null, which removes the stored options.
     */
    override fun addRatingOptions(ratingOptions: String) {
        put(RATING_OPTIONS, ratingOptions)
    }

    override fun setRatingOptions(ratingOptions: String?) {
        put(RATING_OPTIONS, ratingOptions)
    }

    override fun getRatingOptions(): String? {
        return getString(RATING_OPTIONS)
    }

    /**
     * ------for V1-----------
     */
    override fun getAccessToken(): String? {
        return getString(TOKEN_ACCESS)
    }

    override fun storeAccessToken(token: String?) {
        put(TOKEN_ACCESS, token)
    }

    override fun getRefreshToken(): String? {
        return getString(TOKEN_REFRESH)
    }

    override fun storeRefreshToken(token: String?) {
        put(TOKEN_REFRESH, token)
    }

    override fun getUserIdV1(): String? {
        return getString(USER_ID_V1)
    }

    override fun storeUserIdV1(id: String?) {
        put(USER_ID_V1, id)
    }

    override fun getAccountId(): Int {
        // An absent key reads as 0. Any value of 0 or less is logged as an error but still
        // returned, so callers must handle it themselves.
        val accountId = getInt(ACCOUNT_ID)
        if (accountId <= 0) {
            MyPrint.e("account id is missing ($accountId)", "STATE")
        }
        return accountId
    }

    override fun storeAccountId(id: Int) {
        put(ACCOUNT_ID, id)
    }

    override fun getUserIdHash(): String? {
        return getString(USER_ID_HASH_V1)
    }

    override fun storeUserIdHash(idHash: String?) {
        put(USER_ID_HASH_V1, idHash)
    }

    /**
     * Both of these intro and invitation flags read false when never stored.
     */
    override fun getUserHasSeenRouteIntro(): Boolean {
        return getBoolean(HAS_SEEN_ROUTE_INTRO)
    }

    override fun getUserHasAcceptedInvitation(): Boolean {
        return getBoolean(HAS_ACCEPTED_INVITATION)
    }

    /**
     * Reads pref directly with a default of 1, so an absent key is reported as 1.
     */
    override fun isUserNew(): Int {
        return pref.getInt(IS_NEW_USER, 1)
    }

    override fun getDefaultPaymentType(): String? {
        return getString(DEFAULT_PAYMENT_TYPE)
    }

    override fun storeDefaultPaymentType(type: String?) {
        put(DEFAULT_PAYMENT_TYPE, type)
    }

    /**
     * Writes the same key as setDefaultCarId.
     */
    override fun storeDefaultCar(defaultId: String?) {
        put(DEFAULT_CAR_ID, defaultId)
    }

    override fun getDefaultCarLicensePlate(): String? {
        return getString(DEFAULT_CAR)
    }

    /**
     * Writes the same key as setDefaultCar.
     */
    override fun storeDefaultCarLicensePlate(licensePlate: String?) {
        put(DEFAULT_CAR, licensePlate)
    }

    //Returns true if user seen b2b card adding flow otherwise false
    override fun isB2bAddingCardSeen(): Boolean {
        return getBoolean(B2B_CARD_FLOW_SEEN)
    }

    //Stores whether the user has seen the b2b card flow
    override fun markB2bAddingCardSeen(isSeen: Boolean) {
        put(B2B_CARD_FLOW_SEEN, isSeen)
    }

    /**
     * Both payment-method ids read 0 when never stored.
     */
    override fun getDefaultPaymentMethodId(): Int {
        return getInt(DEFAULT_PAYMENT_METHOD_ID)
    }

    override fun storeDefaultPaymentMethodId(id: Int) {
        put(DEFAULT_PAYMENT_METHOD_ID, id)
    }

    override fun getInvalidPaymentMethodId(): Int {
        return getInt(INVALID_PAYMENT_METHOD_ID)
    }

    override fun storeInvalidPaymentMethodId(id: Int) {
        put(INVALID_PAYMENT_METHOD_ID, id)
    }

    /**
     * Reads the key built from the prefix and the id, so each instruction id is tracked on its own
     * and an unseen id reads false.
     */
    override fun hasShowSelectInstructions(id: Int): Boolean {
        return pref.getBoolean(PREF_INSTRUCTION_SHOWN_PREFIX + id, false)
    }

    override fun storeShownSelectInstructions(id: Int) {
        // Uses a fresh editor instead of the shared one, but apply still makes the flag readable
        // at once.
        val edit = pref.edit()
        edit.putBoolean(PREF_INSTRUCTION_SHOWN_PREFIX + id, true)
        edit.apply()
    }

    override fun storeEmailForReceipts(email: String?) {
        put(EMAIL_FOR_RECEIPT, email)
    }

    override fun getEmailForReceipts(): String? {
        // Unlike the other string getters, this one defaults to an empty string, so it returns a
        // non-null value when no email is stored, including after storing null, since that removes
        // the key.
        return getString(EMAIL_FOR_RECEIPT, "")
    }
}
