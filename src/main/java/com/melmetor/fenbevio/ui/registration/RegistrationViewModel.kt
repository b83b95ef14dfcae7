/*
 * Backs the registration flow: adding and validating license plates, saving a payment card through
 * Braintree, applying promo codes (typed or from a dynamic link), saving profile details and
 * activating camera parking. Almost every action follows one path: a repository call runs inside
 * launchDataLoad, then the code switches to Dispatchers.Main and writes the result into a private
 * MutableLiveData that the UI observes through a read-only LiveData. Some state is shared with
 * UserRepository and PromoActionsRepository, whose LiveData objects are exposed or written
 * directly. The Braintree token cached by fetchClientToken, plus the values set by setIssuingBank,
 * feed the analytics event that updatePayment sends, so those calls should come first.
 */
package com.melmetor.fenbevio.ui.registration

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.cars.ValidateCarResponse
import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.responsemodels.promocode.AddPromoCodeResponseResult
import com.melmetor.fenbevio.responsemodels.users.CarResponse
import com.melmetor.fenbevio.responsemodels.users.SaveUserDataResponse
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.cars.ValidateCarPlateResponse
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import com.melmetor.fenbevio.v2.responsemodels.user.toUserCar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RegistrationViewModel(
    internal val userRepository: UserRepository,
    promoActionsRepository: PromoActionsRepository,
) : BraintreeBaseViewModel() {

    @Deprecated("Use ldCarResponseV1 instead")
    private val mldCarResponse = MutableLiveData<CarResponse>()
    @Deprecated("replaced by mldValidateCarPlateResponse")
    private val mldValidateCarResponse = MutableLiveData<ValidateCarResponse>()
    private val mldValidateCarPlateResponse = MutableLiveData<ValidateCarPlateResponse>()
    /**
     * Because the value is set to null here, the LiveData already holds a value, so a new observer
     * gets an immediate null callback before any card result arrives.
     */
    private val mldAddPaymentCard = MutableLiveData<AddPaymentCard>().apply { value = null }
    val ldAddPaymentCard: LiveData<AddPaymentCard> get() = mldAddPaymentCard

    private val mldBraintreeToken = MutableLiveData<BraintreeTokenResp>()
    val ldBraintreeToken: LiveData<BraintreeTokenResp> get() = mldBraintreeToken

    private val mldPromoCodeResponse = MutableLiveData<AddPromoCodeResponseResult>()
    val ldPromoCodeResponse: LiveData<AddPromoCodeResponseResult> get() = mldPromoCodeResponse
    /**
     * This is the repository's own MutableLiveData, so savePromoCodeDeepLink writes shared state
     * that other holders of the repository also see.
     */
    private val mldPromoCodeDeepLinkResponse =
        promoActionsRepository.mldAddPromoCodeFromDynamicLink
    val ldDynamicLinkInfoNetworkResponse: LiveData<DynamicLinkInfoNetworkResponse> =
        promoActionsRepository.mldDynamicLinkNetworkResponse

    /**
     * Recomputes whenever either source emits. The value is null until one of them has a value,
     * then true only when both flags are true. For example, a valid link with no promo result yet
     * gives false.
     */
    private val medDeepLinkPromoCodeValid =
        MediatorLiveData<Boolean>().apply {
            addSource(mldPromoCodeDeepLinkResponse) {
                value = checkValidDeepLinkPromoCode()
            }
            addSource(ldDynamicLinkInfoNetworkResponse) {
                value = checkValidDeepLinkPromoCode()
            }
        }
    val ldDeepLinkPromoCodeValid: LiveData<Boolean> get() = medDeepLinkPromoCodeValid
    val ldIsFromDynamicLink: LiveData<Boolean> = promoActionsRepository.mldIsFromDynamicLink

    @Deprecated("replaced by ldUserDataController")
    val ldUser: LiveData<UserData> = userRepository.mldUser
    private val mldSaveInfoResponse = MutableLiveData<SaveUserDataResponse>()
    val ldSaveInfoResponse: LiveData<SaveUserDataResponse> get() = mldSaveInfoResponse
    private val mldShownVia = MutableLiveData<String>().default("sign_up")
    val ldShownVia: LiveData<String> get() = mldShownVia
    private val mldPaymentType = MutableLiveData<String>().default("personal")
    private val mldIssuingBank = MutableLiveData<String>().default("")
    val ldAccountCreated: LiveData<Boolean> = userRepository.mldAccountCreated

    private val _eventLicensePlateAdded = MutableLiveData<Event<Boolean>>()
    val ldUserDataController: UserDataController = userRepository.userDataController

    /**
     * Re-evaluated on every emission of the user data controller, so the camera parking option
     * follows the user's current payment methods.
     */
    val cameraParkingShow: LiveData<Boolean> = Transformations.map(ldUserDataController) {
        it.hasAtLeastOneValidPaymentMethod()
    }

    /**
     * Refreshes user data as soon as the view model is created. It passes the last known location,
     * which is whatever LocationRepository holds at that moment and may still be null.
     */
    init {
        launchDataLoad {
            userRepository.requestUserDataUpdate(LocationRepository.mldUserLocation.value)
        }
    }

    private val _isWhitelistDone = MutableLiveData<Event<Boolean>>()
    private val isWhiteListDone: LiveData<Event<Boolean>> = _isWhitelistDone

    @Deprecated("Use ldCarResponseV1 instead")
    val ldCarResponse: LiveData<CarResponse> get() = mldCarResponse
    val ldValidateCarResponse: LiveData<ValidateCarResponse> get() = mldValidateCarResponse
    val ldValidateCarPlateResponse get() = mldValidateCarPlateResponse
    val eventLicensePlateAdded: LiveData<Event<Boolean>> get() = _eventLicensePlateAdded

    // Stays null until at least one of the two deep link responses has arrived
    private fun checkValidDeepLinkPromoCode(): Boolean? {
        // These local vals shadow the properties of the same name, so below they are the extracted
        // Booleans, not the LiveData objects.
        val ldDynamicLinkInfoNetworkResponse = ldDynamicLinkInfoNetworkResponse.value?.isValid
        val ldPromoCodeDeepLinkResponse = mldPromoCodeDeepLinkResponse.value?.result
        return when {
            ldDynamicLinkInfoNetworkResponse == null && ldPromoCodeDeepLinkResponse == null -> null
            else -> ldDynamicLinkInfoNetworkResponse == true && ldPromoCodeDeepLinkResponse == true
        }
    }

    fun shownVia(shownVia: String) {
        mldShownVia.value = shownVia
    }

    fun saveLicensePlate(licensePlate: String) {
        launchDataLoad {
            val addLicencePlateResp = userRepository.addNewLicensePlate(
                licensePlate,
                LocationRepository.mldUserLocation.value
            )
            // The switch to Main is needed because LiveData.value may only be set on the main
            // thread.
            withContext(Dispatchers.Main) {
                mldCarResponse.value = addLicencePlateResp
                when {
                    // A failed result only raises an error when the server sent a non-empty
                    // message; otherwise the failure reaches observers solely through
                    // ldCarResponse.
                    addLicencePlateResp?.result == false -> {
                        if (addLicencePlateResp.message.isNotEmpty()) {
                            setErrorMessage(addLicencePlateResp.message)
                        }
                    }

                    // On success the new car is made the default first and then added to the
                    // user's cars, both keyed by the carId the server returned.
                    addLicencePlateResp?.result == true -> {
                        userRepository.setDefaultCar(
                            addLicencePlateResp.carId,
                            licensePlate
                        )
                        userRepository.addNewCarToUser(addLicencePlateResp.carId, licensePlate)
                    }
                }
            }
        }
    }

    fun saveLicensePlateV1(licensePlate: String) {
        // When there is no V1 user id, nothing is requested and no event is posted.
        userRepository.userIdV1?.let { userId ->
            launchDataLoad {
                val addLicencePlateResp = userRepository.addLicensePlateV1(
                    userId,
                    licensePlate
                )?.toUserCar()

                withContext(Dispatchers.Main) {
                    addLicencePlateResp?.let { car ->
                        car.privateCars.entries.find {
                            it.value == licensePlate
                        }?.also {
                            userRepository.setDefaultCar(it.key, licensePlate)
                        }
                        userRepository.updateUserCars(car)
                        _eventLicensePlateAdded.postValue(Event(true))
                    }
                }
            }
        }
    }

    @Deprecated("will be replaced with validateLicensePlateV1")
    fun validateLicensePlate(licensePlate: String) {
        launchDataLoad {
            val response = userRepository.validateCar(
                LocationRepository.mldUserLocation.value,
                licensePlate,
                ldUser.value?.countryData?.userCountryCode ?: ""

            )
            withContext(Dispatchers.Main) {
                mldValidateCarResponse.value = response
            }
        }
    }

    fun changeCar() {
        // Setting null makes observers of ldValidateCarResponse drop the previous validation so a
        // new plate can be entered.
        mldValidateCarResponse.value = null
    }

    fun changeCarPlate() {
        mldValidateCarPlateResponse.postValue(null)
    }

    fun updatePayment(
        nonce: String, isFirstAttempt: Boolean = false
    ) {
        // Read before launching, so the analytics below reflect the token held when the call was
        // made, even if a new token arrives during the request.
        val token = ldBraintreeToken.value
        launchDataLoad {
            val addPaymentResp = userRepository.updatePaymentCardV1(
                nonce = nonce
            )
            val paymentType = mldPaymentType.value
            withContext(Dispatchers.Main) {
                setErrorMessage(addPaymentResp?.message)
                mldAddPaymentCard.postValue(addPaymentResp)
                // Success and each token flag are logged as 1 or 0. A null token counts as 0 for
                // each flag.
                FenbevioTrack.trackEvent(
                    "card_validation_result", bundleOf(
                        "success" to if (addPaymentResp?.result == true) 1 else 0,
                        "card_verification_required" to if (token?.threeDsRequired == true) 1 else 0,
                        "request_3ds_exemption" to if (token?.requestExemption == true) 1 else 0,
                        "requested_3ds_version" to if (token?.request3dsVersion1 == true) "1" else "2",
                        "issuing_bank" to mldIssuingBank.value,
                        "automated_3ds_attempt" to when {
                            // Counts as an automated 3DS attempt only when a response exists, the
                            // server asked for a retry with 3DS and this is not the first attempt.
                            // For example, isFirstAttempt=false with retryWith3ds=true logs 1.
                            addPaymentResp == null -> 0
                            !addPaymentResp.retryWith3ds -> 0
                            isFirstAttempt -> 0
                            else -> 1
                        },
                    )
                )
            }
        }
    }

    fun savePromoCode(promoCode: String) {
        launchDataLoad {
            val response = userRepository.savePromocode(
                promoCode,
            )
            withContext(Dispatchers.Main) {
                mldPromoCodeResponse.value = response
            }
        }
    }

    fun savePromoCodeDeepLink(promoCode: String) {
        launchDataLoad {
            // Uses the same repository call as savePromoCode. The result goes into the
            // repository-owned LiveData instead, which triggers medDeepLinkPromoCodeValid.
            val response = userRepository.savePromocode(
                promoCode,
            )
            withContext(Dispatchers.Main) {
                mldPromoCodeDeepLinkResponse.value = response
            }
        }
    }

    fun completeSetUp() {
        MyPrint.d("RegistrationViewModel - account created: true")
        // Writes straight into the repository's LiveData, so ldAccountCreated observers here and
        // anywhere else sharing the repository see the change.
        userRepository.mldAccountCreated.value = true
    }

    fun saveUserInfo(fullName: String, address: String, postalCode: String, city: String) {
        val data = HashMap<String, Any>()
        // Splitting on single spaces keeps the first word as first name and the rest, rejoined, as
        // last name. "Ana Maria Lopez" saves "Ana" and "Maria Lopez". An empty name still yields
        // one empty word, so profile_fname is always set.
        // Doubled spaces carry into the last name.
        fullName.split(" ").also { names ->
            if (names.isNotEmpty()) data["profile_fname"] = names[0]
            if (names.size > 1) data["profile_lname"] = names.drop(1).joinToString(" ")
        }

        data["profile_address"] = address
        data["profile_postal_code"] = postalCode
        data["profile_city"] = city
        // The map is filled before launching, so the coroutine sends exactly the fields built
        // above.
        launchDataLoad {
            val saveInfoResponse =
                userRepository.saveUserProfileInfo(LocationRepository.mldUserLocation.value, data)
            withContext(Dispatchers.Main) {
                mldSaveInfoResponse.value = saveInfoResponse
            }
        }
    }

    fun clearAddPromoCodeResult() {
        mldPromoCodeResponse.value = null
    }

    fun setPaymentType(paymentType: String) {
        mldPaymentType.value = paymentType
    }

    fun isInvitationAccepted(): Boolean {
        return userRepository.userHasAcceptedInvitation
    }

    fun isUserNew(): Int {
        return userRepository.isUserNew
    }

    fun setUserAsOld() {
        userRepository.setUserAsOld()
    }

    fun clearAddPayment() {
        mldAddPaymentCard.value = null
    }

    fun setIssuingBank(issuingBank: String) {
        mldIssuingBank.value = issuingBank
    }

    fun isWhiteListDone(): LiveData<Event<Boolean>> = isWhiteListDone
    fun clearWhiteListDoneFlag() {
        // Posts a false event rather than null, so observers still get an Event and can tell the
        // flag was reset.
        _isWhitelistDone.postValue(Event(false))
    }

    fun activateCameraParking(licensePlate: String) {
        launchDataLoad {
            val isDone = userRepository.activateAutoCameraParkingV1(licensePlate)
            withContext(Dispatchers.Main) {
                // The repository's outcome is forwarded as an Event, and consumers read it through
                // isWhiteListDone().
                _isWhitelistDone.postValue(Event(isDone))
            }
        }
    }

    fun validateLicensePlateV1(licensePlate: String) {
        launchDataLoad {
            val response = userRepository.validateCarRegistration(licensePlate)
            withContext(Dispatchers.Main) {
                mldValidateCarPlateResponse.postValue(response)
            }
        }
    }

    /**
     * Supplies the client token to the Braintree base class through onResult. It also caches the
     * whole response in mldBraintreeToken, which updatePayment later reads for its analytics.
     */
    override fun fetchClientToken(onResult: (String?, Exception?) -> Unit) {
        launchDataLoad {
            val accountId = userRepository.accountId
            // With no positive account id, onResult gets an exception and no token is posted.
            if (accountId <= 0) {
                withContext(Dispatchers.Main) {
                    onResult(null, IllegalStateException("No account id available"))
                }
                return@launchDataLoad
            }
            userRepository.fetchBraintreeToken(accountId).let {
                withContext(Dispatchers.Main) {
                    // The callback runs on Main with the token, or with null if the response or
                    // token is missing. The response is posted to mldBraintreeToken in either
                    // case.
                    onResult(it?.brainTreeToken, null)
                    mldBraintreeToken.postValue(it)
                }
            }
        }
    }
}
