/*
 * Keeps the signed-in user's state. It calls four Retrofit services (the general API and the user,
 * parking and billing services), writes ids and flags to shared preferences, either in the
 * "FenbevioAppLog" file or through prefHelper, and publishes the results as LiveData. Two paths
 * sit side by side. The UserData path takes one UserData object, picks the default car and payment
 * by a stored payment-type string, and posts to mldUser and mldDefaultPayment. The V1 path fetches
 * user info, cars and payment methods separately into userDataController and tracks the default
 * payment by numeric id in mldDefaultPaymentV1. Most suspend calls throw ErrorNetworkResponse on a
 * non-success response, and clearUserData resets both paths.
 */
package com.melmetor.fenbevio.repositories

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences
import android.location.Location
import android.net.Uri
import android.os.Build
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import androidx.core.content.FileProvider
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.base.BaseViewModel.ErrorNetworkResponse
import com.melmetor.fenbevio.network.BillingServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.UserServiceAPI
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
import com.melmetor.fenbevio.responsemodels.users.CompanyData
import com.melmetor.fenbevio.responsemodels.users.CompanyPaymentCards
import com.melmetor.fenbevio.responsemodels.users.GetCodeResponse
import com.melmetor.fenbevio.responsemodels.users.Invoicing
import com.melmetor.fenbevio.responsemodels.users.ParkingHistoryResponse
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentCards
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.responsemodels.users.SaveUserDataResponse
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.authentication.CreateAccountResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.ResetPasswordReponse
import com.melmetor.fenbevio.responsemodels.users.authentication.SavePhoneNumberResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.VerifyCodeResponse
import com.melmetor.fenbevio.responsemodels.users.bills.GetAllBillResponse
import com.melmetor.fenbevio.responsemodels.users.bills.GetBillLinkResponse
import com.melmetor.fenbevio.responsemodels.users.count
import com.melmetor.fenbevio.responsemodels.users.getFirstAvailableCar
import com.melmetor.fenbevio.responsemodels.users.pendingbills.PendingBillListResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.OrderStickerResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.ParkingPaymentTypeResponse
import com.melmetor.fenbevio.responsemodels.users.sticker.StickerZone
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.status.GpsStatusListener
import com.melmetor.fenbevio.status.NetworkStatusListener
import com.melmetor.fenbevio.ui.authentication.fragments.CountryCodeUtils
import com.melmetor.fenbevio.ui.authentication.recyclerview.CountryCode
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.LegalType
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import com.melmetor.fenbevio.utils.jwt.JWT
import com.melmetor.fenbevio.utils.saveFileToPackageDir
import com.melmetor.fenbevio.v2.common.data.api.model.ApiChargeBillResp
import com.melmetor.fenbevio.v2.common.data.api.model.ApiPaymentMethod
import com.melmetor.fenbevio.v2.common.data.api.model.ApiUserBills
import com.melmetor.fenbevio.v2.common.data.api.model.UserPaymentMethods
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
import com.melmetor.fenbevio.v2.responsemodels.user.toUserCar
import com.melmetor.fenbevio.v2.responsemodels.user.token.TokenResponse
import java.util.Date
import java.util.Locale
import java.util.NoSuchElementException
import kotlin.math.floor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Response

/**
 * Built with the four service interfaces, an Android Context and prefHelper. The context serves
 * the preference files, the telephony system service, the GPS and network listeners and the file
 * provider. fenbevioAPI and context are internal rather than private, so other code in the same
 * module can reach them.
 */
class UserRepositoryImpl(
    internal val fenbevioAPI: FenbevioAPI,
    private val parkingServiceAPI: ParkingServiceAPI,
    private val userServiceAPI: UserServiceAPI,
    private val billingServiceAPI: BillingServiceAPI,
    internal val context: Context,
    private val prefHelper: PrefHelper
) : UserRepository {

    /**
     * Company name set by requestPaymentAsCompany. The next run of selectDefaultPaymentMethod
     * looks it up among the company payments, selects the match and sets this back to null, so
     * each request is used once.
     */
    private var newCompanyNameAsDefault: String? = null
    /**
     * Main-dispatcher scope for work started from the two non-suspending license-plate removals.
     * The Job is the parent of every coroutine launched here.
     */
    private var job = Job()
    private val scope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Private source of car-adding errors. ldAddCarError wraps each posted string in a new Event
     * before observers see it.
     */
    private val mldAddCarError: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    override val ldAddCarError: LiveData<Event<String>> = Transformations.map(mldAddCarError) { Event(it) }

    /**
     * User model for the UserData path, replaced through updateUserData. Several methods also
     * change the current object in place and then post the same instance again, so observers must
     * not rely on getting a new reference for each change.
     */
    override val mldUser: MutableLiveData<UserData> = MutableLiveData()
    override val userDataController = UserDataController()

    /**
     * Built on first access from the stored default car id and plate. Both must be present: if the
     * id is stored but the plate is absent, the value is null. postValue delivers later on the
     * main thread, so reading value right after the first access can still return null.
     */
    override val mldDefaultCar: MutableLiveData<Pair<String, String>> by lazy {
        MutableLiveData<Pair<String, String>>().apply {
            val defaultCarId = prefHelper.getDefaultCarId()
            val defaultCarNumber = prefHelper.getDefaultCar()
            if (defaultCarId != null && defaultCarNumber != null) {
                postValue(Pair(defaultCarId, defaultCarNumber))
            } else
                postValue(null)
        }
    }

    /**
     * Initial default for the UserData path, computed once when the repository is built from
     * mldUser's value at that moment and the stored "default_payment_type". Cases are tried in
     * this order: personal card, business card, company card, company invoicing, mobile payment.
     * Each case needs a matching type string and a card present; mobile needs a valid card.
     * Invoicing has no card object, so a PaymentCardCompany with cardType "INVOICE" and the
     * company name is built. For example, type "company" with no company card but valid invoicing
     * gives that placeholder. No match gives null.
     */
    override val mldDefaultPayment: MutableLiveData<PaymentCard> = MutableLiveData<PaymentCard>().apply {
        mldUser.value?.let { userData ->
            val sharedPreferences = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            val defaultPaymentType = sharedPreferences.getString("default_payment_type", null)

            val personalPaymentCard = userData.personalData.paymentCards
            val companies = userData.companyData
            val companiesData = companies?.paymentCards

            val mobilePayment = userData.personalData.mobilePayment

            val defaultPayment = when {
                personalPaymentCard.personal != null && personalPaymentCard.personal!!.hasCard && defaultPaymentType == "personal" ->
                    personalPaymentCard.personal
                personalPaymentCard.business != null && personalPaymentCard.business!!.hasCard && defaultPaymentType == "business" ->
                    personalPaymentCard.business
                companiesData?.company != null && companiesData.company!!.hasCard && defaultPaymentType == "company" ->
                    companiesData.company
                companies != null && companies.invoicing.isValid && defaultPaymentType == "company" -> PaymentCardCompany().apply {
                    companyName = companies.name
                    hasCard = true
                    cardType = "INVOICE"
                }
                mobilePayment != null && mobilePayment.validCard && "mobile" == defaultPaymentType -> mobilePayment
                else -> null
            }
            value = defaultPayment
        }
    }

    /**
     * Initial default for the V1 path. The stored payment method id is looked up in the
     * controller's payment methods only when it is above 0; an id of 0 or below gives null. If the
     * controller holds no payment methods yet, the value is left unset.
     */
    override val mldDefaultPaymentV1: MutableLiveData<PaymentCard> = MutableLiveData<PaymentCard>().apply {
        userDataController.value?.paymentMethods?.also { paymentMethods ->
            value = with(prefHelper.getDefaultPaymentMethodId()) {
                if (this > 0)
                    paymentMethods.searchPaymentMethodById(this)
                else
                    null
            }
        }
    }

    /**
     * Whether the account counts as created. It is read once on first access, with true as the
     * default when "account_created" was never written, and setAccountCreated keeps it in step
     * afterwards.
     */
    override val mldAccountCreated: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = context.getSharedPreferences(
                "FenbevioAppLog",
                Context.MODE_PRIVATE
            )
                .getBoolean("account_created", true)
        }
    }

    /**
     * Set to true by markB2bCardAdded and to false by clearB2bCardAdded, both through postValue.
     */
    override val hasB2bCardAdded = MutableLiveData<Boolean>()

    override val mldAppNotice: MutableLiveData<List<Notice>> by lazy { MutableLiveData<List<Notice>>() }

    /**
     * Legal documents by key. The "terms_and_conditions" and "privacy_policy" entries hold pending
     * versions and are dropped by clearLegalsPending. The "_general" entries stay until they are
     * replaced. The four properties below read and write these keys.
     */
    private val legals = HashMap<String, Legal?>()

    override val mldLegal = MutableLiveData<Legal>()

    override var termsConditionsPending: Legal?
        get() = legals["terms_and_conditions"]
        set(termsConditions) {
            legals["terms_and_conditions"] = termsConditions
        }
    override var termsConditionsGeneral: Legal?
        get() = legals["terms_and_conditions_general"]
        set(termsConditions) {
            legals["terms_and_conditions_general"] = termsConditions
        }

    override var privacyPolicyPending: Legal?
        get() = legals["privacy_policy"]
        set(privacyPolicy) {
            legals["privacy_policy"] = privacyPolicy
        }

    override var privacyPolicyGeneral: Legal?
        get() = legals["privacy_policy_general"]
        set(privacyPolicy) {
            legals["privacy_policy_general"] = privacyPolicy
        }

    override val mldCompanyJoined = MutableLiveData<Boolean>()

    override val mldHasPendingBills = MutableLiveData<Boolean>()

    /**
     * Id of the first invalid payment method from the last payment refresh, or 0 when there is
     * none. hasInvalidPayment maps it to true only for ids above 0: 12 gives true, 0 gives false.
     */
    private val _invalidPaymentMethodId = MutableLiveData<Int>()

    override val hasInvalidPayment: LiveData<Boolean> = Transformations.map(_invalidPaymentMethodId) { invalidPaymentMethodId ->
        invalidPaymentMethodId != null && invalidPaymentMethodId > 0
    }

    /**
     * GPS and network status sources, both built from the same context when the repository is
     * created.
     */
    override val gpsStatusLiveData = GpsStatusListener(context)

    override val networkStatusLiveData = NetworkStatusListener(context)

    /**
     * Entry point for user info from the user service. A null body is logged and raises
     * IllegalUserDataException. Otherwise the ids are stored first and the analytics user id is
     * set from the legacy id. Company membership is then posted from whether the companies list is
     * non-empty, and only after that is the info handed to userDataController.
     */
    internal fun processUserDataResponse(response: UserInfo?) {
        if (response == null) {
            MyPrint.e("User info in response is null -> logout", "API")
            throw BaseViewModel.IllegalUserDataException()
        } else {
            storeUserIds(response)
            FirebaseAnalytics.getInstance(context).setUserId(response.legacyUserId.toString())

            markCompanyJoined(!response.companies.isNullOrEmpty())
            userDataController.setUserInfoV1(response)
        }
    }

    /**
     * Persists the three identifiers other calls depend on: the legacy id as a string, the
     * user-service id read by the V1 user and parking calls, and the account id read by the
     * billing and V1 camera-parking calls.
     */
    private fun storeUserIds(response: UserInfo) {
        storeUserId(response.legacyUserId.toString())
        storeUserIdV1(response.id)
        storeAccountId(response.accountId)
    }

    /**
     * handle api response by updating userData
     * change payment method if default one is invalid or isn't available
     */
    @Suppress("DEPRECATION")
    @Deprecated("replaced by processUserDataResponse, processCarDataResponse, processPaymentMethodResponse")
    internal fun handleUserData(userData: UserData?, lastParkingData: ParkingData?, authenticationFailed: Boolean? = null) {
        // Update for a whole UserData object plus the last parking. It sets the account-created
        // flag, persists the user ids, may swap in the mobile subscription as the mobile payment,
        // and picks the default payment from the stored type or through noDefaultPayment. It then
        // posts the pending-bills flag and finally the user.
        MyPrint.d("RepositoryImpl: handleUserData() called")

        // A failed authentication wipes all stored user data. clearUserData suspends, so it is
        // launched on GlobalScope, and this method returns at once without waiting for it or
        // touching mldUser.
        if (authenticationFailed == true) {
            MyPrint.d("authentication is failed", "APP_SETUP")
            GlobalScope.launch { clearUserData() }
            return
        }

        // Counts as having activity when the user has any payment option (company card, valid
        // company invoicing, personal or business card). With a last parking, it also counts when
        // that parking does not report none. Example with no cards: noParkings true and
        // numParkings 0 gives false, while noParkings true and numParkings 3 gives true.
        val hasParkingTransactions: Boolean = if (lastParkingData == null) {
            userData?.companyData?.hasCard == true || userData?.companyData?.invoicing?.isValid == true ||
                    (userData?.personalData?.paymentCards?.personal?.hasCard == true) ||
                    (userData?.personalData?.paymentCards?.business?.hasCard == true)
        } else {
            !(lastParkingData.noParkings && lastParkingData.numParkings <= 0) ||
                    userData?.companyData?.hasCard == true || userData?.companyData?.invoicing?.isValid == true ||
                    (userData?.personalData?.paymentCards?.personal?.hasCard == true) ||
                    (userData?.personalData?.paymentCards?.business?.hasCard == true)
        }

        // Runs before the null check, so the account-created flag is updated even when userData is
        // missing. In that case only a last parking can make it true.
        checkIsNewUser(hasParkingTransactions)

        // Null data posts null to mldUser and stops here. userDataController keeps its data
        // because updateUserData forwards only non-null data.
        if (userData == null) {
            MyPrint.e("user data is return, but null -> logout", "APP_SETUP")
            updateUserData(userData)
            return
        }



        // The legacy user id and its hash are written straight into "FenbevioAppLog", separately
        // from the ids kept through prefHelper.
        FirebaseAnalytics.getInstance(context).setUserId(userData.personalData.userId)
        context.getSharedPreferences("FenbevioAppLog", MODE_PRIVATE).edit()
            .putString("user_id", userData.personalData.userId).apply()
        context.getSharedPreferences("FenbevioAppLog", MODE_PRIVATE).edit()
            .putString("user_id_hash", userData.personalData.userIdHash).apply()

        val defaultPaymentMethod =
            context.getSharedPreferences("FenbevioAppLog", MODE_PRIVATE).getString(
                "default_payment_type",
                null
            )

        val paymentCards =
            userData.personalData.paymentCards
        val companyPaymentCards = userData.companyData?.paymentCards
        val companyInvoice = userData.companyData?.invoicing


        /**
         * handle mobile sub payment replace mobile payment
         */
        userData.personalData.mobileSubscriptionPayment?.takeIf { it.active == true }?.let {
            userData.personalData.mobilePayment = PaymentCardMobile(added = it.added)
        }



        /**
         * set as default payment:
         * - payment method saved -> try to use saved one
         * - if no payment method saved -> use first valid method
         */
        MyPrint.d("handleUserData(): set default payment method (${defaultPaymentMethod})")

        // With a stored type, only that method is considered, and it is selected only when it has
        // a valid card; company also accepts valid invoicing. Otherwise nothing is selected and
        // mldDefaultPayment keeps its current value. Type strings other than the four listed are
        // ignored.
        if (defaultPaymentMethod != null) {

            when (defaultPaymentMethod) {
                "personal" -> {
                    if (paymentCards.personal?.hasCard == true && paymentCards.personal?.validCard == true)
                        setPaymentSelected(paymentCards.personal)
                }
                "business" -> {
                    if (paymentCards.business?.hasCard == true && paymentCards.business?.validCard == true)
                        setPaymentSelected(paymentCards.business)
                }
                "company" -> {
                    if ((companyPaymentCards?.company?.hasCard == true && companyPaymentCards.company?.validCard == true) ||
                        (companyInvoice != null && companyInvoice.isValid)
                    )
                        setPaymentSelected(companyPaymentCards?.company)
                }
                "mobile" -> {
                    setMobileSubAsDefault(userData.personalData.mobilePayment)
                }

            }

        } else { //no default payment type - check if some payment is selected/valid
            noDefaultPayment(paymentCards, companyPaymentCards, companyInvoice, userData.personalData.mobilePayment, lastParkingData)
        }

        // PaymentUtils reports whether any card is invalid. The result goes to mldHasPendingBills,
        // not to the invalid-payment id.
        setInvalidPaymentMethod(PaymentUtils.userHasAtLeastOneInvalidCard(userData))

        MyPrint.d("handleUserData: userData = $userData", "USER_DATA")
        // Posted last, so observers receive the object with the mobile substitution and the
        // isSelected flags already applied.
        updateUserData(userData)
    }

    /**
     * Chooses a default when no payment type is stored: first by the kind of the last parking,
     * then by a fixed fallback order. Every selecting branch either returns or ends the if-else
     * chain, so at most one method is made default.
     */
    @Suppress("DEPRECATION")
    private fun noDefaultPayment(
        paymentCards: PaymentCards,
        companyPaymentCards: CompanyPaymentCards?,
        companyInvoice: Invoicing?,
        mobilePayment: PaymentCardMobile?,
        lastParkingData: ParkingData?
    ) {
        /**
         * if last parking is company => user company, if not personal
         * test if valid payment method is available
         * if not use mobile sub
         * else use personal
         */
        // last parking == company
        if (lastParkingData != null) {
            // A company-tagged parking by a company user (isCompanyUser other than "0") prefers a
            // valid company card, then valid invoicing. For a non-company user it needs a valid
            // business card, and any other tag needs a valid personal card. If the preferred
            // method is unusable, control falls through to the fallback below.
            if (lastParkingData.tag == "company") {
                //check user -> company / personal
                if (lastParkingData.isCompanyUser != "0") { //company
                    if (companyPaymentCards?.company?.hasCard == true && companyPaymentCards.company?.validCard == true) {
                        setPaymentSelected(companyPaymentCards.company)
                        return
                    } else if (companyInvoice != null && companyInvoice.isValid) {
                        setPaymentSelected(companyPaymentCards?.company)
                        return
                    }
                } else { //personal
                    if (paymentCards.business?.hasCard == true && paymentCards.business?.validCard == true) {
                        setPaymentSelected(paymentCards.business)
                        return
                    }
                }
            } else {
                if (paymentCards.personal?.hasCard == true && paymentCards.personal?.validCard == true) {
                    setPaymentSelected(paymentCards.personal)
                    return
                }
            }
        }

        // Fallback order: mobile payment, personal card, business card, then company card or
        // invoicing. A non-null mobile payment takes the first branch and is selected only when
        // its card is valid.
        if (mobilePayment != null) { //if nothing else works
            setMobileSubAsDefault(mobilePayment)
        } else if (paymentCards.personal?.hasCard == true && paymentCards.personal?.validCard == true) {
            setPaymentSelected(paymentCards.personal)
            return
        } else if (paymentCards.business?.hasCard == true && paymentCards.business?.validCard == true) {
            setPaymentSelected(paymentCards.business)
            return
        } else if ((companyPaymentCards?.company?.hasCard == true && companyPaymentCards.company?.validCard == true) ||
            (companyInvoice != null && companyInvoice.isValid)
        ) {
            setPaymentSelected(companyPaymentCards?.company)
            return
        }
    }


    /**
     * Default-car choice for the UserData path. Without a stored id, the plate of the last parking
     * is matched against private cars and then company cars. Each match is set, so a company match
     * overrides a private one with the same plate. With a stored id, a private car wins over a
     * company car, and an id found in neither clears the default.
     */
    @Suppress("DEPRECATION")
    @Deprecated("will be replaced by processCarData")
    private fun handleCarsData(cars: Cars, lastParkingData: ParkingData?) {
        //open shared pref && check for default car
        val defaultCarNum =
            context.getSharedPreferences("FenbevioAppLog", MODE_PRIVATE)
                .getString("default_car_id", null)
        if (defaultCarNum == null) { //no default from preference -> get from last parking
            lastParkingData?.let { parking ->
                cars.privateCars.forEach {
                    if (it.value == parking.carNum) {
                        setDefaultCar(it.key, it.value)
                    }
                }
                cars.companyCars.forEach {
                    if (it.value == parking.carNum) {
                        setDefaultCar(it.key, it.value)
                    }
                }
            }
        } else { //default car id saved -> get corresponding car
            val personalCar = cars.privateCars[defaultCarNum]
            val carInCompany = cars.companyCars[defaultCarNum]

            if (personalCar != null) {
                setDefaultCar(defaultCarNum, personalCar)
            } else if (carInCompany != null) {
                setDefaultCar(defaultCarNum, carInCompany)
            } else {
                removeDefaultCar()
            }
        }
    }

    /**
     * Only a valid mobile payment is marked selected and made default. A null or invalid one
     * leaves the current default alone.
     */
    private fun setMobileSubAsDefault(mobileSub: PaymentCardMobile?) {
        if (mobileSub?.validCard == true) {
            mobileSub.isSelected = true
            setDefaultPaymentCard(mobileSub)
        }
    }

    /**
     * Marks the method selected and publishes it on the UserData path, which stores its type
     * string. Null removes the stored type and posts null.
     */
    @Suppress("DEPRECATION")
    @Deprecated("replaced by setPaymentSelectedV1")
    private fun setPaymentSelected(payment: PaymentCard?) {
        payment?.isSelected = true
        setDefaultPaymentCard(payment)
    }

    /**
     * Same step for the V1 path: the method's id is stored and the method is posted to
     * mldDefaultPaymentV1. Null stores 0.
     */
    private fun setPaymentSelectedV1(payment: PaymentCard?) {
        payment?.isSelected = true
        setDefaultPaymentCardV1(payment)
    }

    /**
     * Updates the account-created flag, except that an account already marked created is not reset
     * when no parkings are seen. Examples: stored true with hasParkings false leaves it unchanged;
     * stored false with hasParkings false writes false; hasParkings true writes true.
     */
    private fun checkIsNewUser(hasParkings: Boolean) {
        val sharedPreferences = context.getSharedPreferences(
            "FenbevioAppLog", MODE_PRIVATE
        )
        val isAlreadyExists = sharedPreferences?.getBoolean(
            "account_created", false
        ) == true
        if (!hasParkings && isAlreadyExists)
            return
        setAccountCreated(hasParkings)
    }

    /**
     * Writes the flag with an asynchronous apply() and posts it, so current observers and later
     * app starts both see the new value.
     */
    override fun setAccountCreated(isCreated: Boolean) {
        MyPrint.d("UserRepository - set account created: ${isCreated}")
        context.getSharedPreferences("FenbevioAppLog", MODE_PRIVATE)?.edit()?.putBoolean(
            "account_created",
            isCreated
        )?.apply()
        mldAccountCreated.postValue(isCreated)
    }

    /**
     * Requests a client payment token for the given payment type, which defaults to "personal". A
     * non-success response throws, and a missing body fails on the !! assertion.
     */
    override suspend fun getBraintreeTokenResponse(
        location: Location?,
        paymentType: String?
    ): BraintreeTokenResponse {
        var params = NetworkUtils.getDefaultParams(location, context)
        params["payment_type"] = paymentType ?: "personal"
        val response = fenbevioAPI.getBraintreeToken(params)
        if (!response.isSuccessful) throw BaseViewModel.ErrorNetworkResponse()
        return response.body()!!
    }

    /**
     * Adds or replaces a card on the billing service, sending charge_unpaid only when
     * isUnpaidCharged is true. On success the payment list is refreshed before the new card is
     * made default. The refresh comes first because the id lookup in setDefaultPaymentCardV1
     * searches the controller's list. If the new id is not found there, the first available method
     * is chosen instead.
     */
    override suspend fun updatePaymentCardV1(nonce: String, isUnpaidCharged: Boolean): AddPaymentCard {
        val params = hashMapOf<String, Any>(
            "account_id" to prefHelper.getAccountId(),
            "nonce" to nonce
        )
        if (isUnpaidCharged) {
            params["charge_unpaid"] = true
        }
        val response = billingServiceAPI.updatePaymentCard(params)

        val resp = response.body()
        if (response.isSuccessful && resp != null) {
            refreshUserPaymentMethods()
            processPaymentCardUpdatedV1(resp)
            return resp.toAddPaymentCard()
        } else {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }
    }

    /**
     * Card update through the general API, tagged with the "add_payment_card" action. A missing
     * body or a missing addPaymentCard throws. Local state changes only when the result flag is
     * true, and the addPaymentCard part is returned either way.
     */
    @Deprecated("replaced by updatePaymentCardV1")
    override suspend fun updatePaymentCard(
        nonce: String,
        paymentCardType: String,
        location: Location?
    ): AddPaymentCard {

        val map = NetworkUtils.getDefaultParams(location, context)

        map["payment_type"] = paymentCardType
        map["braintree_nonce"] = nonce
        map["actions[0]"] = "add_payment_card"
        val response = fenbevioAPI.updatePaymentCard(map).body()

        return if (response == null
            || response.addPaymentCard == null
        ) {
            throw  BaseViewModel.ErrorNetworkResponse()
        } else {
            if (response.addPaymentCard!!.result) {
                processPaymentCardUpdated(response.addPaymentCard!!, paymentCardType)
            }
            response.addPaymentCard!!
        }
    }

    /**
     * Like updatePaymentCardV1, but with no charge_unpaid and no change to the default: on success
     * only the payment list is refreshed.
     */
    override suspend fun updatePaymentCardWithoutSettingDefaultV1(nonce: String): AddPaymentCard {

        val params = hashMapOf<String, Any>(
            "account_id" to prefHelper.getAccountId(),
            "nonce" to nonce
        )
        val response = billingServiceAPI.updatePaymentCard(params)

        val resp = response.body()
        if (response.isSuccessful && resp != null) {
            refreshUserPaymentMethods()
            return resp.toAddPaymentCard()
        } else {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }

    }

    /**
     * Stores the new card locally but passes shouldBeDefault as false, so the default payment
     * stays as it is.
     */
    @Deprecated("replaced by updatePaymentCardWithoutSettingDefaultV1")
    override suspend fun updatePaymentCardWithoutSettingDefault(
        nonce: String,
        paymentCardType: String,
        location: Location?
    ): AddPaymentCard {

        val map = NetworkUtils.getDefaultParams(location, context)

        map["payment_type"] = paymentCardType
        map["braintree_nonce"] = nonce
        map["actions[0]"] = "add_payment_card"
        val response = fenbevioAPI.updatePaymentCard(map).body()

        return if (response == null
            || response.addPaymentCard == null
        ) {
            throw  BaseViewModel.ErrorNetworkResponse()
        } else {
            if (response.addPaymentCard!!.result) {
                processPaymentCardUpdated(response.addPaymentCard!!, paymentCardType, false)
            }
            response.addPaymentCard!!
        }
    }

    /**
     * Converts the returned card and, when requested, makes it default by id. If that id is not in
     * the controller's list, the first available method is chosen instead.
     */
    private fun processPaymentCardUpdatedV1(resp: AddPaymentCardResp, shouldBeDefault: Boolean = true) {
        val card = resp.paymentCard.toPaymentMethod()
        if (shouldBeDefault) {
            setDefaultPaymentCardV1(card.id)
        }

    }

    /**
     * Builds a card of the class that matches paymentCardType. The response flags arrive as
     * strings: "1" becomes true and anything else false. Any type other than "personal" or
     * "business" is treated as company. The card is stored into the current UserData in place, and
     * that same instance is then posted.
     */
    @Deprecated("replaced by processPaymentCardUpdatedV1")
    private fun processPaymentCardUpdated(
        resp: AddPaymentCard,
        paymentCardType: String,
        shouldBeDefault: Boolean = true
    ) {
        val userData = mldUser.value
        val card: PaymentCard = when (paymentCardType) {
            "personal" -> {
                val card = PaymentCardPersonal().apply {
                    hasCard = resp.hasCard == "1"
                    validCard = resp.validCard == "1"
                    cardMaskedPan = resp.cardMaskedPan
                    cardType = resp.cardType
                    cardExpiryDate = resp.cardExpiryDate
                }
                userData?.personalData?.paymentCards?.personal = card
                card
            }
            "business" -> {
                val card = PaymentCardBusiness().apply {
                    hasCard = resp.hasCard == "1"
                    validCard = resp.validCard == "1"
                    cardMaskedPan = resp.cardMaskedPan
                    cardType = resp.cardType
                    cardExpiryDate = resp.cardExpiryDate
                }
                userData?.personalData?.paymentCards?.business = card
                card
            }
            else -> {
                val card = PaymentCardCompany().apply {
                    hasCard = resp.hasCard == "1"
                    validCard = resp.validCard == "1"
                    cardMaskedPan = resp.cardMaskedPan
                    cardType = resp.cardType
                    cardExpiryDate = resp.cardExpiryDate
                }
                userData?.companyData?.paymentCards?.company = card
                card
            }
        }
        if (shouldBeDefault) {
            setDefaultPaymentCard(card)
        }

        MyPrint.d("updatePaymentCard: userData = $userData", "USER_DATA")

        mldUser.postValue(userData)
    }

    /**
     * Removal by payment type; any card that is neither personal nor business is sent as company.
     * A true result removes the card locally and posts the user. A false result with a non-blank
     * message throws that message. A false result with a blank or missing message returns the body
     * unchanged.
     */
    @Deprecated("replaced by another removePaymentCardV1")
    override suspend fun removePaymentCard(
        paymentCard: PaymentCard,
        location: Location?
    ): RemovePaymentCardResponse {
        val map = NetworkUtils.getDefaultParams(location, context)

        map["payment_type"] = when(paymentCard) {
            is PaymentCardPersonal -> "personal"
            is PaymentCardBusiness -> "business"
            else -> "company"
        }

        val response = fenbevioAPI.removePaymentCard(map)
        if (response.isSuccessful) {
            if (response.body()?.result!!) {
                val paymentCardsUpdated = deleteUserPaymentCard(paymentCard, mldUser.value)
                MyPrint.d("removePaymentCard: userData = $paymentCardsUpdated", "USER_DATA")
                updateUserData(paymentCardsUpdated)
            } else {
                response.body()?.message?.let {
                    if (it.isNotBlank()) {
                        throw BaseViewModel.ErrorNetworkResponse(it)
                    }
                }
            }
            return response.body()!!
        } else {
            throw  BaseViewModel.ErrorNetworkResponse(response.errorBody()?.string())
        }
    }

    /**
     * Removes a card by id on the billing service. On success the card is deleted locally by the
     * accountPaymentMethodId in the response; a body without a card leaves local data as it is.
     */
    override suspend fun removePaymentCardV1(paymentCard: PaymentCard): AddPaymentCardResp {
        val result = billingServiceAPI.removePaymentCard(paymentCard.id)
        if (result.isSuccessful) {
            //update user data
            val responseBody = result.body()
            responseBody?.paymentCard?.let {
                deletePaymentCard(it.accountPaymentMethodId)
            }
        } else {
            throw BaseViewModel.ErrorNetworkResponse(result.errorBody())
        }
        return result.body()!!
    }

    /**
     * Resets the removed card's slot to an empty card, then picks a new default from the remaining
     * cards that have a card present, with later calls overriding earlier ones. Removing personal
     * tries company, then business, so business wins when both exist. Removing business tries
     * personal, then company, so company wins. Other card classes change nothing.
     */
    @Deprecated("replaced by deletePaymentCard")
    private fun deleteUserPaymentCard(paymentCard: PaymentCard, user: UserData? = mldUser.value): UserData? {
        when (paymentCard) {
            is PaymentCardPersonal -> {
                user?.personalData?.paymentCards?.personal = PaymentCardPersonal()
                setDefaultPaymentCard(null)
                user?.companyData?.paymentCards?.company?.let { company ->
                    if (company.hasCard)
                        setDefaultPaymentCard(company)
                }
                user?.personalData?.paymentCards?.business?.let { business ->
                    if (business.hasCard)
                        setDefaultPaymentCard(business)
                }
            }
            is PaymentCardBusiness -> {
                user?.personalData?.paymentCards?.business = PaymentCardBusiness()
                setDefaultPaymentCard(null)
                user?.personalData?.paymentCards?.personal?.let { personal ->
                    if (personal.hasCard)
                        setDefaultPaymentCard(personal)
                }
                user?.companyData?.paymentCards?.company?.let { company ->
                    if (company.hasCard)
                        setDefaultPaymentCard(company)
                }
            }
        }
        return user
    }

    /**
     * Drops the card from the controller and selects whatever the controller reports as available
     * next. A null result stores 0 as the default id.
     */
    private fun deletePaymentCard(id: Int) {
        userDataController.removePaymentCard(id)
        setPaymentSelectedV1(userDataController.getAvailablePaymentMethod())
    }

    /**
     * Adds a plate through the general API with the "add_car" action. The plate is upper-cased
     * with the device locale, so "abc123" becomes "ABC123". A non-success response throws with the
     * error body text, and a missing carResponse fails on the !! assertion.
     */
    override suspend fun addNewLicensePlate(newLicensePlate: String, location: Location?): CarResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["car_num"] = newLicensePlate.uppercase(Locale.getDefault())
        params["actions[0]"] = "add_car"
        val result = fenbevioAPI.addNewCar(params)
        if (result.isSuccessful)
            return result.body()?.carResponse!!
        else {
            val errorBody = result.errorBody()?.string()
            throw BaseViewModel.ErrorNetworkResponse(errorBody)
        }
    }

    /**
     * V1 add-car call keyed by the user-service id. The upper-cased plate is sent as regNo, and
     * any error carries the "addNewLicensePlate" tag.
     */
    override suspend fun addLicensePlateV1(userId: String, newLicensePlate: String): UserCarResponse {
        val params: MutableMap<String, Any> = HashMap()
        params["regNo"] = newLicensePlate.uppercase(Locale.getDefault())
        val result = userServiceAPI.addNewCar(userId, params)
        if (result.isSuccessful)
            return result.body()!!
        else {
            throw BaseViewModel.ErrorNetworkResponse(result.errorBody(), "addNewLicensePlate")
        }
    }

    /**
     * Returns the cars for the given user-service id, or throws with the error body on a
     * non-success response.
     */
    override suspend fun fetchUserCars(withUserId: String): UserCarResponse {
        val result = userServiceAPI.getCar(withUserId)
        if (result.isSuccessful) {
            return result.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(result.errorBody())
        }
    }

    /**
     * Non-suspending wrapper: the removal runs in the main-scoped coroutine, and onFinishBlock is
     * handed to the helper.
     */
    @Deprecated("replaced by removeLicensePlateV1")
    override fun removeLicensePlate(id: String, location: Location?, onFinishBlock: () -> Unit) {
        scope.launch { removeLicensePlate(location, this@UserRepositoryImpl, id, onFinishBlock) }
    }

    /**
     * Stores the id and the plate under two separate keys, each with its own asynchronous apply(),
     * then posts the pair. mldDefaultCar is created here if it has not been read yet.
     */
    override fun setDefaultCar(id: String, newLicensePlate: String) {
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putString("default_car_id", id).apply()
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putString("default_car", newLicensePlate).apply()
        mldDefaultCar.postValue(Pair(id, newLicensePlate))
    }

    /**
     * Adds the car to the current UserData's private cars in place and posts it again, which also
     * pushes the data into userDataController. With no current user nothing is added, and null is
     * posted.
     */
    override fun addNewCarToUser(id: String, newLicensePlate: String) {
        val userData = mldUser.value
        userData?.cars?.privateCars?.apply {
            put(id, newLicensePlate)
        }
        MyPrint.d("addNewCarToUser: userData = $userData", "USER_DATA")
        updateUserData(userData)
    }

    /**
     * Writing null through putString removes both keys, so later reads of the default car return
     * null. Observers receive null.
     */
    internal fun removeDefaultCar() {
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putString("default_car_id", null).apply()
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putString("default_car", null).apply()
        mldDefaultCar.postValue(null)
    }

    /**
     * Maps the card's class to the stored type string. Subscriptions are published but not stored,
     * so the previously stored type survives. Null or an unknown class removes the stored type.
     * The card itself is posted in every case.
     */
    @Deprecated("replaced with setDefaultPaymentCardV1")
    override fun setDefaultPaymentCard(paymentCard: PaymentCard?) {
        val defaultCardType = when (paymentCard) {
            is PaymentCardPersonal -> "personal"
            is PaymentCardBusiness -> "business"
            is PaymentCardCompany -> "company"
            is PaymentSubscription -> "subscription"
            is PaymentCardMobile -> "mobile"
            else -> null
        }

        if (defaultCardType != "subscription") {
            context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
                .putString("default_payment_type", defaultCardType).apply()
        }
        mldDefaultPayment.postValue(paymentCard)
    }

    /**
     * A null card stores 0. Every reader in this class treats 0 as no default, because each one
     * checks for ids above 0.
     */
    override fun setDefaultPaymentCardV1(paymentCard: PaymentCard?) {
        prefHelper.storeDefaultPaymentMethodId(paymentCard?.id ?: 0)
        mldDefaultPaymentV1.postValue(paymentCard)
    }

    /**
     * Selects the method with this account payment id from the controller's list, or the first
     * available one when the id is absent. Nothing happens if the controller holds no data.
     */
    private fun setDefaultPaymentCardV1(accountPaymentId: Int) {
        with(userDataController) {
            value?.let { user ->
                val payment: PaymentCard? = user.paymentMethods.searchPaymentMethodById(accountPaymentId)
                if (payment != null)
                    setPaymentSelectedV1(payment)
                else
                    setPaymentSelectedV1(user.paymentMethods.firstAvailablePaymentMethod)
            }
        }
    }

    /**
     * A non-success response throws with the error text; a body without promoCodes fails on the !!
     * assertion.
     */
    override suspend fun getPromocodeList(location: Location?): List<PromoCode> {
        val params = NetworkUtils.getDefaultParams(location, context)
        val result = fenbevioAPI.getPromoCodes(params)
        if (result.isSuccessful) {
            return result.body()?.promoCodes!!
        } else {
            val errorBody = result.errorBody()?.string()
            throw BaseViewModel.ErrorNetworkResponse(errorBody)
        }
    }

    /**
     * Sent with the "add_promo_code" action. null is passed to getDefaultParams in place of a
     * location.
     */
    override suspend fun savePromocode(promoCode: String): AddPromoCodeResponseResult {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(null, context)

        params["promo_code"] = promoCode
        params["actions[0]"] = "add_promo_code"
        val result = fenbevioAPI.savePromoCode(params)

        return if (result.isSuccessful) {
            result.body()?.responseResult!!
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    /**
     * Sends reg_no and country_code to the general API. A failure throws an ErrorNetworkResponse
     * without any error text.
     */
    @Deprecated("replaced by validateCarRegistration")
    override suspend fun validateCar(
        location: Location?,
        licensePlate: String,
        countryCode: String
    ): ValidateCarResponse {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(null, context)

        params["reg_no"] = licensePlate
        params["country_code"] = countryCode
        val result = fenbevioAPI.validateCar(params)

        return if (result.isSuccessful) {
            result.body()!!
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    /**
     * A non-success response throws with the error body text; otherwise the body is returned.
     */
    override suspend fun getInviteCompanyData(location: Location?): InviteCompanyResponse {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(location, context = context)

        val result: Response<InviteCompanyResponse> = fenbevioAPI.getInviteCompanyData(params)

        return if (result.isSuccessful) {
            result.body()!!
        } else {
            val errorResponse = result.errorBody()?.string()
            throw BaseViewModel.ErrorNetworkResponse(errorResponse)
        }
    }

    /**
     * nextId is passed through unchanged for paging. A stored user-service id is required; without
     * one, the !! assertion throws before any request.
     */
    override suspend fun getParkingHistory(nextId: Int?): ParkingHistoryResponse {
        val userId: String = userIdV1!!
        val result: Response<ParkingHistoryResponse> =
            parkingServiceAPI.getParkingHistories(userId, nextId)

        return if (result.isSuccessful) {
            result.body()!!
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    /**
     * The parking id becomes part of the key. For example, parkingId "42" with paymentType
     * "Company" sends parking_ids[42]=company.
     */
    override suspend fun changeParkingPaymentType(
        location: Location?,
        parkingId: String,
        paymentType: String
    ): ParkingPaymentTypeResponse {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(null, context)

        params["parking_ids[" + parkingId + "]"] = paymentType.lowercase(Locale.getDefault())
        val result = fenbevioAPI.changeParkingPaymentType(params)

        return if (result.isSuccessful) {
            result.body()!!
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    /**
     * Fails without sending anything when the default parameters lack user_id. The token is sent
     * under both push_token and token, together with a fixed app_name.
     */
    override suspend fun saveNewPushToken(location: Location?, newToken: String?): ResponseBody? {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(location, context = context)

        if (!params.containsKey("user_id"))
            throw  ErrorNetworkResponse()

        params["push_token"] = newToken
        params["token"] = newToken
        params["app_name"] = "driver_app"

        // The token is sent to both services; only the first response decides the result.
        val result = fenbevioAPI.savePushKey(params)
        parkingServiceAPI.saveToken(params)

        return if (result.isSuccessful) {
            result.body()!!
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    /**
     * Passcode request for a phone number; the body is returned only on success.
     */
    @Deprecated(message = "Use the getPasscodes() method")
    override suspend fun getCode(location: Location?, phone: String): GetCodeResponse {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(location, context = context)

        params["phone"] = phone

        val result: Response<GetCodeResponse> = fenbevioAPI.getCode(params)

        return if (result.isSuccessful) {
            result.body()!!
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    /**
     * On success the helper runs on the main thread with the parsed user data before the body is
     * returned, so local state is updated before the caller resumes.
     */
    @Deprecated(message = "Use the verifyPasscodes() method")
    override suspend fun verifyCode(
        location: Location?,
        phone: String,
        code: String
    ): VerifyCodeResponse {
        val params: HashMap<String, Any> =
            NetworkUtils.getDefaultParams(location, context = context)

        params["phone"] = phone
        params["code"] = code

        val result = fenbevioAPI.verifyCode(params)

        if (result.isSuccessful) {
            val body = result.body()
            val data: UserData? = body?.userData

            withContext(Dispatchers.Main) {
                verifyCodeBlock(this@UserRepositoryImpl, data, body)
            }

            return body!!
        } else {
            throw  ErrorNetworkResponse()
        }
    }

    /**
     * Calls the same endpoint as verifyCode but leaves local state untouched.
     */
    @Deprecated(message = "Use the loginUserPasscodes() method")
    override suspend fun verifyCodeWithoutLogin(
        location: Location?, phone: String, code: String
    ): VerifyCodeResponse {
        val map = NetworkUtils.getDefaultParams(location, context)
        map["phone"] = phone
        map["code"] = code
        val response = fenbevioAPI.verifyCode(map)
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    /**
     * Does not throw on a non-success response. A failure and a missing token both give an empty
     * string, which callers must treat as no token.
     */
    override suspend fun getFirebaseAuthToken(location: Location?): String {
        val map = NetworkUtils.getDefaultParams(location, context)
        val response = parkingServiceAPI.getFirebaseAuthToken(map)
        return if (response.isSuccessful) {
            response.body()?.jwtToken ?: ""
        } else {
            ""
        }
    }

    /**
     * Spaces are stripped from the phone, so "+45 12 34" becomes "+451234", and terms acceptance
     * is sent as true. The result is applied on the main thread before the body is returned.
     */
    @Deprecated(message = "Use the createUser() method")
    override suspend fun createUserByPhone(location: Location?, phone: String): CreateAccountResponse {
        val map = NetworkUtils.getDefaultParams(location, context)
        map["phone"] = phone.replace(" ", "")
        map["terms_privacy_accepted"] = true
        val userRepository = this
        val response = fenbevioAPI.createUserByPhone(map)
        if (response.isSuccessful) {
            withContext(Dispatchers.Main) { 
                applyCreateUserByPhone(response.body(), userRepository)
            }
            return response.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    /**
     * last_bill_id is sent only when one is given, so the caller can page on from a known bill.
     */
    override suspend fun getUserBills(location: Location?, lastBillId: String?): GetAllBillResponse {
        val map = NetworkUtils.getDefaultParams(location, context)
        if (lastBillId != null) {
            map["last_bill_id"] = lastBillId
        }
        val response = fenbevioAPI.getUserBills(map)
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    /**
     * Requests a link for one bill by id; a non-success response throws.
     */
    override suspend fun getBillLink(location: Location?, billId: String): GetBillLinkResponse {
        val map = NetworkUtils.getDefaultParams(location, context)
        map["bill_id"] = billId
        val response = fenbevioAPI.getBillLink(map)
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    override suspend fun getPendingBills(location: Location?): PendingBillListResponse {
        val map = NetworkUtils.getDefaultParams(location, context)
        val response = fenbevioAPI.getPendingBill(map)
        if (response.isSuccessful) {
            return response.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    /**
     * Local sign-out. Both the "FenbevioAppLog" file and the default preferences are cleared, so
     * every flag and id stored in either is gone. mldUser then gets null and the controller drops
     * its data. The three default LiveData get null only if they currently hold a value. Last, the
     * messaging token is deleted and the auth session is signed out.
     */
    override suspend fun clearUserData() {
        MyPrint.d("clear all user data !!!", "APP_SETUP")
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            .edit()
            .clear()
            .apply()
        PreferenceManager.getDefaultSharedPreferences(context)
            .edit()
            .clear()
            .apply()

        // Refresh user data to empty.
        updateUserData(null)
        userDataController.deleteAllUserData()

        // Refresh saved user live data such as Default Car, Default Payment, etc...
        if (mldDefaultCar.value != null) mldDefaultCar.postValue(null)
        if (mldDefaultPayment.value != null) mldDefaultPayment.postValue(null)
        if (mldDefaultPaymentV1.value != null) mldDefaultPaymentV1.postValue(null)

        FirebaseMessaging.getInstance().deleteToken()
        FirebaseAuth.getInstance().signOut()
    }

    /**
     * The region comes from the mobile network, falling back to "FI" when the network reports
     * none. The Locale constructor upper-cases the region, so "se" becomes "SE", whose dialling
     * code 46 gives "+46". The country name is shown in the device language.
     */
    override val defaultCountryCode: CountryCode get() {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkCountryIso = telephonyManager.networkCountryIso
        val countryCode = if (!networkCountryIso.isNullOrBlank()) {
            networkCountryIso
        } else {
            "FI"
        }
        val locale = Locale(Locale.getDefault().language, countryCode)
        val intCountryCode = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(locale.country).toString()
        val countryIcon = CountryCodeUtils.localeToEmoji(locale)
        val countryName = locale.getDisplayCountry(Locale.getDefault())
        return CountryCode(intCountryCode, countryName, countryIcon)
    }

    /**
     * Works out the UserData-path default again from the stored type and the current user, in the
     * same order as the initial mldDefaultPayment value: personal, business, company card, company
     * invoicing, mobile. If nothing matches, the first usable method is chosen and marked. It sets
     * value directly, so it must run on the main thread. It does nothing when either the stored
     * type or the user is missing.
     */
    override fun resetDefaultPaymentCard() {
        val sharedPref: SharedPreferences = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        val defaultPaymentType = sharedPref.getString(
            "default_payment_type", null
        )

        val userData = mldUser.value
        if (defaultPaymentType != null && userData != null) {
            val paymentCards = userData.personalData.paymentCards
            val companyPaymentCards = userData.companyData?.paymentCards
            val mobilePayment = userData.personalData.mobilePayment

            var foundDefaultPayment: PaymentCard? = null
            if (paymentCards.personal != null && paymentCards.personal!!.hasCard
                && defaultPaymentType == "personal"
            ) {
                foundDefaultPayment = paymentCards.personal as PaymentCard
            }
            else if (paymentCards.business != null && paymentCards.business!!.hasCard
                && defaultPaymentType == "business"
            ) {
                foundDefaultPayment = paymentCards.business as PaymentCard
            }
            else if (companyPaymentCards?.company != null && companyPaymentCards.company!!.hasCard
                && defaultPaymentType == "company"
            ) {
                foundDefaultPayment = companyPaymentCards.company as PaymentCard
            }
            else if (userData.companyData != null && userData.companyData!!.invoicing.isValid
                && defaultPaymentType == "company"
            ) {
                val invoiceCompany = PaymentCardCompany()
                invoiceCompany.companyName = userData.companyData!!.name
                invoiceCompany.hasCard = true
                invoiceCompany.cardType = "INVOICE"
                foundDefaultPayment = invoiceCompany
            }
            else if (mobilePayment != null && mobilePayment.validCard
                && defaultPaymentType == "mobile"
            ) {
                foundDefaultPayment = mobilePayment
            }

            if (foundDefaultPayment == null) {
                foundDefaultPayment = getAvailablePaymentMethodInOrder(
                    paymentCards, userData.companyData, mobilePayment
                )
            }

            // set the value to live data object.
            mldDefaultPayment.value = foundDefaultPayment
        }
    }

    /**
     * Checks the stored id against the controller's list. A known id is posted again; an unknown
     * one makes the first available method the default. A stored id of 0 or no controller data
     * leaves everything unchanged.
     */
    override fun resetDefaultPaymentCardV1() {
        val defaultPaymentId = prefHelper.getDefaultPaymentMethodId()
        if (defaultPaymentId > 0) {
            val data = userDataController.getValue()
            if (data != null) {
                val paymentMethods = data.paymentMethods
                val selectedPaymentMethod = paymentMethods.searchPaymentMethodById(defaultPaymentId)

                val setPaymentNotFound = selectedPaymentMethod == null
                if (setPaymentNotFound) {
                    val firstPayment = paymentMethods.firstAvailablePaymentMethod
                    setPaymentSelectedV1(firstPayment)
                    mldDefaultPayment.postValue(firstPayment)
                } else {
                    mldDefaultPaymentV1.postValue(selectedPaymentMethod)
                }
            }
        }
    }

    /**
     * Picks the first usable method in the order personal card, business card, company card,
     * company invoicing, mobile payment, each needing a valid card. The chosen method is marked
     * and published before it is returned. With nothing usable, the stored type is removed and
     * null is returned.
     */
    @Deprecated("replaced by UserPaymentMethods / getFirstAvailablePaymentMethod")
    private fun getAvailablePaymentMethodInOrder(
            paymentCards: PaymentCards,
            company: CompanyData?,
            mobilePayment: PaymentCardMobile?
    ): PaymentCard? {
        val companyPaymentCards = company?.paymentCards
        val invoicing = company?.invoicing

        if (paymentCards.personal?.hasCard == true && paymentCards.personal!!.validCard) return paymentCards.personal?.apply { setPaymentSelected(this) }

        if (paymentCards.business?.hasCard == true && paymentCards.business!!.validCard) return paymentCards.business?.apply { setPaymentSelected(this) }

        if (companyPaymentCards?.company?.hasCard == true && companyPaymentCards.company!!.validCard) {
            return companyPaymentCards.company?.apply { setPaymentSelected(this) }
        } else if (invoicing?.isValid == true) {
            return PaymentCardCompany().apply {
                this.companyName = company!!.name
                this.hasCard = true
                this.cardType = "INVOICE"
                setPaymentSelected(this)
            }
        } else if (mobilePayment?.validCard == true) {
            setMobileSubAsDefault(mobilePayment)
            return mobilePayment
        }
        setDefaultPaymentCard(null)
        return null
    }

    /**
     * Aligns the UserData-path default with the kind of parking. A company-tagged parking by a
     * non-company user ("0") takes the business card. For a company user it takes the company
     * card, stamped with the company name, or else an invoicing placeholder. Other parkings take
     * the personal card. Each candidate needs only a card present. When none fits, the current
     * default is published again. A current user is required.
     */
    override fun selectPaymentCardFromParking(parkingData: ParkingData?) {
        val user = mldUser.value ?: return
        val personalCards = user.personalData.paymentCards
        val companyData = user.companyData
        val companyCards = companyData?.paymentCards

        var nextPaymentCard = mldDefaultPayment.value

        if (parkingData?.tag == "company") {
            when (parkingData.isCompanyUser) {
                "0" -> if (personalCards.business?.hasCard == true) {
                    nextPaymentCard = personalCards.business
                }
                else -> {
                    if (companyCards?.company?.hasCard == true) {
                        nextPaymentCard = companyCards.company?.apply { this.companyName = companyData!!.name }
                    } else if (companyData?.invoicing?.isValid == true) {
                        nextPaymentCard = PaymentCardCompany().apply {
                            this.companyName = companyData.name
                            this.hasCard = true
                            this.cardType = "INVOICE"
                        }
                    }
                }
            }
        } else {
            if (personalCards.personal?.hasCard == true) {
                nextPaymentCard = personalCards.personal
            }
        }
        setDefaultPaymentCard(nextPaymentCard)
    }

    /**
     * Password login on the general API. service and stopService are removed from the body while
     * applyLogin runs on the main thread, then restored. The helper therefore sees the body
     * without them, and the caller receives it with them.
     */
    override suspend fun login(
            location: Location?,
            email: String?,
            password: String?
    ): CreateAccountResponse {
        return NetworkUtils.getDefaultParams(location, context).apply {
            this["email"] = email
            this["password"] = password
        }.let { fenbevioAPI.login(it) }
                .also {
                    if (!it.isSuccessful) throw BaseViewModel.ErrorNetworkResponse()
                    val body = it.body()
                    // Persist the logged-in user on the main thread before returning
                    withContext(Dispatchers.Main) {
                        val tmpService = body?.service
                        val tmpStop = body?.stopService

                        body?.service = null
                        body?.stopService = null

                        applyLogin(body, this@UserRepositoryImpl)

                        body?.service = tmpService
                        body?.stopService = tmpStop

                    }
                }
                .body()!!
    }

    /**
     * A non-success response throws with the error body text; the reset request carries only the
     * email.
     */
    override suspend fun resetPassword(
            location: Location?,
            email: String?
    ): ResetPasswordReponse {
        return NetworkUtils.getDefaultParams(location, context).apply {
            this["email"] = email
        }.let { fenbevioAPI.resetPassword(it) }
                .also {
                    if (!it.isSuccessful) throw BaseViewModel.ErrorNetworkResponse(it.errorBody()?.string())
                }.body()!!
    }

    override suspend fun changePassword(
            location: Location?,
            oldPsd: String?,
            newPsd: String?,
            confirmPsd: String?
    ): ChangePasswordResponse {
        return NetworkUtils.getDefaultParams(location, context).apply {
            this["oldPassword"] = oldPsd
            this["password"] = newPsd
            this["passwordConf"] = confirmPsd
        }.let { fenbevioAPI.changePassword(it) }
                .also {
                    if (!it.isSuccessful) {
                        throw BaseViewModel.ErrorNetworkResponse()
                    }
                }
                .body()!!
    }

    override suspend fun savePhoneNumber(
            location: Location?,
            phone: String?
    ): SavePhoneNumberResponse {
        return NetworkUtils.getDefaultParams(location, context).apply {
            this["phone"] = phone
        }.let { fenbevioAPI.savePhoneNumber(it) }
                .also {
                    if (!it.isSuccessful) {
                        throw BaseViewModel.ErrorNetworkResponse(it.errorBody())
                    }
                }
                .body()!!
    }

    /**
     * Saves the phone on the user service for the stored user-service id.
     */
    override suspend fun savePhoneNumberV1(location: Location?, phone: String?): UserAuthenticationResponse =
            NetworkUtils.getDefaultParams(location, context).apply {
                this["phone"] = phone
            }.let { userServiceAPI.savePhoneNumber(userIdV1.toString(), it) }
                    .also {
                        if (!it.isSuccessful) {
                            throw BaseViewModel.ErrorNetworkResponse(it.errorBody())
                        }
                    }
                    .body()!!

    /**
     * Sets the email with the "add_user_email" action and edit_user_email set to 1.
     */
    override suspend fun saveUserEmail(
            location: Location?,
            email: String?
    ): SaveUserDataResponse {
        return NetworkUtils.getDefaultParams(location, context).apply {
            this["email"] = email
            this["actions[0]"] = "add_user_email"
            this["edit_user_email"] = 1
        }.let { fenbevioAPI.saveUserEmail(it) }
                .also {
                    if (!it.isSuccessful) {
                        throw BaseViewModel.ErrorNetworkResponse(it.errorBody())
                    }
                }
                .body()!!
    }

    /**
     * Each field is sent only when it is present in values. An email adds action 0
     * ("add_user_email") and an address adds action 1 ("edit_info"). City, postal code and names
     * are sent without an action of their own. Example: only profile_address and profile_city send
     * address, city and actions[1]=edit_info.
     */
    override suspend fun saveUserProfileInfo(location: Location?, values: HashMap<String, Any>): SaveUserDataResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        val email = values["profile_email"]
        val address = values["profile_address"]
        val city = values["profile_city"]
        val postalCode = values["profile_postal_code"]
        val fname = values["profile_fname"]
        val lname = values["profile_lname"]
        if (email != null) {
            params["email"] = email
            params["actions[0]"] = "add_user_email"
        }
        if (address != null) {
            params["address"] = address
            params["actions[1]"] = "edit_info"
        }
        if (city != null)
            params["city"] = city
        if (postalCode != null)
            params["postal_code"] = postalCode
        if (fname != null)
            params["firstname"] = fname
        if (lname != null)
            params["lastname"] = lname
        val response = fenbevioAPI.saveUserProfileInfo(params)
        if (response.isSuccessful)
            return response.body()!!
        throw BaseViewModel.ErrorNetworkResponse()
    }

    override suspend fun saveUserName(location: Location?, name: String): SaveUserDataResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        val modifiedName = name.split(" ")
        // The last word is sent as the last name, the rest of the name as the first name
        if (modifiedName.size > 1) {
            params["actions[0]"] = "edit_info"
            params["lastname"] = modifiedName.last()
            params["firstname"] = name.replace(modifiedName.last(), "")
        }
        val response = fenbevioAPI.saveUserProfileInfo(params)
        if (response.isSuccessful)
            return response.body()!!
        throw BaseViewModel.ErrorNetworkResponse()
    }

    /**
     * Asks the parking service to email receipts for the given parking ids; the body is returned
     * as it is.
     */
    override suspend fun sendParkingsToEmail(
        parkingIds: List<Int>,
        email: String
    ): ResponseBody {
        val withModelJSON = HashMap<String, Any>()
        withModelJSON["parking_ids"] = parkingIds
        withModelJSON["email"] = email
        val response = parkingServiceAPI.requestParkingReceipts(withModelJSON)
        if (response.isSuccessful)
            return response.body()!!
        throw BaseViewModel.ErrorNetworkResponse()
    }

    /**
     * Needs a stored user-service id; without one, the !! assertion throws before any request.
     */
    override suspend fun saveParkingHistoryComment(comment: String, parkingId: Int): AddCommentResponse {
        val withModelJSON = HashMap<String, Any>()
        withModelJSON["parking_id"] = parkingId
        withModelJSON["comment"] = comment
        val response = parkingServiceAPI.addComment(userIdV1!!, withModelJSON)
        if (response.isSuccessful)
            return response.body()!!
        throw BaseViewModel.ErrorNetworkResponse()
    }

    /**
     * Full refresh on the general API. get_user_data is requested only when the default parameters
     * hold a real user_id rather than the string "null". Country data is always requested, and the
     * stored default car plate is sent when present. The body is applied on the main thread; a
     * non-success response throws.
     */
    @Deprecated("Use refreshUserDataInUserService() in V1")
    override suspend fun refreshUserData(location: Location?) {
        MyPrint.d("UserRepository: refreshUserData() called")

        val params = NetworkUtils.getDefaultParams(location, context)
        if (params.containsKey("user_id") && params["user_id"] != "null")
            params["get_user_data"] = "1"
        params["get_country_data"] = "1"
        val currentCar = prefHelper.getDefaultCar()
        if (currentCar != null)
            params["car_num"] = currentCar
        val response = fenbevioAPI.getUserData(params)
        if (response.isSuccessful) {
            MyPrint.d("refreshUserData(): user data stored...")

            val body = response.body()
            withContext(Dispatchers.Main) { applyRefreshUserData(this@UserRepositoryImpl, body) }
            return
        }
        throw BaseViewModel.ErrorNetworkResponse()
    }

    override val isRegistrationRequired: Boolean get() = userDataController.isRegistrationRequired()

    /**
     * Turns the cities map into a list of city-to-zones pairs. A missing map fails on the !!
     * assertion.
     */
    override suspend fun getStickerCities(location: Location?): List<Pair<String, List<StickerZone>>> {
        val params = NetworkUtils.getDefaultParams(location, context)

        val response = fenbevioAPI.getStickerCities(params)
        if (response.isSuccessful) {
            val citiesResponse = response.body()
            return citiesResponse?.stickerCities?.toList()!!
        }
        throw BaseViewModel.ErrorNetworkResponse()
    }

    override suspend fun orderStickers(count: Int, location: Location?): OrderStickerResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["sticker_quantity"] = count
        // The default payment type is read straight from the "FenbevioAppLog" preferences file
        // rather than through prefHelper; when it is absent, no payment_method is sent.
        val sharedPrefs = context.getSharedPreferences("FenbevioAppLog", 0)
        sharedPrefs.getString("default_payment_type", null)?.let { defaultPaymentMethod ->
            params["payment_method"] = defaultPaymentMethod
        }
        val response = fenbevioAPI.requestStickers(params)
        if (response.isSuccessful) {
            return response.body() as OrderStickerResponse
        }
        throw BaseViewModel.ErrorNetworkResponse()
    }

    /**
     * Logs in through the same login endpoint, using magic_code in place of credentials. The body
     * is applied on the main thread, then its userData is returned; a missing userData fails on
     * the !! assertion.
     */
    override suspend fun loginWithMagicCode(location: Location?, magicCode: String): UserData {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["magic_code"] = magicCode

        val response = fenbevioAPI.login(params)

        if (response.isSuccessful) {
            val responseBody = response.body()
            withContext(Dispatchers.Main) { applyLoginWithMagicCode(responseBody, this@UserRepositoryImpl) }
            return responseBody?.userData!!
        }
        throw BaseViewModel.ErrorNetworkResponse()
    }

    /**
     * Sends the latest terms and privacy versions from the current user. A version that is unknown
     * is left out of the request.
     */
    override suspend fun acceptLegacyAgreements(location: Location?): AcceptLegalAgreementsResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        var version = mldUser.value?.personalData?.terms?.latestVersion
        if (version != null) params["terms_version"] = version
        version = mldUser.value?.personalData?.privacyPolicy?.latestVersion
        if (version != null) params["privacy_version"] = version

        val response = fenbevioAPI.acceptUsageAgreements(params)
        if (!response.isSuccessful) {
            throw ErrorNetworkResponse()
        }
        return response.body()!!
    }

    /**
     * The three invite responses differ only in their flags: accepted true; accepted false; or
     * accepted true plus replace_current_company. A missing body gives an empty
     * CompanyInviteResponse here and false in the other two.
     */
    override suspend fun acceptCompanyInvite(
        location: Location?,
        pendingInviteId: String?
    ): CompanyInviteResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["pending_invite_id"] = pendingInviteId
        params["accepted"] = true

        val response = fenbevioAPI.respondToCompanyInvite(params)

        if (!response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return response.body() ?: CompanyInviteResponse()
    }

    override suspend fun rejectCompanyInvite(
        location: Location?,
        pendingInviteId: String?
    ): Boolean {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["pending_invite_id"] = pendingInviteId
        params["accepted"] = false

        val response = fenbevioAPI.respondToCompanyInvite(params)

        if (!response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return response.body()?.result ?: false
    }

    override suspend fun acceptAndReplaceCompanyInvite(
        location: Location?,
        pendingInviteId: String?
    ): Boolean {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["pending_invite_id"] = pendingInviteId
        params["accepted"] = true
        params["replace_current_company"] = true

        val response = fenbevioAPI.respondToCompanyInvite(params)

        if (!response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return response.body()?.result ?: false
    }

    /**
     * Returns true on success; any failure throws instead of returning false.
     */
    override suspend fun addMobileSubscriptionPayment(location: Location?): Boolean {
        val params = NetworkUtils.getDefaultParams(location, context)
        val response = fenbevioAPI.addMobileSubsPayment(params)

        if (!response.isSuccessful) throw ErrorNetworkResponse(response.errorBody())

        return true
    }

    /**
     * user_id from the default parameters is converted to Int. When it is absent or not numeric,
     * toInt throws NumberFormatException before the request is sent.
     */
    override suspend fun activateAutoCameraParking(
        location: Location?,
        licensePlate: String
    ): Boolean {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["license_plate_number"] = licensePlate
        params["user_id"] = params["user_id"].toString().toInt()

        val response = parkingServiceAPI.activeAutoCameraParking(params)

        if (!response.isSuccessful) throw ErrorNetworkResponse(response.errorBody())

        return true
    }

    /**
     * Uses the same Int conversion of user_id as activation, with the same failure when it is not
     * numeric.
     */
    override suspend fun deActivateAutoCameraParking(
        location: Location?,
        licensePlate: String
    ): Boolean {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["license_plate_number"] = licensePlate
        params["user_id"] = params["user_id"].toString().toInt()

        val response = parkingServiceAPI.deActiveAutoCameraParking(params)

        if (!response.isSuccessful) throw ErrorNetworkResponse(response.errorBody())

        return true
    }

    /**
     * A success without a body gives an empty list.
     */
    override suspend fun getWhitelistedLicensePlates(location: Location?): List<String> {
        val params = NetworkUtils.getDefaultParams(location, context)
        val response = parkingServiceAPI.getWhitelistedLicensePlates(params)

        if (!response.isSuccessful) throw ErrorNetworkResponse(response.errorBody())

        return response.body() ?: emptyList()
    }

    override fun requestPaymentAsCompany(withName: String?) {
        newCompanyNameAsDefault = withName
    }

    override fun markCompanyJoined(isJoined: Boolean) {
        mldCompanyJoined.postValue(isJoined)
    }

    /**
     * Posts hasFailedBill to mldHasPendingBills; nothing is stored.
     */
    @Deprecated("don't use any more")
    override fun setInvalidPaymentMethod(hasFailedBill: Boolean) {
        mldHasPendingBills.postValue(hasFailedBill)
    }

    /**
     * Compares a reported invalid id with the one already seen. With saved id 5: a report of 7
     * gives true, 5 gives false and 0 gives false. Null counts as 0 but, unlike a literal 0, is
     * compared with the saved id, so it gives true.
     */
    private fun invalidPaymentState(integer: Int?): Boolean {
        val currentInvalidPaymentMethodId: Int = integer ?: 0
        val savedInvalidPaymentMethodId = prefHelper.getInvalidPaymentMethodId()
        MyPrint.d("currentInvalidPaymentMethodId: $currentInvalidPaymentMethodId, savedInvalidPaymentMethodId: $savedInvalidPaymentMethodId", "PAYMENT")

        return if (integer == null) {
            // nothing reported: compare the saved id with the default id 0
            prefHelper.getInvalidPaymentMethodId() != currentInvalidPaymentMethodId
        } else if (integer == 0) {
            // an id of 0 never counts as invalid
            false
        } else {
            // invalid only when the current payment method ID does not match the saved one
            prefHelper.getInvalidPaymentMethodId() != currentInvalidPaymentMethodId
        }
    }

    /**
     * Posts the id asynchronously. A value of 0 clears the invalid state that hasInvalidPayment
     * reports.
     */
    override fun markInvalidPaymentMethod(withId: Int) {
        _invalidPaymentMethodId.postValue(withId)
    }

    /**
     * Remembers the current invalid id as seen, but only while hasInvalidPayment reports true.
     */
    override fun markInvalidPaymentMethodSeen() {
        if (hasInvalidPayment.value == true) {
            prefHelper.storeInvalidPaymentMethodId(_invalidPaymentMethodId.value ?: 0)
        }
    }

    /**
     * All five conditions must hold: remote config enables the alert, it has not been seen yet,
     * the user's country equals "denmark" ignoring case, the date check passes, and the user has a
     * personal payment. A missing country compares as an empty string and fails.
     */
    override val isPriceAlertNeed: Boolean get() {
        val shouldShowNewPriceAlert = prefHelper.isRemoteConfigPriceAlert()
        val hasNeverSeen = !prefHelper.isPriceAlertSeen()
        val isInDenmark = "denmark".compareTo(mldUser.value?.countryData?.userCountry ?: "", ignoreCase = true) == 0
        val untilMay1 = DateUtils.isAfterToday(1, 5, 2023)
        val hasPersonalPayment = PaymentUtils.hasAtLeastOnePersonalPayment(mldUser.value)
        MyPrint.d("shouldShowNewPriceAlert = $shouldShowNewPriceAlert, hasNeverSeen = $hasNeverSeen, isInDenmark = $isInDenmark, untilMay1 = $untilMay1, hasPersonalPayment = $hasPersonalPayment")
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

    /**
     * The new-user flag is stored as an int: 1 for new, 0 for old.
     */
    override fun setUserAsNew() {
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
            .putInt("is_new_user", 1).apply()
    }

    override fun setUserAsOld() {
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
            .putInt("is_new_user", 0).apply()
    }

    /**
     * Read straight from "FenbevioAppLog" with false as the default, using the key that
     * setUserHasSeenSwipeIntro writes. The route-intro and invitation flags below are read through
     * prefHelper instead.
     */
    override val userHasSeenSwipeIntro get() =
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            .getBoolean("has_seen_swipe_intro", false)

    override val userHasSeenRouteIntro get() = prefHelper.getUserHasSeenRouteIntro()

    override val userHasAcceptedInvitation get() = prefHelper.getUserHasAcceptedInvitation()

    override val isUserNew: Int get() {
        return prefHelper.isUserNew()
    }

    override fun savePendingBillReminder(time: Long) {
        prefHelper.setPendingBillReminder(time)
    }

    override val pendingBillReminder: Long get() {
        return prefHelper.getPendingBillReminder()
    }

    override val isEmployerInviteMenuClicked: Boolean get() {
        return prefHelper.isEmployerInviteMenuClicked()
    }

    override fun setEmployerInviteMenuClicked() {
        return prefHelper.setEmployerInviteMenuClicked()
    }

    override val isJustSignOut: Boolean get() {
        return prefHelper.isJustSignOut()
    }

    override fun setJustSignOut(justSignOut: Boolean) {
        return prefHelper.setJustSignOut(justSignOut)
    }

    override fun isNightMode(): Boolean {
        return prefHelper.isNightMode()
    }

    override val isPhoneBillingEligible: Boolean get() {
        return prefHelper.isPhoneBillingEligible()
    }

    override fun setPhoneBillingEligible(eligible: Boolean) {
        prefHelper.setPhoneBillingEligible(eligible)
    }

    override val lastParkingIdInReceipt: String get() {
        return prefHelper.getLastParkingIdWithReceipt() ?: ""
    }

    override fun setLastParkingIdInReceipt(parkingId: String) {
        prefHelper.setLastParkingIdWithReceipt(parkingId)
    }

    override val timeToBackground: Long get() {
        return prefHelper.getTimeToBackground()
    }

    override fun setTimeToBackground(timeMs: Long) {
        prefHelper.setTimeToBackground(timeMs)
    }

    override val isNewCompanyPayment: Boolean get() {
        return prefHelper.isNewCompanyPayment()
    }

    override fun clearNewCompanyPaymentState() {
        prefHelper.clearNewCompanyPaymentState()
    }

    override val userId get() = prefHelper.getUserId()

    override fun setTrustPilotRated() {
        prefHelper.setTrustPilotRated()
    }

    override val isTrustPilotRated: Boolean get() {
        return prefHelper.isTrustPilotRated()
    }

    override val isAppRated: Boolean get() {
        return prefHelper.isAppRated()
    }

    override fun setAppRated(isRated: Boolean) {
        prefHelper.setAppRated(isRated)
    }

    override val appRatedParkingNum: Int get() {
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

    override val isParkingStoppedByManually: Boolean get() {
        return prefHelper.isStoppedByManually()
    }

    override fun addBetaNewUi(shouldShowNewUI: Boolean) {
        prefHelper.setBetaNewUiTemp(shouldShowNewUI)
    }

    /**
     * Passes the same option string to both prefHelper calls, the add call first and the set call
     * second.
     */
    override fun setRatingOptions(ratingOptions: String) {
        prefHelper.addRatingOptions(ratingOptions)
        prefHelper.setRatingOptions(ratingOptions)
    }

    /**
     * Calls the add-if-missing setter and then the temporary setter, in that order, with the same
     * value.
     */
    override fun addRemoteConfigTrustPilotReview(shouldRateOnTrustpilot: Boolean) {
        prefHelper.addRemoteConfigTrustPilotReviewIfNotExist(shouldRateOnTrustpilot)
        prefHelper.setRemoteConfigTrustPilotReviewTemp(shouldRateOnTrustpilot)
    }

    override fun addRemoteConfigPriceAlert(shouldShowNewPriceAlert: Boolean) {
        prefHelper.addRemoteConfigPriceAlertIfNotExist(shouldShowNewPriceAlert)
        prefHelper.setRemoteConfigPriceAlertTemp(shouldShowNewPriceAlert)
    }

    override val remoteConfigTrustPilotReview: Boolean get() {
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

    override val isTrustPilotOpening: Boolean get() = prefHelper.isTrustPilotOpening()
    override fun putPriceAlertNeed() = prefHelper.putPriceAlertSeen()

    // Rating options are comma-separated "rating:probability" pairs; the comment
    // prompt is shown for the given rating with that probability.
    override fun shouldShowRatingComments(rating: Int): Boolean {
        // Example: options "4:0.3,5:0.8" with rating 4 give 0.3, so a random number from 1 to 10
        // must be at most 3, a 30% chance. Rating 3 has no entry and gives false. A pair without a
        // colon, or with a probability that is not a number, throws.
        val ratingOptions = prefHelper.getRatingOptions() ?: return false
        return if (ratingOptions.isNullOrBlank()) {
            false
        } else {
            val ratingValue: Double = ratingOptions.let {
                it.split(",")
                    .map { it.split(":") }
                    .associate { (k, v) -> k to v.toDouble() }[rating.toString()]
            } ?: return false

            val rand = (1..10).random()
            (rand <= (ratingValue * 10))
        }
    }

    override val accessToken get() = prefHelper.getAccessToken()

    override fun saveAccessToken(token: String) {
        prefHelper.storeAccessToken(token)
    }

    override val refreshToken get() = prefHelper.getRefreshToken()

    override fun saveRefreshToken(token: String) {
        prefHelper.storeRefreshToken(token)
    }

    override val userIdV1 get() = prefHelper.getUserIdV1()
    override fun storeUserIdV1(id: String) {
        prefHelper.storeUserIdV1(id)
    }

    override val accountId get() = prefHelper.getAccountId()

    override fun storeAccountId(id: Int) = prefHelper.storeAccountId(id)

    override fun storeUserId(id: String) {
        MyPrint.d("store id: $id")
        prefHelper.storeUserId(id)
    }

    override val isB2bAddingCardSeen: Boolean get() {
        return prefHelper.isB2bAddingCardSeen()
    }

    override fun markB2bAddingCardSeen() {
        prefHelper.markB2bAddingCardSeen(true)
    }


    /**
     * Swaps a legacy user id for user-service tokens, sending the device's pseudo id as deviceId.
     * A non-success response throws InvalidTokenException rather than a network error, and an
     * empty body gives a default TokenResponse.
     */
    override suspend fun exchangeToken(location: Location?, legacyUserId: String?): TokenResponse {
        val params = NetworkUtils.getDefaultParams(location, context)


        params["token"] = "YOUR_CLIENT_TOKEN"
        params["legacy_user_id"] = legacyUserId
        params["deviceId"] = NetworkUtils.getUniquePsuedoID(context)

        val response = userServiceAPI.exchangeToken(params)
        if (response.isSuccessful) {
            return response.body() ?: TokenResponse()
        } else {
            throw BaseViewModel.InvalidTokenException()
        }
    }

    /**
     * An empty success body gives a default TokenResponse; a non-success response throws with the
     * error body.
     */
    override suspend fun refreshToken(location: Location?, token: String?): TokenResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["refresh_token"] = token

        val response = userServiceAPI.refreshToken(params)
        if (response.isSuccessful) {
            return response.body() ?: TokenResponse()
        } else {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }
    }

    /**
     * Requires a stored refresh token; otherwise it throws InvalidTokenException. Both new tokens
     * are stored, the access token first, and the access token is then read back from storage and
     * returned.
     */
    override suspend fun refreshToken(): String {
        val token = prefHelper.getRefreshToken() ?: throw BaseViewModel.InvalidTokenException()
        val response = refreshToken(null, token)
        saveAccessToken(response.tokens.accessToken)
        saveRefreshToken(response.tokens.refreshToken)
        return accessToken!!
    }

    /**
     * Spaces are removed from the phone before it is sent; a non-success response throws with the
     * error body.
     */
    override suspend fun getPasscodes(location: Location?, phone: String): GetPasscodesResponse {
        val params: HashMap<String, Any> = NetworkUtils.getDefaultParams(location, context)
        val userPhone = phone.replace(" ", "")
        params["phone"] = userPhone
        val note = userServiceAPI.getPasscodes(params)
        if (note.isSuccessful)
            return note.body()!!
        else throw BaseViewModel.ErrorNetworkResponse(note.errorBody())
    }

    @Deprecated("Use the loginUserPasscodes() method")
    override suspend fun verifyPasscodes(location: Location?, phone: String, code: String): VerifyPasscodesResponse {
        val params: HashMap<String, Any> = NetworkUtils.getDefaultParams(location, context)
        val userPhone = phone.replace(" ", "")
        val userCode = code.replace(" ", "")
        params["phone"] = userPhone
        params["code"] = userCode
        val response = userServiceAPI.verifyPasscodes(params)
        if (response.isSuccessful)
            return response.body()!!
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    /**
     * Built without the default parameters. Only the phone without spaces, the optional code
     * without spaces and the platform "mobile" are sent.
     */
    override suspend fun createUser(location: Location?, phone: String, code: String?): UserAuthenticationResponse {
        val params = hashMapOf<String, Any>()
        val userPhone = phone.replace(" ", "")
        params["phone"] = userPhone
        if (code != null)
            params["code"] = code.replace(" ", "")
        params["platform"] = "mobile"
        val response = userServiceAPI.createUser(params)
        if (response.isSuccessful)
            return response.body()!!
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    /**
     * Also skips the default parameters. The device description is nested as a map under device
     * and holds the pseudo id, model, OS release, language and type "android".
     */
    override suspend fun loginUserPasscodes(location: Location?, phone: String, code: String): UserAuthenticationResponse {
        val userPhone = phone.replace(" ", "")
        val userCode = code.replace(" ", "")
        val device = hashMapOf<String, Any>()
        device["id"] = NetworkUtils.getUniquePsuedoID(context)
        device["version"] = "5.86"
        device["model"] = Build.MODEL
        device["osVersion"] = Build.VERSION.RELEASE
        device["lang"] = Locale.getDefault().language
        device["type"] = "android"

        val params = hashMapOf<String, Any>()
        params["platform"] = "mobile"
        params["phone"] = userPhone
        params["code"] = userCode
        params["device"] = device
        val response = userServiceAPI.login(params)
        if (response.isSuccessful)
            return response.body()!!
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    /**
     * Spaces are stripped from the email only; the password is sent exactly as given.
     */
    override suspend fun loginUserEmail(location: Location?, email: String, password: String): UserAuthenticationResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        val userEmail = email.replace(" ", "")
        params["email"] = userEmail
        params["password"] = password
        val response = userServiceAPI.login(params)
        if (response.isSuccessful)
            return response.body()!!
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    /**
     * Edits the user named by user_id in the default parameters. A success without a body returns
     * null.
     */
    override suspend fun connectEmailUserToPhone(location: Location?, phone: String): UserAuthenticationResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["phone"] = phone
        val userId = params["user_id"].toString()
        val response = userServiceAPI.editUser(userId, params)
        if (response.isSuccessful)
            return response.body()
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    /**
     * Missing names are sent as empty strings. A missing user-service id throws
     * IllegalUserDataException before any request.
     */
    override suspend fun editUserFirstLastName(location: Location?, firstName: String?, lastName: String?): UserAuthenticationResponse {
        val params = NetworkUtils.getDefaultParams(location, context)
        params["first_name"] = firstName ?: ""
        params["last_name"] = lastName ?: ""
        val userId = prefHelper.getUserIdV1() ?: throw BaseViewModel.IllegalUserDataException()
        val response = userServiceAPI.editUser(userId, params)
        if (response.isSuccessful) return response.body()!!
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    /**
     * Runs the three refreshes one after another. An exception in one stops those after it, so a
     * failed user-info call means cars and payments are not refreshed.
     */
    override suspend fun refreshUserDataInUserService(location: Location?) {
        refreshUserInfo(location)
        refreshUserCars()
        refreshUserPaymentMethods()
    }

    /**
     * Requires both a success status and a non-null body; otherwise it throws with the error body.
     */
    override suspend fun fetchPendingTerms(userId: String): FetchLegalsPendingResponse {
        val response = userServiceAPI.fetchPendingTerms(userId)
        val data = response.body()
        if (data != null && response.isSuccessful)
            return data
        else throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
    }

    /**
     * Accept and reject call the same endpoint and differ only in the accepted flag.
     */
    override suspend fun acceptLegalTerms(legalId: String, userId: String): AcceptRejectTermsResponse {
        val data: HashMap<String, Any> = HashMap()
        data["accepted"] = true
        val response = userServiceAPI.acceptLegalTerms(legalId,userId,data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    override suspend fun rejectLegalTerms(legalId: String, userId: String): AcceptRejectTermsResponse {
        val data: HashMap<String, Any> = HashMap()
        data["accepted"] = false
        val response = userServiceAPI.acceptLegalTerms(legalId,userId,data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    /**
     * Requested in the device's language code; both a success status and a non-null body are
     * required.
     */
    override suspend fun fetchGeneralLegals(): ApiFetchLegals {
        val data = mapOf("lang" to Locale.getDefault().language)
        val response = userServiceAPI.fetchGeneralLegals(data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    override suspend fun fetchPendingLegals(): ApiFetchLegalsPending {
        val data = mapOf("lang" to Locale.getDefault().language)
        val response = userServiceAPI.fetchPendingLegals(data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    override suspend fun acceptLegal(withId: String): AcceptRejectTermsResponse {
        val data = mapOf("accepted" to true)
        val response = userServiceAPI.acceptLegals(withId, data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    /**
     * Example: an expiry of 10,000 s is 10,000,000 ms. At 5,000,400 ms the current time is cut to
     * the whole second, 5,000,000. The result is 10,000,000 − 5,000,000 − 3,600,000 = 1,400,000
     * ms. An empty token, an expired token, or less than an hour left all give 0.
     */
    override fun getAccessTokenInvalidTimeLeft(accessToken: String): Long {
        if (accessToken.isNotEmpty()) {
            val idToken = JWT(accessToken)
            if (idToken.isExpired) return 0
            val expiredTime = idToken.expiresAt?.toLong()?.times(1000)
            val currentTime = Date().time
            val currentTimeSeconds = (floor((currentTime / 1000).toDouble()) * 1000).toLong()
            // keep a one hour safety margin before the real expiry
            expiredTime?.let { return if (it - currentTimeSeconds - 1000 * 60 * 60 > 0) it - currentTimeSeconds - 1000 * 60 * 60 else 0 }
        }
        return 0
    }

    /**
     * Returns -1 when no user is loaded in mldUser or no access token is stored. That is distinct
     * from 0, which means expired or inside the safety margin.
     */
    override fun checkAccessTokenExpiredIfLogin(): Long {
        if (mldUser.value != null && accessToken != null) {
            return getAccessTokenInvalidTimeLeft(accessToken!!)
        }
        return -1
    }

    /**
     * For the two non-general types, the pending version wins over the general one. The result,
     * which may be null, is posted to mldLegal.
     */
    override fun showLegal(with: LegalType) {
        val legal = when(with) {
            LegalType.TERMS_AND_CONDITIONS -> termsConditionsPending ?: termsConditionsGeneral
            LegalType.TERMS_AND_CONDITIONS_GENERAL -> termsConditionsGeneral
            LegalType.PRIVACY_POLICY -> privacyPolicyPending ?: privacyPolicyGeneral
            LegalType.PRIVACY_POLICY_GENERAL -> privacyPolicyGeneral
        }
        mldLegal.postValue(legal)
    }

    /**
     * Only the pending entries are removed; the general documents stay available to showLegal.
     */
    override fun clearLegalsPending() {
        legals.remove("terms_and_conditions")
        legals.remove("privacy_policy")
    }

    override fun markB2bCardAdded() {
        hasB2bCardAdded.postValue(true)
    }

    override fun clearB2bCardAdded() {
        hasB2bCardAdded.postValue(false)
    }

    /**
     * Billing history for the stored account id. An id of 0 or below throws before any request.
     * next_cursor and status are added only when they are given.
     */
    override suspend fun fetchUserBills(nextCursor: String?, status: String?): ApiUserBills {
        val accountId = prefHelper.getAccountId()
        if (accountId <= 0) {
            MyPrint.e("account id is empty", "API")
            throw ErrorNetworkResponse()
        }

        val data: HashMap<String, String> = HashMap()

        nextCursor?.let {
            data["next_cursor"] = it
        }

        status?.let {
            data["status"] = it
        }

        val response = billingServiceAPI.getUserBills(accountId, data)
        val body = response.body()
        if (body == null || !response.isSuccessful) {
            throw ErrorNetworkResponse(response.errorBody())
        }
        return body
    }

    /**
     * The same listing, limited to status "unpaid".
     */
    override suspend fun fetchUnpaidBills(nextCursor: String?): ApiUserBills {
        return fetchUserBills(nextCursor,"unpaid")
    }

    /**
     * Removes the car on the user service inside the main-scoped coroutine, then hands the
     * response and onFinishBlock to the helper on the main thread. A missing user-service id
     * throws inside the coroutine.
     */
    override fun removeLicensePlateV1(
        licensePlate: String,
        onFinishBlock: () -> Unit,
    ) {
        scope.launch {
            val response = userServiceAPI.removeCar(prefHelper.getUserIdV1()!!,licensePlate)
            withContext(Dispatchers.Main) {
                removeLicensePlateV1Block(response, licensePlate, this@UserRepositoryImpl, onFinishBlock)
            }
        }
    }

    /**
     * Posts asynchronously, while the controller is updated at once. Only non-null data reaches
     * the controller, so null leaves the controller's data in place.
     */
    internal fun updateUserData(data: UserData?) {
        mldUser.postValue(data)
        data?.let { userDataController.setUserData(it) }
    }

    /**
     * Log tags used by the V1 refresh and the default-car code.
     */
    companion object {
        private const val API_TAG = "API"
        private const val STATE_TAG = "STATE"
    }

    /**
     * Runs the UserData refresh only when a legacy user id is stored, then always the user-service
     * refresh. An exception from the first stops the second.
     */
    override suspend fun requestUserDataUpdate(location: Location?) {
            if (userId != null) {
                refreshUserData(location)
            }
        refreshUserDataInUserService(location)
    }

    override suspend fun fetchUserInfo(withUserId: String): UserInfo {
        val response = userServiceAPI.getUserById(withUserId)
        if (response.isSuccessful.not()) {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }
        return response.body()!!
    }

    /**
     * Default-car choice for the V1 path. A stored id is looked up in private cars, then company
     * cars, and cleared if found in neither. Without a stored id, a user with exactly one car gets
     * that car as default; with none or several, no default is set. The cars reach the controller
     * afterwards in every case.
     */
    private fun processCarDataResponse(cars: Cars) {
        val defaultCarId = prefHelper.getDefaultCarId()
        when {
            defaultCarId != null -> {
                val licensePlate = cars.privateCars[defaultCarId]
                if (licensePlate != null) {
                    setDefaultCar(defaultCarId, licensePlate)
                } else {
                    val licensePlateCompany = cars.companyCars[defaultCarId]
                    if (licensePlateCompany != null) {
                        setDefaultCar(defaultCarId, licensePlateCompany)
                    } else {
                        removeDefaultCar()
                    }
                }
            }

            cars.count() == 1 -> {
                val car = cars.getFirstAvailableCar()
                if (car != null) {
                    setDefaultCar(car.first, car.second)
                }
            }
        }
        userDataController.setUserCarsV1(cars)
    }

    override fun updateUserCars(cars: Cars, notifyObservers: Boolean) {
        userDataController.setUserCarsV1(cars, notifyObservers)
    }

    /**
     * Clears the default only when its plate equals licensePlate, and returns whether it did.
     */
    internal fun removeDefaultCar(licensePlate: String): Boolean {
        if (mldDefaultCar.value?.second == licensePlate) {
            removeDefaultCar()
            return true
        }
        return false
    }

    /**
     * Takes the first entry of the controller's private cars in the map's iteration order. Company
     * cars are not considered, and with no private car only a log line is written.
     */
    internal fun setFirstCarAsDefault() {
        userDataController.value?.let {
            try {
                val firstCar = it.cars.privateCars.entries.first()
                setDefaultCar(firstCar.key, firstCar.value)
                MyPrint.d("Set default car (${firstCar.key}, ${firstCar.value})", STATE_TAG)
            } catch (e: NoSuchElementException) {
                MyPrint.d("No car for default car", STATE_TAG)
            }
        }
    }

    override fun hasCar(withLicensePlate: String): Boolean = userDataController.hasCar(withLicensePlate)

    /**
     * A missing account id (0 or below) returns false without a request, while a failed request
     * throws. Success gives true.
     */
    override suspend fun activateAutoCameraParkingV1(licensePlate: String): Boolean {
        val accountId = prefHelper.getAccountId()
        if (accountId <= 0) {
            MyPrint.e("account id is empty", "API")
            return false
        }

        val params = hashMapOf("reg_no" to licensePlate)
        val response = parkingServiceAPI.activateAutoCameraParkingV1(accountId, params)
        if (response.isSuccessful.not()) {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }

        return true
    }

    override suspend fun deActivateAutoCameraParkingV1(licensePlate: String): Boolean {
        val accountId = prefHelper.getAccountId()
        if (accountId <= 0) {
            MyPrint.e("account id is empty", "API")
            return false
        }

        val response = parkingServiceAPI.deActivateAutoCameraParkingV1(accountId, licensePlate)
        if (response.isSuccessful.not()) {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }

        return true
    }

    /**
     * A missing account id gives an empty list without a request; a success without a body also
     * gives an empty list.
     */
    override suspend fun getWhitelistedLicensePlatesV1(): List<String> {
        val accountId = prefHelper.getAccountId()
        if (accountId <= 0) {
            MyPrint.e("account id is empty", "API")
            return emptyList()
        }

        val response = parkingServiceAPI.getWhitelistedLicensePlatesV1(accountId)
        if (response.isSuccessful.not()) {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }

        return response.body() ?: emptyList()
    }

    override suspend fun validateCarRegistration(licensePlate: String): ValidateCarPlateResponse {
        val response = userServiceAPI.validateCar(licensePlate)
        if (response.isSuccessful.not()) {
            throw BaseViewModel.ErrorNetworkResponse()
        } else {
            return response.body()!!
        }
    }

    /**
     * Does nothing without a user-service id. The user info is fetched first, so a failed fetch
     * stops before any sign-in. AppsFlyer then receives the id. Only when Firebase has no current
     * user is a custom token fetched and used to sign in; await rethrows a sign-in failure after
     * the listener logs it. The info is applied on the main thread last.
     */
    override suspend fun refreshUserInfo(location: Location?) {
        val userId = userIdV1
        if (userId == null) {
            MyPrint.e("user id is empty", API_TAG)
            return
        }

        val userInfo = fetchUserInfo(userId)

        AppsFlyerLib.getInstance().setCustomerUserId(userId)

        if (FirebaseAuth.getInstance().currentUser == null) {
            MyPrint.d("refreshUserData(): current user doesn't exist in Firebase, sign in...")
            val token =
                getFirebaseAuthToken(location)
            FirebaseAuth.getInstance()
                .signInWithCustomToken(token)
                .addOnFailureListener { ex -> MyPrint.d(ex.message) }
                .await()
        }

        withContext(Dispatchers.Main) {
            applyRefreshUserInfo(this@UserRepositoryImpl, userInfo)
        }
    }

    /**
     * Without a user-service id, only an error is logged. Otherwise the cars are fetched,
     * converted and passed to processCarDataResponse.
     */
    override suspend fun refreshUserCars() {
        val userId = userIdV1
        if (userId != null) {
            val response: UserCarResponse? = fetchUserCars(userId)
            if (response != null) {
                processCarDataResponse(response.toUserCar())
            } else {
                MyPrint.e("user cars returned is empty", "API")
                throw BaseViewModel.IllegalUserDataException()
            }
        } else {
            MyPrint.e("user id is empty", "API")
        }
    }

    /**
     * Requires an account id above 0; otherwise it only logs. The fetched list goes through
     * processPaymentMethodResponse.
     */
    override suspend fun refreshUserPaymentMethods() {
        val accountId = accountId
        if (accountId > 0) {
            val paymentMethods: List<ApiPaymentMethod>? = fetchPaymentMethods(accountId)
            if (paymentMethods != null) {
                processPaymentMethodResponse(paymentMethods)
            } else {
                MyPrint.e("user payments returned is empty", "API")
                throw BaseViewModel.IllegalUserDataException()
            }
        } else {
            MyPrint.e("account id is empty", "API")
        }
    }

    /**
     * A non-success response throws with the error body; a success without a body fails on the !!
     * assertion.
     */
    @Throws
    override suspend fun fetchPaymentMethods(withAccountId: Int): List<ApiPaymentMethod> {
        val payResp = billingServiceAPI.getUserPaymentMethods(withAccountId)
        if (payResp.isSuccessful) {
            return payResp.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(payResp.errorBody())
        }
    }

    private fun processPaymentMethodResponse(paymentMethods: List<ApiPaymentMethod>) {
        val userPaymentMethod = UserPaymentMethods()

        // Keep personal methods and the default company method; mobile subscriptions are left out
        for (apiPayment in paymentMethods.filter { it.companyName.isNullOrEmpty() or (it.defaultPaymentMethod == true) }
            .filter { "MOBILE_SUBSCRIPTION_PAYMENT" != it.paymentType }) {
            // Each kept entry is converted, and a null conversion is skipped. Company methods and
            // personal or business cards go into separate lists; a mobile method fills a single
            // slot, so a later one replaces an earlier one.
            apiPayment.toPaymentMethod()?.let {
                when (it) {
                    is PaymentCardCompany -> userPaymentMethod.companyPayments.add(it)
                    is PaymentCardPersonal, is PaymentCardBusiness -> userPaymentMethod.cardPayments.add(
                        it
                    )
                    is PaymentCardMobile -> userPaymentMethod.mobilePayment = it
                    else -> {}
                }
            }
        }
        // After sorting, an empty result counts as no parkings for the account-created flag. The
        // default is chosen and the first invalid id (0 if none) is posted before the list is
        // stored in the controller.
        userPaymentMethod.sortByName()
        val hasParkings = !userPaymentMethod.isEmpty()
        checkIsNewUser(hasParkings)
        selectDefaultPaymentMethod(userPaymentMethod)
        markInvalidPaymentMethod(userPaymentMethod.firstInvalidPaymentId ?: 0)
        userDataController.setUserPaymentMethods(userPaymentMethod)
    }

    /**
     * A pending company name comes first. The company payment with that name is selected if found,
     * and either way the name is cleared and the new-company-payment flag is set. With no name
     * pending, a stored id above 0 is selected only if that method exists, with no fallback. With
     * no stored id, a single method is selected, while two or more leave the default unset.
     */
    private fun selectDefaultPaymentMethod(paymentMethods: UserPaymentMethods) {
        newCompanyNameAsDefault?.let { companyName ->
            MyPrint.d("handleUserData(): default payment type changes to 'company'", "STATE")
            paymentMethods.searchCompanyPaymentByName(companyName)?.let {
                setPaymentSelectedV1(it)
            }
            newCompanyNameAsDefault = null
            prefHelper.setNewCompanyPayment()
        } ?: let {
            val defaultPayment: Int = prefHelper.getDefaultPaymentMethodId()
            if (defaultPayment > 0) {
                paymentMethods.searchPaymentMethodById(defaultPayment)?.let {
                    setPaymentSelectedV1(it)
                }
            } else {
                if (paymentMethods.count() == 1) {
                    paymentMethods.firstAvailablePaymentMethod?.let {
                        setPaymentSelectedV1(it)
                    }
                }
            }
        }
    }

    /**
     * Requests a client payment token for the account; a non-success response throws with the
     * error body.
     */
    @Throws
    override suspend fun fetchBraintreeToken(withAccountId: Int): BraintreeTokenResp {
        val payResponse = billingServiceAPI.fetchBraintreeToken(
            hashMapOf(
                "account_id" to withAccountId
            )
        )
        if (payResponse.isSuccessful) {
            return payResponse.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(payResponse.errorBody())
        }
    }

    @Throws
    override suspend fun downloadInvoicePdf(invoiceId: String): ResponseBody {
        val payResp = billingServiceAPI.fetchInvoicePdf(invoiceId)
        if (payResp.isSuccessful) {
            return payResp.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(payResp.errorBody())
        }
    }

    /**
     * Downloads the PDF and writes it into the app's package directory as "<invoiceId>.pdf", so
     * "A12" becomes "A12.pdf". It returns a content URI from the app's FileProvider authority,
     * through which other apps can be given access to the file.
     */
    override suspend fun saveInvoicePdf(invoiceId: String): Uri {
        val pdfResponseBody: ResponseBody? = downloadInvoicePdf(invoiceId)
        var uri: Uri? = null
        pdfResponseBody?.let {
            val file = it.byteStream().saveFileToPackageDir(context, "$invoiceId.pdf")
            context?.let { context ->
                uri = FileProvider.getUriForFile(
                    context,
                    "com.melmetor.fenbevio.provider",
                    file
                )
            }
        }
        return uri!!
    }

    /**
     * Charges the bill with the given account payment method id; a non-success response throws
     * with the error body.
     */
    @Throws
    override suspend fun chargeBill(withId: String, withPaymentMethodId: Int): ApiChargeBillResp {
        val chargeResp = billingServiceAPI.chargeBill(
            withId,
            hashMapOf(
                "account_payment_method_id" to withPaymentMethodId
            )
        )
        if (chargeResp.isSuccessful) {
            return chargeResp.body()!!
        } else {
            throw BaseViewModel.ErrorNetworkResponse(chargeResp.errorBody())
        }
    }

    /**
     * Charges only when mldDefaultPaymentV1 holds a method. Otherwise an error is logged and the
     * !! assertion on the null result throws.
     */
    override suspend fun chargeBillWithDefaultPayment(withId: String): ApiChargeBillResp {
        var chargeBillResp: ApiChargeBillResp? = null
        mldDefaultPaymentV1.value?.let {
            chargeBillResp = chargeBill(withId, it.id)
        } ?: let {
            MyPrint.e("default payment id not found")
        }
        return chargeBillResp!!
    }

    /**
     * A stored receipt email comes first. If it is missing or empty, the user's email from the
     * controller is used, and an empty string when neither exists.
     */
    override val emailForReceipts: String get() {
        var email: String = prefHelper.getEmailForReceipts() ?: ""
        if (email.isEmpty()) {
            email = userDataController.value?.email ?: ""
        }
        return email
    }

    override fun storeEmailForReceipts(email: String) {
        prefHelper.storeEmailForReceipts(email)
    }
}
