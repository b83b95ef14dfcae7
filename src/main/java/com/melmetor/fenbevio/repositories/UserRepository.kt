/*
 * Declares the contract for a user's account: locally kept flags and preferences, observable
 * state, and server operations for sign-in, tokens, cars, payment methods, bills, legal documents,
 * stickers, promo codes and company invites. Simple values are read through read-only properties
 * and written through separate setter functions. Observable values are LiveData, and most server
 * operations are suspend functions returning response models, so they must run inside a coroutine.
 * Many operations come in pairs: a deprecated form that often takes a nullable Location, and a V1
 * or renamed form that drops it or returns a different type.
 */
package com.melmetor.fenbevio.repositories

import android.location.Location
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.responsemodels.Notice
import com.melmetor.fenbevio.responsemodels.cars.ValidateCarResponse
import com.melmetor.fenbevio.responsemodels.companyinvite.CompanyInviteResponse
import com.melmetor.fenbevio.responsemodels.invitecompany.InviteCompanyResponse
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.responsemodels.payments.BraintreeTokenResponse
import com.melmetor.fenbevio.responsemodels.payments.RemovePaymentCardResponse
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.responsemodels.promocode.PromoCode
import com.melmetor.fenbevio.responsemodels.users.AcceptLegalAgreementsResponse
import com.melmetor.fenbevio.responsemodels.users.AddCommentResponse
import com.melmetor.fenbevio.responsemodels.users.CarResponse
import com.melmetor.fenbevio.responsemodels.users.Cars
import com.melmetor.fenbevio.responsemodels.users.ChangePasswordResponse
import com.melmetor.fenbevio.responsemodels.users.GetCodeResponse
import com.melmetor.fenbevio.responsemodels.users.ParkingHistoryResponse
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.SaveUserDataResponse
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.authentication.CreateAccountResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.ResetPasswordReponse
import com.melmetor.fenbevio.responsemodels.users.authentication.SavePhoneNumberResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.VerifyCodeResponse
import com.melmetor.fenbevio.responsemodels.users.bills.GetAllBillResponse
import com.melmetor.fenbevio.responsemodels.users.bills.GetBillLinkResponse
import com.melmetor.fenbevio.responsemodels.users.pendingbills.PendingBillListResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.OrderStickerResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.ParkingPaymentTypeResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.StickerZone
import com.melmetor.fenbevio.status.GpsStatusListener
import com.melmetor.fenbevio.status.NetworkStatusListener
import com.melmetor.fenbevio.ui.authentication.recyclerview.CountryCode
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.LegalType
import com.melmetor.fenbevio.v2.common.data.api.model.ApiChargeBillResp
import com.melmetor.fenbevio.v2.common.data.api.model.ApiPaymentMethod
import com.melmetor.fenbevio.v2.common.data.api.model.ApiUserBills
import com.melmetor.fenbevio.v2.responsemodels.cars.ValidateCarPlateResponse
import com.melmetor.fenbevio.v2.responsemodels.legal.ApiFetchLegals
import com.melmetor.fenbevio.v2.responsemodels.legal.ApiFetchLegalsPending
import com.melmetor.fenbevio.v2.responsemodels.legal.Legal
import com.melmetor.fenbevio.v2.responsemodels.payments.AddPaymentCardResp
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import com.melmetor.fenbevio.v2.responsemodels.user.AcceptRejectTermsResponse
import com.melmetor.fenbevio.v2.responsemodels.user.FetchLegalsPendingResponse
import com.melmetor.fenbevio.v2.responsemodels.user.GetPasscodesResponse
import com.melmetor.fenbevio.v2.responsemodels.user.UserAuthenticationResponse
import com.melmetor.fenbevio.v2.responsemodels.user.UserCarResponse
import com.melmetor.fenbevio.v2.responsemodels.user.VerifyPasscodesResponse
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserInfo
import com.melmetor.fenbevio.v2.responsemodels.user.token.TokenResponse

import okhttp3.ResponseBody

/**
 * Every member must be supplied by an implementation. Default argument values declared here apply
 * to all callers, because Kotlin forbids overriding functions from declaring their own defaults.
 */
interface UserRepository {

    /**
     * A deprecated property still compiles, but each use raises a compiler warning with this
     * message. It is still MutableLiveData, so any holder can set its value.
     */
    @Deprecated("not use in V1")
    val mldUser: MutableLiveData<UserData>

    /**
     * Typed as LiveData rather than MutableLiveData, so holders of this reference can observe it
     * but cannot post values to it.
     */
    val hasInvalidPayment: LiveData<Boolean>

    fun setInvalidPaymentMethod(hasFailedBill: Boolean)

    /**
     * Non-null String, so an implementation must return some value even before
     * setLastParkingIdInReceipt has been called.
     */
    val lastParkingIdInReceipt: String

    fun setLastParkingIdInReceipt(parkingId: String)

    /**
     * Accepts null, so a missing ParkingData can be passed straight through.
     */
    fun selectPaymentCardFromParking(parkingData: ParkingData?)

    /**
     * Read-only LiveData carrying String messages wrapped in Event, so observers cannot push
     * errors into it themselves.
     */
    val ldAddCarError: LiveData<Event<String>>

    val emailForReceipts: String

    val timeToBackground: Long

    fun setTimeToBackground(timeMs: Long)

    fun setTrustPilotRated()

    val remoteConfigTrustPilotReview: Boolean

    fun putPriceAlertNeed()

    val isPriceAlertNeed: Boolean

    val pendingBillReminder: Long

    fun savePendingBillReminder(time: Long)

    /**
     * Returns a Long, not a Boolean, so callers get an amount to interpret.
     * getAccessTokenInvalidTimeLeft also returns a Long but takes the token as an argument.
     */
    fun checkAccessTokenExpiredIfLogin(): Long

    /**
     * Exposed as MutableLiveData, so holders can post notice lists as well as observe them. The
     * list may be empty.
     */
    val mldAppNotice: MutableLiveData<List<Notice>>

    val mldLegal: MutableLiveData<Legal>

    /**
     * A MutableLiveData created without an initial value reports null, so code reading value
     * directly should handle null.
     */
    val mldHasPendingBills: MutableLiveData<Boolean>

    val isTrustPilotRated: Boolean

    val isAppRated: Boolean

    val appRatedParkingNum: Int

    fun setAppRatedParkingNum(num: Int)

    /**
     * A predicate over an Int rating. Nothing in the signature restricts the range of rating.
     */
    fun shouldShowRatingComments(rating: Int): Boolean

    /**
     * Because the token is passed in, any token string can be checked, not only the one exposed by
     * accessToken.
     */
    fun getAccessTokenInvalidTimeLeft(token: String): Long

    val isNewCompanyPayment: Boolean

    val isParkingStoppedByManually: Boolean

    fun markCompanyJoined(isJoined: Boolean)

    val mldCompanyJoined: MutableLiveData<Boolean>

    fun addBetaNewUi(shouldShowNewUI: Boolean)

    fun addRemoteConfigPriceAlert(shouldShowNewPriceAlert: Boolean)

    fun clearNewCompanyPaymentState()

    fun clearStoppedByManually()

    fun resetUserHasAcceptedInvitation()

    val userHasAcceptedInvitation: Boolean

    fun setUserHasAcceptedInvitation()

    fun setAppRated(isRated: Boolean)

    fun syncFirebaseRemoteConfig()

    fun addBetaNewUiIfNotExist(isNew: Boolean)

    fun addRemoteConfigTrustPilotReview(shouldRateOnTrustpilot: Boolean)

    fun addRemoteConfigTrustPilotReviewIfNotExist(isTrustPilot: Boolean)

    /**
     * withName is nullable, so the request can be made without a name.
     */
    fun requestPaymentAsCompany(withName: String?)

    /**
     * nextCursor defaults to null, so fetchUnpaidBills() can be called with no cursor at all.
     */
    suspend fun fetchUnpaidBills(nextCursor: String? = null): ApiUserBills

    /**
     * Both parameters default to null. With named arguments, either one can be given without the
     * other.
     */
    suspend fun fetchUserBills(nextCursor: String? = null, status: String? = null): ApiUserBills

    /**
     * Suspends until it can return a non-null String. The location may be null.
     */
    suspend fun getFirebaseAuthToken(location: Location?): String

    val isEmployerInviteMenuClicked: Boolean

    fun setEmployerInviteMenuClicked()

    /**
     * Deprecated in favour of mldDefaultPaymentV1. Both hold PaymentCard, so code moving between
     * them keeps the same value type.
     */
    @Deprecated("replaced with mldDefaultPaymentV1")
    val mldDefaultPayment: MutableLiveData<PaymentCard>

    val gpsStatusLiveData: GpsStatusListener

    val networkStatusLiveData: NetworkStatusListener

    val mldDefaultPaymentV1: MutableLiveData<PaymentCard>

    /**
     * Returns Unit, so its effect can only be seen through other members, not through a return
     * value.
     */
    suspend fun refreshUserPaymentMethods()

    fun setUserHasSeenSwipeIntro()

    fun setUserHasSeenRouteIntro()

    val userHasSeenSwipeIntro: Boolean

    val userHasSeenRouteIntro: Boolean

    /**
     * Both tokens are nullable, so readers must handle the case where none is available.
     */
    val accessToken: String?

    val refreshToken: String?

    fun saveAccessToken(token: String)

    /**
     * saveAccessToken and saveRefreshToken take non-null Strings, so neither can be used to store
     * null.
     */
    fun saveRefreshToken(token: String)

    /**
     * Holds a Pair of two Strings, the same shape as the (id, newLicensePlate) arguments of
     * setDefaultCar and addNewCarToUser.
     */
    val mldDefaultCar: MutableLiveData<Pair<String, String>>

    val userDataController: UserDataController

    /**
     * userId and userIdV1 are separate nullable Strings with separate store functions. accountId
     * is a non-null Int, so it always reports some value.
     */
    val userId: String?

    val userIdV1: String?

    val accountId: Int

    fun isNightMode(): Boolean

    fun setUserAsNew()

    fun setUserAsOld()

    /**
     * setUserAsNew and setUserAsOld take no arguments, while this property reports an Int rather
     * than a Boolean. Compare it against the values the implementation writes.
     */
    val isUserNew: Int

    fun setRatingOptions(ratingOptions: String)

    /**
     * A suspend function returns only after its work completes, so code that depends on the
     * cleared data should follow this call in the same coroutine.
     */
    suspend fun clearUserData()

    fun storeUserId(id: String)

    fun storeUserIdV1(id: String)

    fun storeAccountId(id: Int)

    fun setDefaultCar(id: String, newLicensePlate: String)

    fun storeEmailForReceipts(email: String)

    fun showLegal(with: LegalType)

    /**
     * Looks up a car by plate only, while setDefaultCar and addNewCarToUser also take an id.
     */
    fun hasCar(withLicensePlate: String): Boolean

    fun addNewCarToUser(id: String, newLicensePlate: String)

    fun setParkingStoppedByManually()

    val isTrustPilotOpening: Boolean

    fun setTrustPilotOpening(isOpen: Boolean)

    val isJustSignOut: Boolean

    fun setJustSignOut(justSignOut: Boolean)

    val isRegistrationRequired: Boolean

    val defaultCountryCode: CountryCode

    val mldAccountCreated: MutableLiveData<Boolean>

    fun setAccountCreated(isCreated: Boolean)

    /**
     * OkHttp's ResponseBody holds an open stream, so the caller must read it and close it.
     * saveInvoicePdf returns a Uri instead.
     */
    suspend fun downloadInvoicePdf(invoiceId: String): ResponseBody

    /**
     * chargeBill targets an explicit Int payment method id. chargeBillWithDefaultPayment omits
     * that id and returns the same ApiChargeBillResp type.
     */
    suspend fun chargeBill(withId: String, withPaymentMethodId: Int): ApiChargeBillResp

    suspend fun chargeBillWithDefaultPayment(withId: String): ApiChargeBillResp

    suspend fun saveInvoicePdf(invoiceId: String): Uri

    @Deprecated("Use the createUser() method", ReplaceWith("createUser()"))
    suspend fun createUserByPhone(location: Location?, phone: String): CreateAccountResponse

    /**
     * code defaults to null. createUser(location, phone) therefore sends no code, and a third
     * argument supplies one.
     */
    suspend fun createUser(
        location: Location?,
        phone: String,
        code: String? = null
    ): UserAuthenticationResponse

    @Deprecated("Use the getPasscodes() method", ReplaceWith("getPasscodes()"))
    suspend fun getCode(location: Location?, phone: String): GetCodeResponse

    suspend fun getPasscodes(location: Location?, phone: String): GetPasscodesResponse

    /**
     * verifyCode and verifyCodeWithoutLogin have identical parameters and return types. Their
     * deprecations name different replacements: verifyPasscodes and loginUserPasscodes.
     */
    @Deprecated("Use the verifyPasscodes() method", ReplaceWith("verifyPasscodes()"))
    suspend fun verifyCode(
        location: Location?,
        phone: String,
        code: String
    ): VerifyCodeResponse

    @Deprecated("Use the loginUserPasscodes() method", ReplaceWith("loginUserPasscodes()"))
    suspend fun verifyCodeWithoutLogin(
        location: Location?,
        phone: String,
        code: String
    ): VerifyCodeResponse

    /**
     * No ReplaceWith is given, so the IDE offers no automatic rewrite. loginUserPasscodes takes
     * the same three parameters but returns UserAuthenticationResponse.
     */
    @Deprecated("Use the loginUserPasscodes() method")
    suspend fun verifyPasscodes(
        location: Location?,
        phone: String,
        code: String,
    ): VerifyPasscodesResponse

    /**
     * savePhoneNumberV1 keeps the nullable phone parameter but returns UserAuthenticationResponse
     * instead of SavePhoneNumberResponse.
     */
    @Deprecated("Use the savePhoneNumberV1() method", ReplaceWith("savePhoneNumberV1()"))
    suspend fun savePhoneNumber(location: Location?, phone: String?): SavePhoneNumberResponse

    suspend fun savePhoneNumberV1(location: Location?, phone: String?): UserAuthenticationResponse

    /**
     * This form accepts null email and password. loginUserEmail requires both to be non-null, so
     * nulls must be resolved before switching to it.
     */
    @Deprecated("Use the loginUserEmail() method", ReplaceWith("loginUserEmail()"))
    suspend fun login(
        location: Location?,
        email: String?,
        password: String?
    ): CreateAccountResponse

    suspend fun loginUserEmail(
        location: Location?,
        email: String,
        password: String
    ): UserAuthenticationResponse

    suspend fun loginUserPasscodes(
        location: Location?,
        phone: String,
        code: String
    ): UserAuthenticationResponse

    /**
     * Returns UserData directly rather than a response wrapper.
     */
    suspend fun loginWithMagicCode(location: Location?, magicCode: String): UserData

    @Deprecated("replaced with resetDefaultPaymentCardV1")
    fun resetDefaultPaymentCard()

    fun resetDefaultPaymentCardV1()

    @Deprecated("replaced with setDefaultPaymentCardV1")
    fun setDefaultPaymentCard(paymentCard: PaymentCard?)

    /**
     * Accepts null as well as a PaymentCard.
     */
    fun setDefaultPaymentCardV1(paymentCard: PaymentCard?)

    /**
     * Identifies the payment method by an Int id, the same type chargeBill takes for
     * withPaymentMethodId.
     */
    fun markInvalidPaymentMethod(withId: Int)

    fun markInvalidPaymentMethodSeen()

    @Deprecated("Use refreshUserDataInUserService() in V1")
    suspend fun refreshUserData(location: Location?)

    suspend fun refreshUserDataInUserService(location: Location?)

    suspend fun requestUserDataUpdate(location: Location?)

    /**
     * The deprecated form needs paymentCardType and location. updatePaymentCardV1 needs only the
     * nonce, and isUnpaidCharged defaults to false.
     */
    @Deprecated("replaced by updatePaymentCardV1")
    suspend fun updatePaymentCard(
        nonce: String,
        paymentCardType: String,
        location: Location?
    ): AddPaymentCard

    suspend fun updatePaymentCardV1(nonce: String, isUnpaidCharged: Boolean = false): AddPaymentCard

    @Deprecated("replaced by updatePaymentCardWithoutSettingDefaultV1")
    suspend fun updatePaymentCardWithoutSettingDefault(
        nonce: String,
        paymentCardType: String,
        location: Location?
    ): AddPaymentCard

    suspend fun updatePaymentCardWithoutSettingDefaultV1(nonce: String): AddPaymentCard

    /**
     * paymentType defaults to null. The replacement, fetchBraintreeToken, instead takes an Int
     * account id, the same type as accountId.
     */
    @Deprecated("replaced by fetchBraintreeToken")
    suspend fun getBraintreeTokenResponse(
        location: Location?,
        paymentType: String? = null
    ): BraintreeTokenResponse

    suspend fun fetchBraintreeToken(withAccountId: Int): BraintreeTokenResp

    @Deprecated("replaced by another removePaymentCardV1")
    suspend fun removePaymentCard(
        paymentCard: PaymentCard,
        location: Location?
    ): RemovePaymentCardResponse

    /**
     * Returns AddPaymentCardResp rather than a removal-specific response type.
     */
    suspend fun removePaymentCardV1(paymentCard: PaymentCard): AddPaymentCardResp

    /**
     * parkingId is an Int here but a String in changeParkingPaymentType, so a caller holding one
     * form must convert it.
     */
    suspend fun saveParkingHistoryComment(comment: String, parkingId: Int): AddCommentResponse

    suspend fun getUserBills(location: Location?, lastBillId: String?): GetAllBillResponse

    suspend fun changePassword(
        location: Location?,
        oldPsd: String?,
        newPsd: String?,
        confirmPsd: String?
    ): ChangePasswordResponse

    /**
     * nextId is nullable with no default, so a request without an id must pass null explicitly.
     */
    suspend fun getParkingHistory(nextId: Int?): ParkingHistoryResponse

    suspend fun saveUserEmail(location: Location?, email: String?): SaveUserDataResponse

    suspend fun saveUserName(location: Location?, name: String): SaveUserDataResponse

    /**
     * Both names are nullable, so either may be sent as null.
     */
    suspend fun editUserFirstLastName(
        location: Location?,
        firstName: String?,
        lastName: String?
    ): UserAuthenticationResponse

    suspend fun resetPassword(location: Location?, email: String?): ResetPasswordReponse

    @Deprecated("Use the addNewLicensePlateV1() method", ReplaceWith("addNewLicensePlateV1()"))
    suspend fun addNewLicensePlate(newLicensePlate: String, location: Location?): CarResponse

    /**
     * Neither removal form is a suspend function, and both take an onFinishBlock callback whose
     * empty default lets callers omit it. The V1 form identifies the car by licensePlate instead
     * of id.
     */
    @Deprecated("replaced by removeLicensePlateV1")
    fun removeLicensePlate(id: String, location: Location?, onFinishBlock: () -> Unit = {})

    fun removeLicensePlateV1(licensePlate: String, onFinishBlock: () -> Unit = {})

    /**
     * Requires a HashMap with non-null values. A read-only Map, such as one built with mapOf, must
     * be copied into a HashMap before passing.
     */
    suspend fun saveUserProfileInfo(
        location: Location?,
        params: HashMap<String, Any>
    ): SaveUserDataResponse

    suspend fun changeParkingPaymentType(
        location: Location?,
        parkingId: String,
        paymentType: String
    ): ParkingPaymentTypeResponse

    /**
     * validateCar needs a country code string, while validateCarRegistration takes only the plate.
     */
    suspend fun validateCar(location: Location?, licensePlate: String, countryCode: String): ValidateCarResponse

    suspend fun validateCarRegistration(licensePlate: String): ValidateCarPlateResponse

    /**
     * Each activate/deactivate call reports its outcome as a Boolean. The V1 forms drop the
     * Location parameter.
     */
    suspend fun activateAutoCameraParking(location: Location?, licensePlate: String): Boolean

    suspend fun deActivateAutoCameraParking(location: Location?, licensePlate: String): Boolean

    suspend fun activateAutoCameraParkingV1(licensePlate: String): Boolean

    suspend fun deActivateAutoCameraParkingV1(licensePlate: String): Boolean

    /**
     * The returned list may be empty.
     */
    suspend fun getWhitelistedLicensePlates(location: Location?): List<String>

    suspend fun getWhitelistedLicensePlatesV1(): List<String>

    /**
     * notifyObservers defaults to true, so passing false must be done explicitly.
     */
    fun updateUserCars(cars: Cars, notifyObservers: Boolean = true)

    /**
     * Requires a non-null userId, while the userId property is nullable, so callers must unwrap it
     * first.
     */
    suspend fun fetchUserCars(userId: String): UserCarResponse

    suspend fun fetchPendingLegals(): ApiFetchLegalsPending

    suspend fun fetchGeneralLegals(): ApiFetchLegals

    suspend fun acceptLegal(withId: String): AcceptRejectTermsResponse

    /**
     * Both deprecated forms take a legalId and a userId, while acceptLegal takes only an id.
     */
    @Deprecated("replaced by acceptLegals")
    suspend fun acceptLegalTerms(legalId: String, userId: String): AcceptRejectTermsResponse

    @Deprecated("replaced by acceptLegals")
    suspend fun rejectLegalTerms(legalId: String, userId: String): AcceptRejectTermsResponse

    @Deprecated("replaced by fetchGeneralLegals, and fetchPendingLegals")
    suspend fun fetchPendingTerms(userId: String): FetchLegalsPendingResponse

    fun clearLegalsPending()

    fun clearB2bCardAdded()

    fun markB2bCardAdded()

    fun markB2bAddingCardSeen()

    suspend fun fetchPaymentMethods(withAccountId: Int): List<ApiPaymentMethod>

    /**
     * hasB2bCardAdded is MutableLiveData, so holders can post to it. isB2bAddingCardSeen is a
     * plain Boolean and cannot be observed.
     */
    val hasB2bCardAdded: MutableLiveData<Boolean>

    val isB2bAddingCardSeen: Boolean

    /**
     * A list of pairs, not a map, keeps entries in order and allows the same String key to appear
     * more than once.
     */
    suspend fun getStickerCities(location: Location?): List<Pair<String, List<StickerZone>>>

    suspend fun orderStickers(count: Int, location: Location?): OrderStickerResponse

    suspend fun getPendingBills(location: Location?): PendingBillListResponse

    /**
     * The nullable result must be checked. A non-null body, like the one sendParkingsToEmail
     * returns, must be closed after reading.
     */
    suspend fun saveNewPushToken(location: Location?, newToken: String?): ResponseBody?

    suspend fun sendParkingsToEmail(parkingIds: List<Int>, email: String): ResponseBody

    suspend fun getPromocodeList(location: Location?): List<PromoCode>

    /**
     * Unlike getPromocodeList, this takes no Location.
     */
    suspend fun savePromocode(promoCode: String): AddPromoCodeResponseResult

    suspend fun getInviteCompanyData(location: Location?): InviteCompanyResponse

    suspend fun getBillLink(location: Location?, billId: String): GetBillLinkResponse

    /**
     * All three invite operations accept a nullable pendingInviteId. Accepting returns a
     * CompanyInviteResponse, while rejectCompanyInvite and acceptAndReplaceCompanyInvite return
     * only a Boolean.
     */
    suspend fun acceptCompanyInvite(
        location: Location?,
        pendingInviteId: String?
    ): CompanyInviteResponse

    suspend fun fetchUserInfo(userId: String): UserInfo

    /**
     * refreshUserInfo and refreshUserCars return Unit, while fetchUserInfo returns the UserInfo it
     * obtains.
     */
    suspend fun refreshUserInfo(location: Location?)

    suspend fun refreshUserCars()

    /**
     * Two overloads share this name. This one takes parameters and returns a TokenResponse, while
     * the no-argument form returns a String. The bare name without parentheses refers to the
     * refreshToken property.
     */
    suspend fun refreshToken(location: Location?, refreshToken: String?): TokenResponse

    suspend fun refreshToken(): String

    /**
     * legacyUserId is nullable.
     */
    suspend fun exchangeToken(location: Location?, legacyUserId: String?): TokenResponse

    suspend fun acceptLegacyAgreements(location: Location?): AcceptLegalAgreementsResponse

    /**
     * Needs both a non-null userId and a plate, unlike the deprecated addNewLicensePlate, which
     * takes a plate and a Location.
     */
    suspend fun addLicensePlateV1(userId: String, newLicensePlate: String): UserCarResponse

    suspend fun rejectCompanyInvite(
        location: Location?,
        pendingInviteId: String?
    ): Boolean

    suspend fun acceptAndReplaceCompanyInvite(
        location: Location?,
        pendingInviteId: String?
    ): Boolean

    suspend fun addMobileSubscriptionPayment(location: Location?): Boolean

    /**
     * The result is nullable, so callers must handle a null response.
     */
    suspend fun connectEmailUserToPhone(
        location: Location?,
        phone: String
    ): UserAuthenticationResponse?

    var termsConditionsPending: Legal?

    var privacyPolicyPending: Legal?

    var termsConditionsGeneral: Legal?

    var privacyPolicyGeneral: Legal?

    val isPhoneBillingEligible: Boolean

    /**
     * The four legal properties above are declared var with nullable Legal types, so any holder
     * may assign them, including null. The phone-billing flag, by contrast, is written only
     * through this setter.
     */
    fun setPhoneBillingEligible(eligible: Boolean)

}
