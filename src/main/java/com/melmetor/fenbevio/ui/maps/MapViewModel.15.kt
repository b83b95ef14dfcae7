package com.melmetor.fenbevio.ui.maps

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.jwt.DecodeException
import com.melmetor.fenbevio.utils.jwt.JWT
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapViewModel
@Inject
constructor(
    internal val userRepository: UserRepository
) : BraintreeBaseViewModel() {

    //side menu
    private val _navigatePromotion = MutableLiveData<Event<Boolean>>()
    private val _navigatePayment = MutableLiveData<Event<Boolean>>()
    private val _navigateB2bAddingCard = MutableLiveData<Event<Boolean>>()
    private val _navigateProfile = MutableLiveData<Event<Boolean>>()
    private val _navigateVehicles = MutableLiveData<Event<Boolean>>()
    private val _navigateCreateAccount = MutableLiveData<Event<Boolean>>()
    private val _navigateBusiness = MutableLiveData<Event<Boolean>>()
    private val _navigateCreateAccountPlaceholder = MutableLiveData<Event<Boolean>>()
    private val _navigateCameraParking = MutableLiveData<Event<Boolean>>()
    private val _closeMenu = MutableLiveData<Event<Boolean>>()

    val navigatePayment: LiveData<Event<Boolean>> get() = _navigatePayment
    val navigateB2bAddingCard: LiveData<Event<Boolean>> get() = _navigateB2bAddingCard
    val navigateProfile: LiveData<Event<Boolean>> get() = _navigateProfile
    val navigateVehicles: LiveData<Event<Boolean>> get() = _navigateVehicles
    val navigateCreateAccount: LiveData<Event<Boolean>> get() = _navigateCreateAccount
    val navigateBusiness: LiveData<Event<Boolean>> get() = _navigateBusiness
    val navigateCreateAccountPlaceholder: LiveData<Event<Boolean>> get() = _navigateCreateAccountPlaceholder
    val navigateCameraParking: LiveData<Event<Boolean>> get() = _navigateCameraParking
    val closeMenu: LiveData<Event<Boolean>> get() = _closeMenu

    fun onMenuPromotionClicked() {
        _navigatePromotion.postValue(Event(true))
    }

    fun onMenuPaymentClicked() {
        // Only an explicit true routes to the B2B card screen. A false or not-yet-set value falls
        // back to the normal payment screen.
        val b2bEstablishedToken = showB2bAddingCardIcon.value
        if (b2bEstablishedToken == true) {
            _navigateB2bAddingCard.postValue(Event(true))
        } else {
            _navigatePayment.postValue(Event(true))
        }
    }

    fun onMenuProfileClicked() {
        _navigateProfile.postValue(Event(true))
    }

    fun onMenuVehiclesClicked() {
        _navigateVehicles.postValue(Event(true))
    }

    fun onMenuCreateAccountClicked() {
        _navigateCreateAccount.postValue(Event(true))
    }

    fun onMenuBusinessClicked() {
        _navigateBusiness.postValue(Event(true))
    }

    fun onMenuCreateAccountPlaceholderClicked() {
        _navigateCreateAccountPlaceholder.postValue(Event(true))
    }

    fun onMenuCameraParkingClicked() {
        _navigateCameraParking.postValue(Event(true))
    }

    fun onMenuClosed() {
        _closeMenu.postValue(Event(true))
    }

    private val _navigateStartParkingFromGpsWarning = MutableLiveData<Event<Boolean>>()
    val navigateStartParkingFromGpsWarning: LiveData<Event<Boolean>>
        get() = _navigateStartParkingFromGpsWarning

    fun onGpsWarningConfirmClicked() {
        val zone = getSelectedZone() ?: return

        // A zone without an id is tracked and stored as -1, so the pending selection becomes the
        // string "-1".
        val zoneId: Any = zone.id ?: -1

        FenbevioTrack.trackEvent(
            "tap_confirm_zone_selection",
            bundleOf("selected_zone_id" to zoneId)
        )

        // The pending id is stored before navigation is posted, so the next screen can read it
        // when it opens.
        setPendingSelectedId(zoneId.toString())

        _navigateStartParkingFromGpsWarning.postValue(Event(true))
    }


    // With accountId of zero or less, no request is made and onResult is never called, so callers
    // must not wait on it.
    override fun fetchClientToken(onResult: (clientToken: String, exception: Exception?) -> Unit) {
        launchDataLoad {
            val accountId = userRepository.accountId

            if (accountId > 0) {
                val response = userRepository.fetchBraintreeToken(accountId)
                // The result is handled on the main thread because handleClientToken invokes the
                // caller's callback.
                withContext(Dispatchers.Main) {
                    handleClientToken(onResult, response)
                }
            }
        }
    }

    private val _eventTokenRequest = MutableLiveData<Boolean>()

    val eventTokenRequest: LiveData<Boolean>
        get() = _eventTokenRequest


    // Together with clearTokenRequestComplete this acts as a flag: true after a completed check,
    // false once the observer has consumed it.
    fun onTokenRequestComplete() {
        _eventTokenRequest.postValue(true)
    }

    fun clearTokenRequestComplete() {
        _eventTokenRequest.postValue(false)
    }

    private val _accessTokenExpiredTimeLeft = MutableLiveData<Long>()

    /**
     * When we open the app:
     *                        - check refresh token valid (by expired time from token)
     *                          if not, log out
     *                        - check access token exists
     *                          if not, go to refresh
     *                          if exists, validate time (expired date is valid)
     *                          if not, go to refresh
     * If access token is valid, set needed time to check access token before 1 hour expired time.
     */
    val accessTokenExpiredTimeLeft: LiveData<Long>
        get() = _accessTokenExpiredTimeLeft

    // -1 marks "no scheduled check", so observers must treat negative values as cleared rather
    // than as a delay.
    fun clearAccessTokenExpiredTimeLeft() {
        _accessTokenExpiredTimeLeft.postValue(-1)
    }

    // Entry point of the token check, in this order: no stored refresh token leads to an exchange
    // by user id; an undecodable or expired refresh token leads to log out; otherwise the access
    // token is checked. Each branch ends in exactly one of exchange, refresh, log out or a posted
    // time left.
    fun checkTokens() {
        val refreshToken = userRepository.refreshToken
        if (!refreshToken.isNullOrEmpty()) {
            try {
                // check if the refresh token expired or not
                val jwtRefresh = JWT(refreshToken)
                if (jwtRefresh.isExpired) {
                    MyPrint.e("refresh token check: refresh token expired -> log out", "TOKEN")
                    onLogOutNeed()
                } else {
                    MyPrint.d(
                        "refresh token check: refresh token valid, check access token",
                        "TOKEN"
                    )
                    checkAccessTokenExpired()
                }
            } catch (e: DecodeException) {
                MyPrint.e("refresh token check: refresh token invalid -> log out", "TOKEN")
                onLogOutNeed()
                e.printStackTrace()
            }
        } else {
            MyPrint.e(
                "refresh token check: refresh token not stored, need to exchange tokens",
                "TOKEN"
            )
            exchangeTokens()
        }
    }

    // A missing access token, a token past its expiry or one with no expiresAt is refreshed rather
    // than logged out. Only a token that fails to decode logs out.
    private fun checkAccessTokenExpired() {
        val accessToken = userRepository.accessToken
        if (!accessToken.isNullOrEmpty()) {
            try {
                // check if the access token expired or not
                val jwtAccess = JWT(accessToken)
                if (jwtAccess.isExpired) {
                    MyPrint.e(
                        "access token check: will be expired in 1 hour, need to refresh",
                        "TOKEN"
                    )
                    refreshTokens()
                } else {
                    val tokenValidExpiredInDate = jwtAccess.expiresAt
                    // The userId is read from a second JWT built from jwtAccess.token, so the
                    // stored v1 id follows the access token currently saved.
                    val accessTokenData = JWT(jwtAccess.token)

                    // Use FenbeVio userId v1
                    accessTokenData.userId?.let {
                        MyPrint.d("user id from access token: $it", "TOKEN")
                        userRepository.storeUserIdV1(it)
                    }

                    if (tokenValidExpiredInDate != null) {
                        val tokenValidInDate = userRepository.getAccessTokenInvalidTimeLeft(accessToken)
                        MyPrint.d(
                            "access token valid time left: valid, date = $tokenValidExpiredInDate, time (1 hour before expired, ms) = $tokenValidInDate",
                            "TOKEN"
                        )
                        // The delay posted here is the value from getAccessTokenInvalidTimeLeft,
                        // not the raw expiry date. Observers schedule the next check from it, and
                        // onTokenRequestComplete is only signalled on this valid path.
                        _accessTokenExpiredTimeLeft.postValue(tokenValidInDate)

                        onTokenRequestComplete()
                    } else {
                        MyPrint.e(
                            "access token check: valid, expiredAt null, need to refresh",
                            "TOKEN"
                        )
                        refreshTokens()
                    }
                }
            } catch (e: DecodeException) {
                MyPrint.e("access token check: invalid -> log out", "TOKEN")
                onLogOutNeed()
                e.printStackTrace()
            }
        } else {
            MyPrint.e("access token check: is not stored, need to refresh tokens", "TOKEN")
            refreshTokens()
        }
    }

    // A missing or empty user id leaves no way to get tokens, so this logs out instead of calling
    // the server.
    fun exchangeTokens() {
        val userId = userRepository.userId
        if (!userId.isNullOrEmpty()) {
            exchangeTokens(userId)
        } else {
            MyPrint.e("user id = $userId, log out!!!!")
            logOut()
        }
    }

    fun exchangeTokens(userId: String) {
        launchDataLoad {


            // The last known location is sent as is and may be null when no location has been
            // posted yet.
            val response = userRepository.exchangeToken(mldUserLocation.value, userId)
            withContext(Dispatchers.Main) {
                handleExchangeTokenResponse(response)
            }
        }
    }

    private fun refreshTokens(refreshToken: String) {
        launchDataLoad {
            val response = userRepository.refreshToken(mldUserLocation.value, refreshToken)
            withContext(Dispatchers.Main) {
                handleRefreshTokenResponse(response)
            }
        }
    }

    // With no stored refresh token this does nothing: no request is made, no log out happens and
    // eventTokenRequest is not set.
    private fun refreshTokens() {
        userRepository.refreshToken?.let {
            refreshTokens(it)
        }
    }

    internal fun storeTokens(token: com.melmetor.fenbevio.responsemodels.Token): Boolean {
        // Both tokens must be non-empty, otherwise nothing is saved and false is returned, so a
        // half pair never overwrites the stored tokens. The access token is saved before the
        // refresh token.
        if (token.accessToken.isNotEmpty() && token.refreshToken.isNotEmpty()) {
            userRepository.saveAccessToken(token.accessToken)
            MyPrint.d("Access Token saved", "TOKEN")

            userRepository.saveRefreshToken(token.refreshToken)
            MyPrint.d("Refresh Token saved", "TOKEN")

            // This JWT call sits outside any try, so a malformed access token throws
            // DecodeException to the caller after both tokens are already saved.
            val accessTokenData = JWT(token.accessToken)

            // Use FenbeVio userId v1
            accessTokenData.userId?.let {
                MyPrint.d("user id from access token: $it", "TOKEN")
                userRepository.storeUserIdV1(it)
            }

            return true
        }

        return false
    }

    private val _legalPending = MutableLiveData<Boolean>()
    val legalPending: LiveData<Boolean>
        get() = _legalPending

    @Deprecated("replaced by checkLegalsPending")
    fun checkLegalPending() {
        // The pending terms are fetched with the stored v1 user id. If it is absent, nothing is
        // requested and legalPending keeps its old value.
        val token = userRepository.getUserIdV1()
        if (!token.isNullOrEmpty()) {
            launchDataLoad {
                val response = userRepository.fetchPendingTerms(token)
                withContext(Dispatchers.Main) {
                    handleLegalPendingResponse(response)
                }
            }
        }
    }
}
