package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.UserServiceAPI
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.status.GpsStatusListener
import com.melmetor.fenbevio.status.NetworkStatusListener
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.v2.responsemodels.user.token.TokenResponse

class UserRepositoryImpl(
    private val userServiceAPI: UserServiceAPI,
    private val context: Context,
    private val prefHelper: PrefHelper,
    private val _invalidPaymentMethodId: MutableLiveData<Int> = MutableLiveData(),
    private val gpsStatusLiveData: GpsStatusListener,
    private val networkStatusLiveData: NetworkStatusListener,

) : UserRepository {
    override fun markInvalidPaymentMethod(withId: Int) {
        // postValue delivers on the main thread later, so a read of value straight after this call
        // may still return the previous id.
        _invalidPaymentMethodId.postValue(withId)
    }

    override fun markInvalidPaymentMethodSeen() {
        // The id is persisted only while an invalid payment is flagged. A null LiveData value is
        // stored as 0.
        if (getHasInvalidPayment().value == true) {
            prefHelper.storeInvalidPaymentMethodId(_invalidPaymentMethodId.value ?: 0)
        }
    }

    override fun isPriceAlertNeed(): Boolean {
        val shouldShowNewPriceAlert = prefHelper.isRemoteConfigPriceAlert()
        val hasNeverSeen = !prefHelper.isPriceAlertSeen()
        // The country match ignores case. A missing user or country compares against "" and counts
        // as not in Denmark.
        val isInDenmark = "denmark".compareTo(getMldUser().value?.countryData?.userCountry ?: "", ignoreCase = true) == 0
        val untilMay1 = DateUtils.isAfterToday(1, 5, 2023)
        val hasPersonalPayment = PaymentUtils.hasAtLeastOnePersonalPayment(getMldUser().value)
        MyPrint.d("shouldShowNewPriceAlert = $shouldShowNewPriceAlert, hasNeverSeen = $hasNeverSeen, isInDenmark = $isInDenmark, untilMay1 = $untilMay1, hasPersonalPayment = $hasPersonalPayment")
        // Every flag is computed and logged before the result is combined, so the log always shows
        // all five inputs even when an earlier one is false.
        return shouldShowNewPriceAlert && hasNeverSeen && isInDenmark && untilMay1 && hasPersonalPayment
    }

    override fun setUserHasSeenSwipeIntro() {
        // This write goes straight to the "FenbevioAppLog" file and does not pass through
        // prefHelper. apply() is asynchronous, so it does not block the caller.
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
            .putBoolean("has_seen_swipe_intro", true).apply()
    }

    override fun setUserHasSeenRouteIntro() {
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
            .putBoolean("has_seen_route_intro", true).apply()
    }

    override fun setUserHasAcceptedInvitation() {
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
            .putBoolean("has_accepted_invitation", true).apply()
    }

    override fun resetUserHasAcceptedInvitation() {
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
            .putBoolean("has_accepted_invitation", false).apply()
    }

    override fun setUserAsNew() {
        // The new-user state is stored as an Int: 1 means new and 0 means old. isUserNew returns
        // this state as an Int.
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
            .putInt("is_new_user", 1).apply()
    }

    override fun setUserAsOld() {
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
            .putInt("is_new_user", 0).apply()
    }

    /**
     * This reads the same file and key that setUserHasSeenSwipeIntro writes, and it defaults to
     * false when the key is unset.
     */
    override fun getUserHasSeenSwipeIntro() =
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            .getBoolean("has_seen_swipe_intro", false)

    override fun getUserHasSeenRouteIntro() = prefHelper.getUserHasSeenRouteIntro()

    override fun getUserHasAcceptedInvitation() = prefHelper.getUserHasAcceptedInvitation()

    override fun isUserNew(): Int {
        return prefHelper.isUserNew()
    }

    override fun savePendingBillReminder(time: Long) {
        prefHelper.setPendingBillReminder(time)
    }

    override fun getPendingBillReminder(): Long {
        return prefHelper.getPendingBillReminder()
    }

    override fun isEmployerInviteMenuClicked(): Boolean {
        return prefHelper.isEmployerInviteMenuClicked()
    }

    override fun setEmployerInviteMenuClicked() {
        return prefHelper.setEmployerInviteMenuClicked()
    }

    override fun isJustSignOut(): Boolean {
        return prefHelper.isJustSignOut()
    }

    override fun setJustSignOut(justSignOut: Boolean) {
        return prefHelper.setJustSignOut(justSignOut)
    }

    override fun isNightMode(): Boolean {
        return prefHelper.isNightMode()
    }

    override fun isPhoneBillingEligible(): Boolean {
        return prefHelper.isPhoneBillingEligible()
    }

    override fun setPhoneBillingEligible(eligible: Boolean) {
        prefHelper.setPhoneBillingEligible(eligible)
    }

    override fun getLastParkingIdInReceipt(): String? {
        return prefHelper.getLastParkingIdWithReceipt()
    }

    override fun setLastParkingIdInReceipt(parkingId: String?) {
        prefHelper.setLastParkingIdWithReceipt(parkingId)
    }

    override fun getTimeToBackground(): Long {
        return prefHelper.getTimeToBackground()
    }

    override fun setTimeToBackground(timeMs: Long) {
        prefHelper.setTimeToBackground(timeMs)
    }

    override fun isNewCompanyPayment(): Boolean {
        return prefHelper.isNewCompanyPayment()
    }

    override fun clearNewCompanyPaymentState() {
        prefHelper.clearNewCompanyPaymentState()
    }

    override fun getUserId() = prefHelper.getUserId()

    override fun setTrustPilotRated() {
        prefHelper.setTrustPilotRated()
    }

    override fun isTrustPilotRated(): Boolean {
        return prefHelper.isTrustPilotRated()
    }

    override fun isAppRated(): Boolean {
        return prefHelper.isAppRated()
    }

    override fun setAppRated(isRated: Boolean) {
        prefHelper.setAppRated(isRated)
    }

    override fun getAppRatedParkingNum(): Int {
        return prefHelper.getAppRatedParkingNum()
    }

    override fun setAppRatedParkingNum(num: Int) {
        prefHelper.setAppRatedParkingNum(num)
    }

    override fun setParkingStoppedByManually() {
        prefHelper.setStoppedByManually()
    }

    override fun clearStoppedByManually() {
        prefHelper.clearStoppedByManually()
    }

    override fun isParkingStoppedByManually(): Boolean {
        return prefHelper.isStoppedByManually()
    }

    override fun addBetaNewUi(shouldShowNewUI: Boolean) {
        prefHelper.setBetaNewUiTemp(shouldShowNewUI)
    }

    override fun setRatingOptions(ratingOptions: String) {
        // Both calls receive the same string. addRatingOptions runs first, and the set call then
        // writes the value.
        prefHelper.addRatingOptions(ratingOptions)
        prefHelper.setRatingOptions(ratingOptions)
    }

    override fun addRemoteConfigTrustPilotReview(shouldRateOnTrustpilot: Boolean) {
        // The IfNotExist call is made before the Temp setter, so a value that is already stored is
        // kept while the temporary value is still updated.
        prefHelper.addRemoteConfigTrustPilotReviewIfNotExist(shouldRateOnTrustpilot)
        prefHelper.setRemoteConfigTrustPilotReviewTemp(shouldRateOnTrustpilot)
    }

    override fun addRemoteConfigPriceAlert(shouldShowNewPriceAlert: Boolean) {
        // Uses the same ordering as the TrustPilot flag: seed the stored value if it is missing,
        // then write the temporary value.
        prefHelper.addRemoteConfigPriceAlertIfNotExist(shouldShowNewPriceAlert)
        prefHelper.setRemoteConfigPriceAlertTemp(shouldShowNewPriceAlert)
    }

    override fun getRemoteConfigTrustPilotReview(): Boolean {
        return prefHelper.getRemoteConfigTrustPilotReview()
    }

    override fun syncFirebaseRemoteConfig() {
        prefHelper.syncRemoteConfigs()
    }

    override fun addBetaNewUiIfNotExist(isNew: Boolean) {
        prefHelper.addBetaNewUiIfNotExist(isNew)
    }

    override fun addRemoteConfigTrustPilotReviewIfNotExist(isTrustPilot: Boolean) {
        prefHelper.addRemoteConfigTrustPilotReviewIfNotExist(isTrustPilot)
    }

    override fun setTrustPilotOpening(isOpen: Boolean) = prefHelper.setTrustPilotOpening(isOpen)

    override fun isTrustPilotOpening(): Boolean = prefHelper.isTrustPilotOpening()
    override fun putPriceAlertNeed() = prefHelper.putPriceAlertSeen()

    // Rating options are comma-separated "rating:probability" pairs; the comment
    // prompt is shown for the given rating with that probability.
    override fun shouldShowRatingComments(rating: Int): Boolean {
        // Returns false when no rating options are stored; the blank check below also rejects an
        // empty or whitespace-only string.
        val ratingOptions = prefHelper.getRatingOptions() ?: return false
        return if (ratingOptions.isNullOrBlank()) {
            false
        } else {
            // Example: "4:0.5,5:0.2" maps "4" to 0.5 and "5" to 0.2. A rating with no entry yields
            // null and returns false. A pair without a colon, or a value that is not a number,
            // makes this parsing throw.
            val ratingValue: Double = ratingOptions.let {
                it.split(",")
                    .map { it.split(":") }
                    .associate { (k, v) -> k to v.toDouble() }[rating.toString()]
            } ?: return false

            // The draw is uniform over 1..10, so the prompt shows with probability ratingValue
            // rounded down to a tenth. For example, 0.5 passes for draws 1 to 5, 0.25 acts like
            // 0.2, and 0 or less never passes.
            val rand = (1..10).random()
            (rand <= (ratingValue * 10))
        }
    }

    override fun getAccessToken() = prefHelper.getAccessToken()

    override fun saveAccessToken(token: String) {
        prefHelper.storeAccessToken(token)
    }

    override fun getRefreshToken() = prefHelper.getRefreshToken()

    override fun saveRefreshToken(token: String) {
        prefHelper.storeRefreshToken(token)
    }

    override fun getUserIdV1() = prefHelper.getUserIdV1()
    override fun storeUserIdV1(id: String) {
        prefHelper.storeUserIdV1(id)
    }

    override fun getAccountId() = prefHelper.getAccountId()

    override fun storeAccountId(id: Int) = prefHelper.storeAccountId(id)

    override fun storeUserId(id: String) {
        MyPrint.d("store id: $id")
        prefHelper.storeUserId(id)
    }

    override fun isB2bAddingCardSeen(): Boolean {
        return prefHelper.isB2bAddingCardSeen()
    }

    override fun markB2bAddingCardSeen() {
        prefHelper.markB2bAddingCardSeen(true)
    }

    override fun getGpsStatusLiveData(): GpsStatusListener {
        return gpsStatusLiveData
    }

    override fun getNetworkStatusLiveData(): NetworkStatusListener {
        return networkStatusLiveData
    }

    override suspend fun exchangeToken(location: Location?, legacyUserId: String?): TokenResponse {
        val params = NetworkUtils.getDefaultParams(location, context)


        params["token"] = "YOUR_CLIENT_TOKEN"
        params["legacy_user_id"] = legacyUserId
        params["deviceId"] = NetworkUtils.getUniquePsuedoID(context)

        val response = userServiceAPI.exchangeToken(params)
        // A successful response with an empty body is turned into a default TokenResponse rather
        // than throwing.
        if (response.isSuccessful) {
            return response.body() ?: TokenResponse()
        } else {
            // Every failed HTTP status during the exchange is reported as an invalid token, and
            // the error body is not kept.
            throw BaseViewModel.InvalidTokenException()
        }
    }

    override suspend fun refreshToken(location: Location?, token: String?): TokenResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["refresh_token"] = token

        val response = userServiceAPI.refreshToken(params)
        if (response.isSuccessful) {
            return response.body() ?: TokenResponse()
        } else {
            // Unlike exchangeToken, a failed refresh keeps the error body so the caller can
            // inspect it.
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }
    }

    override suspend fun refreshToken(): String? {
        // If no refresh token is stored, this throws InvalidTokenException before any network call
        // is made.
        val token = prefHelper.getRefreshToken() ?: throw BaseViewModel.InvalidTokenException()
        // The location is passed as null, so the default params are built without a location.
        val response = refreshToken(null, token)
        // Both new tokens are saved before the access token is read back. The returned value is
        // therefore whatever prefHelper now holds.
        saveAccessToken(response.tokens.accessToken)
        saveRefreshToken(response.tokens.refreshToken)
        return getAccessToken()
    }
}
