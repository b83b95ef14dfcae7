package com.melmetor.fenbevio.repositories

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.google.firebase.analytics.FirebaseAnalytics
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.BillingServiceAPI
import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.network.UserServiceAPI
import com.melmetor.fenbevio.responsemodels.Notice
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.status.GpsStatusListener
import com.melmetor.fenbevio.status.NetworkStatusListener
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.legal.Legal
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class UserRepositoryImpl(
    private val fenbevioAPI: FenbevioAPI,
    private val parkingServiceAPI: ParkingServiceAPI,
    private val userServiceAPI: UserServiceAPI,
    private val billingServiceAPI: BillingServiceAPI,
    private val context: Context,
    private val prefHelper: PrefHelper
) : UserRepository {

    private var newCompanyNameAsDefault: String? = null
    private var job = Job()
    /**
     * Coroutines launched here run on the main dispatcher and all share this one job.
     */
    private val scope = CoroutineScope(Dispatchers.Main + job)

    private val mldAddCarError: MutableLiveData<String> by lazy { MutableLiveData<String>() }

    /**
     * Every error string posted to mldAddCarError reaches observers wrapped in a new Event.
     */
    override val ldAddCarError: LiveData<Event<String>> = Transformations.map(mldAddCarError) { Event(it) }

    override val mldUser: MutableLiveData<UserData> = MutableLiveData()
    override val userDataController = UserDataController()

    /**
     * Lazy, so the preferences are read on first access. postValue delivers on the main thread
     * later, not straight away. Both the id and the number must be present, or null is posted.
     */
    override val mldDefaultCar: MutableLiveData<Pair<String, String>?> by lazy {
        MutableLiveData<Pair<String, String>?>().apply {
            val defaultCarId = prefHelper.defaultCarId
            val defaultCarNumber = prefHelper.defaultCar
            if (defaultCarId != null && defaultCarNumber != null) {
                postValue(Pair(defaultCarId, defaultCarNumber))
            } else
                postValue(null)
        }
    }

    override val mldDefaultPayment: MutableLiveData<PaymentCard?> = MutableLiveData<PaymentCard?>().apply {
        // This runs once, when the repository is built, and computes a default only if mldUser
        // already holds a value at that moment.
        mldUser.value?.let { userData ->
            val sharedPreferences = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
            val defaultPaymentType = sharedPreferences.getString("default_payment_type", null)

            val personalPaymentCard = userData.personalData.paymentCards
            val companies = userData.companyData
            val companiesData = companies?.paymentCards

            val mobilePayment = userData.personalData.mobilePayment

            // The branches are checked in order and the first match wins, so a stored company card
            // is chosen ahead of invoicing. Any type other than the four recognised strings, or a
            // null type, gives null.
            val defaultPayment = when {
                personalPaymentCard.personal != null && personalPaymentCard.personal!!.hasCard && defaultPaymentType == "personal" ->
                    personalPaymentCard.personal
                personalPaymentCard.business != null && personalPaymentCard.business!!.hasCard && defaultPaymentType == "business" ->
                    personalPaymentCard.business
                companiesData?.company != null && companiesData.company!!.hasCard && defaultPaymentType == "company" ->
                    companiesData.company
                // With no company card but valid invoicing, a synthetic invoice entry is built
                // from the company name and marked as having a card.
                companies != null && companies.invoicing.isValid() && defaultPaymentType == "company" -> PaymentCardCompany().apply {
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
     * Like the block above, this is evaluated only at construction, and only when the controller
     * already has payment methods.
     */
    override val mldDefaultPaymentV1: MutableLiveData<PaymentCard?> = MutableLiveData<PaymentCard?>().apply {
        userDataController.value?.paymentMethods?.also { paymentMethods ->
            value = with(prefHelper.defaultPaymentMethodId) {
                // A stored id of zero or below means no method was chosen, so the default stays
                // null instead of being looked up.
                if (this > 0)
                    paymentMethods.searchPaymentMethodById(this)
                else
                    null
            }
        }
    }

    override val mldAccountCreated: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>().apply {
            value = context.getSharedPreferences(
                "FenbevioAppLog",
                Context.MODE_PRIVATE
            )
                .getBoolean("account_created", true)
        }
    }

    override val hasB2bCardAdded = MutableLiveData<Boolean>()

    override val mldAppNotice: MutableLiveData<List<Notice>> by lazy { MutableLiveData<List<Notice>>() }

    /**
     * Holds the four legal documents under fixed keys. A key that was never set reads back as
     * null.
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

    private val mldCompanyJoined = MutableLiveData<Boolean>()

    private val mldHasPendingBills = MutableLiveData<Boolean>()

    private val _invalidPaymentMethodId = MutableLiveData<Int>()

    /**
     * True only for a positive id. Zero, a negative id or an unset value all read as no invalid
     * payment.
     */
    val hasInvalidPayment: LiveData<Boolean> = Transformations.map(_invalidPaymentMethodId) { invalidPaymentMethodId ->
        invalidPaymentMethodId != null && invalidPaymentMethodId > 0
    }

    private val gpsStatusLiveData = GpsStatusListener(context)

    private val networkStatusLiveData = NetworkStatusListener(context)

    /**
     * A null user info is treated as fatal and surfaces as IllegalUserDataException. Otherwise the
     * ids are saved first, then the analytics user id is set, then the company flag, and finally
     * the controller is updated.
     */
    private fun processUserDataResponse(response: UserInfo?) {
        if (response == null) {
            MyPrint.e("User info in response is null -> logout", "API")
            throw BaseViewModel.IllegalUserDataException()
        } else {
            storeUserIds(response)
            FirebaseAnalytics.getInstance(context).setUserId(response.legacyUserId.toString())

            // The company counts as joined only when the companies list is non-null and has at
            // least one entry.
            markCompanyJoined(!response.companies.isNullOrEmpty())
            userDataController.setUserInfoV1(response)
        }
    }

    /**
     * Saves the legacy id as a string, along with the newer user id and the account id.
     */
    private fun storeUserIds(response: UserInfo) {
        storeUserId(response.legacyUserId.toString())
        storeUserIdV1(response.id)
        storeAccountId(response.accountId)
    }
}
