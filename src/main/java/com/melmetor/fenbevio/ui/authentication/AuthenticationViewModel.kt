/*
 * Holds the state and requests behind the authentication screens: phone passcode login, email and
 * password login, account creation when a phone is unknown, country code picking, password reset
 * and dynamic link lookups. Each piece of state is a private MutableLiveData exposed as read-only
 * LiveData, and the screens push input through setters before calling an action. The passcode path
 * runs getPasscode, which stores the phone number, then setCode and verifyPasscode, which calls
 * loginUserPasscodes. When the phone's user is unknown, setUserNotFound either flags the login
 * flow or creates a user and starts registration. Each successful login or creation saves tokens
 * and user ids through the user repository before it marks the user as old or new.
 */
package com.melmetor.fenbevio.ui.authentication

import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.Token
import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.ResetPasswordReponse
import com.melmetor.fenbevio.responsemodels.users.authentication.VerifyCodeResponse
import com.melmetor.fenbevio.ui.authentication.fragments.CountryCodeUtils
import com.melmetor.fenbevio.ui.authentication.recyclerview.CountryCode
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.LegalType
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.jwt.JWT
import com.melmetor.fenbevio.v2.responsemodels.user.UserAuthenticationResponse
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserInfoAuthentication

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every network call reads the current user location from locationRepository and sends it along
 * with the request.
 */
class AuthenticationViewModel constructor(
        private val locationRepository: LocationRepository,
        private val userRepository: UserRepository,
        private val promoActionsRepository: PromoActionsRepository) : BaseViewModel() {

    /**
     * Posted after a passcode login or user creation succeeds, and after an email login only once
     * the stored phone number has been saved.
     */
    private val mldUserInfoAuthentication = MutableLiveData<UserInfoAuthentication>()
    val ldUserInfoAuthentication : LiveData<UserInfoAuthentication> = mldUserInfoAuthentication

    /**
     * Wrapped in Event so the same registration check result can be delivered once per emission.
     */
    private val _registrationNeed = MutableLiveData<Event<Boolean>>()
    val registrationNeed: LiveData<Event<Boolean>> = _registrationNeed

    /**
     * Set after a passcode is requested and read by resend, verify, create and save flows;
     * clearPhoneNumber resets it to null.
     */
    private val mldPhoneNumber = MutableLiveData<String?>()
    val ldPhoneNumber: LiveData<String?> = mldPhoneNumber

    /**
     * Set by the deprecated verifyCode path; clearVerifyCode resets it to null.
     */
    private val mldVerifyCode = MutableLiveData<VerifyCodeResponse?>()
    val ldVerifyCode: LiveData<VerifyCodeResponse?> = mldVerifyCode

    /**
     * postValue applies on the main thread later, so value can still be null right after the
     * ViewModel is built.
     */
    private val mldCountryCodeList = MutableLiveData<ArrayList<CountryCode>>().apply {
        postValue(CountryCodeUtils.supportedCountries)
    }
    val ldCountryCodeList: LiveData<ArrayList<CountryCode>> = mldCountryCodeList

    private val mldSelectedCountryCode = MutableLiveData<CountryCode>().apply {
        postValue(userRepository.defaultCountryCode)
    }
    val ldSelectedCountryCode: LiveData<CountryCode> = mldSelectedCountryCode

    private val mldAgreed = MutableLiveData<Boolean>().default(false)
    val ldAgree: LiveData<Boolean> = mldAgreed

    private val mldIsLoginFlow = MutableLiveData<Boolean>().default(false)
    val ldIsLoginFlow: LiveData<Boolean> = mldIsLoginFlow

    /**
     * Holds the passcode typed so far; verifyPasscode accepts only exactly four characters.
     */
    private val mldCode = MutableLiveData<String>().default("")
    val ldCode: LiveData<String> = mldCode

    private val mldEmail = MutableLiveData<CharSequence>().default("")

    val ldEmail: LiveData<CharSequence> = mldEmail

    private val mldPassword = MutableLiveData<CharSequence>().default("")

    /**
     * Only the password is checked: a null password gives false, and "  " gives false because it
     * is blank.
     */
    private fun verifyEmailAndPassword(): Boolean = mldPassword.value?.run { isNotBlank() } ?: false

    // Re-evaluated every time the password changes
    private val mldEmailPasswordCheck = MediatorLiveData<Boolean>().also {
        // MediatorLiveData only watches its sources while it has an active observer, so the check
        // updates only while the screen observes ldEmailPasswordCheck.
        it.addSource(mldPassword) { _ ->
            it.postValue(verifyEmailAndPassword())
        }
    }.default(false)

    val ldEmailPasswordCheck: LiveData<Boolean> = mldEmailPasswordCheck

    private val mldResetPasswordResponse = MutableLiveData<ResetPasswordReponse?>()
    val ldResetPasswordResponse: LiveData<ResetPasswordReponse?> = mldResetPasswordResponse

    /**
     * Set only by loginEmail; passcode logins report through loginComplete instead.
     */
    private val mldLoginResponse = MutableLiveData<UserAuthenticationResponse>()
    val ldLoginResponse: LiveData<UserAuthenticationResponse> = mldLoginResponse

    /**
     * Both dynamic link values come straight from the promo actions repository, so other users of
     * that repository see the same values.
     */
    val ldDynamicLinkInfoNetworkResponse: LiveData<DynamicLinkInfoNetworkResponse> = promoActionsRepository.mldDynamicLinkNetworkResponse
    val ldIsFromDynamicLink: LiveData<Boolean> = promoActionsRepository.mldIsFromDynamicLink

    val userNotFoundWhenLogin: LiveData<Boolean> get() = _userNotFoundWhenLogin
    private val _userNotFoundWhenLogin = MutableLiveData<Boolean>().default(false)

    val startRegistration: LiveData<Boolean> get() = _startRegistration
    private val _startRegistration = MutableLiveData<Boolean>().default(false)

    val loginComplete: LiveData<Boolean> get() = _loginComplete
    private val _loginComplete = MutableLiveData<Boolean>().default(false)

    /**
     * Set to true when a passcode login starts; no other line in this class writes to it.
     */
    private val mldLoginLoading = MutableLiveData<Boolean>()
    val ldLoginLoading: LiveData<Boolean> = mldLoginLoading

    private val _isNightModeIntro = MutableLiveData<Boolean>()
    val isNightModeIntro: LiveData<Boolean> = _isNightModeIntro

    @Deprecated("Use the getPasscode() method", replaceWith = ReplaceWith("getPasscode()"))
    fun getCode(phoneNumber: String) {
        launchDataLoad {
            // The phone number is posted only when the repository returns a non-null response.
            val response = userRepository.getCode(locationRepository.mldUserLocation.value, phoneNumber)
            withContext(Dispatchers.Main) {
                if (response != null) {
                    mldPhoneNumber.postValue(phoneNumber)
                }
            }
        }
    }

    @Deprecated("Use the verifyPasscode() method", replaceWith = ReplaceWith("verifyPasscode()"))
    fun verifyCode() {
        val code = ldCode.value
        // A null or wrong-length code stops here, e.g. "123" or "12345"; the phone number below
        // must already be set or the !! throws.
        if (code == null || code.length != 4) {
            return
        }
        launchDataLoad {
            val response = userRepository.verifyCode(
                locationRepository.mldUserLocation.value,
                ldPhoneNumber.value!!,
                code)

            withContext(Dispatchers.Main) {
                mldVerifyCode.postValue(response)
            }
        }
    }

    /**
     * Matching ignores case and covers both code and name; an empty text matches every supported
     * country, which restores the full list.
     */
    fun filter(text: CharSequence) {
        val list = ArrayList<CountryCode>()
        val array = CountryCodeUtils.supportedCountries
        for (item in array) {
            if (item.countryCode.contains(text, true)
                || item.countryName.contains(text, true)
            ) {
                list.add(item)
            }
        }
        mldCountryCodeList.postValue(list)
    }

    fun setAgree(agree: Boolean) {
        mldAgreed.postValue(agree)
    }

    fun setLoginFlow(isLoginFlow: Boolean) {
        mldIsLoginFlow.postValue(isLoginFlow)
    }

    fun setSelectedCountryCode(position: Int) {
        // The position indexes the list currently shown, which may be filtered: after filtering,
        // position 0 is the first match. A null list posts null, and a position past the end
        // throws.
        mldSelectedCountryCode.postValue(mldCountryCodeList.value?.get(position))
    }

    fun resendCode() {
        // Does nothing when no phone number is stored; otherwise it reuses the current getPasscode
        // path.
        val number = ldPhoneNumber.value ?: return
        getPasscode(number)
    }

    fun clearPhoneNumber() {
        mldPhoneNumber.postValue(null)
    }

    fun setCode(code: String) {
        // Assigned synchronously, not posted, so a verifyPasscode call right after reads this code
        // instead of the previous one; it must be called on the main thread.
        mldCode.value = code
    }

    fun loginEmail() {
        val email = mldEmail.value
        val password = mldPassword.value
        // Both fields must be non-blank; a missing value stops the login before any request.
        if (email.isNullOrBlank() || password.isNullOrBlank()) return
        launchDataLoad {
            val location = locationRepository.mldUserLocation.value
            val response = userRepository.loginUserEmail(location, email.toString(), password.toString())

            withContext(Dispatchers.Main) {
                if (response != null) {
                    // Order matters: tokens are saved, then the ids from the response, then the
                    // phone number, which posts the user info only when a phone is known.
                    mldLoginResponse.postValue(response)
                    MyPrint.d("loginUserPasscodes(): user's not found, open LoginWithEmail")
                    saveTokens(response.token)
                    storeUserIds(response)
                    savePhoneNumber(response.userInFoAuthentication)
                    setUserAsOld()
                }
            }
        }
    }

    /**
     * Without a stored phone number nothing is sent and ldUserInfoAuthentication is not updated on
     * this path.
     */
    private fun savePhoneNumber(userDataResponse: UserInfoAuthentication) {
        val phone = mldPhoneNumber.value
        if (phone != null) {
            launchDataLoad {
                val response = userRepository.savePhoneNumber(locationRepository.mldUserLocation.value, phone)
                withContext(Dispatchers.Main) {
                    if (response != null) {
                        MyPrint.d("savePhoneNumber: userData = $userDataResponse", "USER_DATA")
                        mldUserInfoAuthentication.postValue(userDataResponse)
                    }
                }
            }
        }
    }

    fun setEmail(email: String) {
        mldEmail.value = email
    }

    fun setPassword(password: String) {
        mldPassword.value = password
    }

    fun resetPassword() {
        val email = mldEmail.value
        // A blank or missing email stops here without a request.
        if (email.isNullOrBlank()) return

        launchDataLoad {
            val response = userRepository.resetPassword(locationRepository.mldUserLocation.value, email.toString())

            withContext(Dispatchers.Main) {
                if (response != null) {
                    mldResetPasswordResponse.postValue(response)
                }
            }
        }
    }

    fun clearVerifyCode() {
        mldVerifyCode.postValue(null)
    }

    fun clearResetPasswordResponse() {
        // Cleared synchronously, unlike clearVerifyCode, which posts its null later.
        mldResetPasswordResponse.value = null
    }

    fun setAccountCreated(accountCreated: Boolean) {
        userRepository.setAccountCreated(accountCreated)
    }

    fun resetInvitationAcceptance() {
        userRepository.resetUserHasAcceptedInvitation()
    }

    fun setUserAsNew() {
        userRepository.setUserAsNew()
    }

    fun setUserAsOld() {
        userRepository.setUserAsOld()
    }

    fun setIsFromDynamicLink(isFromDynamicLinks: Boolean) {
        // Skips the write when the value is unchanged, because setting a LiveData notifies
        // observers even with an equal value.
        if (promoActionsRepository.mldIsFromDynamicLink.value == isFromDynamicLinks) return
        promoActionsRepository.mldIsFromDynamicLink.value = isFromDynamicLinks
    }

    fun getDeepLinkInfo(uri: Uri?) {
        // GlobalScope is not tied to this ViewModel, so the lookup continues after the ViewModel
        // is cleared. A null uri sends null, and a path "/promo/abc" sends "abc".
        GlobalScope.launch {
            promoActionsRepository.getDynamicLinkInfo(
                locationRepository.mldUserLocation.value,
                uri?.lastPathSegment
            )
        }
    }

    fun displayIntro() {
        _isNightModeIntro.postValue(userRepository.isNightMode())
    }

    fun getPasscode(phoneNumber: String) {
        launchDataLoad {
            // The phone number is posted after the call whatever the repository returned.
            userRepository.getPasscodes(locationRepository.mldUserLocation.value, phoneNumber)

            withContext(Dispatchers.Main) {
                mldPhoneNumber.postValue(phoneNumber)
            }
        }
    }

    fun verifyPasscode() {
        val code = ldCode.value
        val phoneNumber = ldPhoneNumber.value
        // Needs a stored phone number and a four-character code; otherwise nothing happens.
        if (phoneNumber == null || code == null || code.length != 4) return

        MyPrint.d("verifyPasscode(): call login first")
        loginUserPasscodes(phoneNumber, code)
    }

    fun loginUserPasscodes(phone: String, code: String) {
        // Raised synchronously before the request so the screen can show loading right away.
        mldLoginLoading.value = true
        launchDataLoad {
            val response = userRepository.loginUserPasscodes(
                locationRepository.mldUserLocation.value, phone, code
            )

            withContext(Dispatchers.Main) {
                // A null response leaves every flag unchanged.
                if (response != null) {
                    MyPrint.d("loginUserPasscodes(): user's found, save user data and token")
                    processUserDataResponse(response)
                    setUserAsOld()
                    setLoginComplete(true)
                }
            }
        }
    }

    fun createUserPasscodes(phone: String) {
        launchDataLoad {
            val response = userRepository.createUser(
                locationRepository.mldUserLocation.value, phone
            )

            withContext(Dispatchers.Main) {
                // After saving tokens and ids, the account is marked new and not yet created, the
                // general legal documents are accepted, and registration is started.
                if (response != null) {
                    MyPrint.d("createUserPasscodes(): new user's created, save user data and token")
                    processUserDataResponse(response)
                    setUserAsNew()
                    setAccountCreated(false)
                    acceptAllGeneralLegal()
                    MyPrint.d("createUserPasscodes(): start registration")
                    setRegistrationStart(true)
                }
            }
        }
    }

    private fun saveTokens(token: Token) {
        userRepository.saveAccessToken(token.accessToken)
        userRepository.saveRefreshToken(token.refreshToken)

        // If the access token yields no user id, only the two tokens are stored. When
        // processUserDataResponse follows, storeUserIds then writes the V1 id from the response,
        // overwriting this one.
        val userId = JWT(token.accessToken).userId
        if (userId != null) {
            MyPrint.d("user id from access token: $userId", "TOKEN")
            userRepository.storeUserIdV1(userId)
        }
    }

    @Deprecated("Use the createUserPasscodes() method", replaceWith = ReplaceWith("createUserPasscodes()"))
    fun createAccountByPhone() {
        launchDataLoad {
            val response = userRepository.createUserByPhone(locationRepository.mldUserLocation.value, mldPhoneNumber.value!!)

            withContext(Dispatchers.Main) {
                if (response != null) {
                    // Only a response with result false sets an error message; a null response is
                    // ignored.
                    if (!response.result) {
                        setErrorMessage(response.errorMessage)
                    }
                }
            }
        }
    }

    fun setUserNotFoundWhenLogin(verified: Boolean) {
        _userNotFoundWhenLogin.value = verified
    }

    fun setRegistrationStart(isStart: Boolean) {
        _startRegistration.value = isStart
    }

    fun setLoginComplete(isComplete: Boolean) {
        // Posted, so unlike the other setters this one can be called off the main thread.
        _loginComplete.postValue(isComplete)
    }

    fun setUserNotFound() {
        // A null flag counts as false and takes the create-user branch.
        if (ldIsLoginFlow.value == true) {
            MyPrint.d("setUserNotFound(): user's not found, open LoginWithEmail")
            setUserNotFoundWhenLogin(true)
        } else {
            MyPrint.d("setUserNotFound(): user's not found, create an user")
            // Without a stored phone number no user can be created, so the call ends here.
            val phone = ldPhoneNumber.value ?: return
            createUserPasscodes(phone)
        }
    }

    private fun processUserDataResponse(response: UserAuthenticationResponse) {
        saveTokens(response.token)
        storeUserIds(response)

        MyPrint.d("processUserDataResponse: userData = ${response.userInFoAuthentication}", "USER_DATA")
        mldUserInfoAuthentication.postValue(response.userInFoAuthentication)
    }

    /**
     * Three ids are kept: the legacy id, the V1 user id and the account id.
     */
    private fun storeUserIds(response: UserAuthenticationResponse) {
        userRepository.storeUserId(response.legacyInfo.id)
        userRepository.storeUserIdV1(response.userInFoAuthentication.id)
        userRepository.storeAccountId(response.userInFoAuthentication.accountId)
    }

    fun checkRegistrationNeed() {
        launchDataLoad {
            // The user data update runs before the registration flag is read, so the event carries
            // the refreshed value.
            userRepository.requestUserDataUpdate(LocationRepository.mldUserLocation.value)
            _registrationNeed.postValue(Event(userRepository.isRegistrationRequired))
        }
    }

    fun showTermsAndConditions() {
        userRepository.showLegal(LegalType.TERMS_AND_CONDITIONS_GENERAL)
    }

    fun showPrivacyPolicy() {
        userRepository.showLegal(LegalType.PRIVACY_POLICY_GENERAL)
    }

    private fun acceptLegal(id: String) {
        launchDataLoad {
            userRepository.acceptLegal(id)
        }
    }

    /**
     * Each general legal document present in the repository is accepted in its own launch; a null
     * document is skipped.
     */
    private fun acceptAllGeneralLegal() {
        val termsConditionsGeneral = userRepository.termsConditionsGeneral
        termsConditionsGeneral?.let {
            acceptLegal(it.id.toString())
        }

        val privacyPolicyGeneral = userRepository.privacyPolicyGeneral
        privacyPolicyGeneral?.let {
            acceptLegal(it.id.toString())
        }
    }
}
