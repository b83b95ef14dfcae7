package com.melmetor.fenbevio.repositories

import android.content.Context
import android.content.SharedPreferences
import android.location.Location
import android.preference.PreferenceManager
import android.telephony.TelephonyManager
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.messaging.FirebaseMessaging
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.ParkingServiceAPI
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.firebase.GetFirebaseAuthTokenResponse
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.authentication.CreateAccountResponse
import com.melmetor.fenbevio.responsemodels.users.authentication.VerifyCodeResponse
import com.melmetor.fenbevio.responsemodels.users.bills.GetAllBillResponse
import com.melmetor.fenbevio.responsemodels.users.bills.GetBillLinkResponse
import com.melmetor.fenbevio.responsemodels.users.pendingbills.PendingBillListResponse
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.ui.authentication.fragments.CountryCodeUtils
import com.melmetor.fenbevio.ui.authentication.recyclerview.CountryCode
import com.melmetor.fenbevio.utils.MyPrint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response
import java.util.Locale

class UserRepositoryImpl(
    private val context: Context,
    private val fenbevioAPI: FenbevioAPI,
    private val parkingServiceAPI: ParkingServiceAPI,
    private val prefHelper: PrefHelper,
): UserRepository {
    @Deprecated(message = "Use the loginUserPasscodes() method")
    override suspend fun verifyCodeWithoutLogin(
        location: Location?, phone: String, code: String
    ): VerifyCodeResponse? {
        val map = NetworkUtils.getDefaultParams(location, context)
        map["phone"] = phone
        map["code"] = code
        val response = fenbevioAPI.verifyCode(map)
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    override suspend fun getFirebaseAuthToken(location: Location?): String {
        val map = NetworkUtils.getDefaultParams(location, context)
        val response = parkingServiceAPI.getFirebaseAuthToken(map)
        // A failed request or a missing token yields an empty string rather than an exception,
        // unlike the other calls here, so callers must treat empty as no token.
        return if (response.isSuccessful) {
            (response.body() as GetFirebaseAuthTokenResponse?)?.jwtToken ?: ""
        } else {
            ""
        }
    }

    @Deprecated(message = "Use the createUser() method")
    override suspend fun createUserByPhone(location: Location?, phone: String): CreateAccountResponse? {
        val map = NetworkUtils.getDefaultParams(location, context)
        // Spaces are stripped so a formatted number such as "+358 40 123" is sent as "+35840123".
        map["phone"] = phone.replace(" ", "")
        map["terms_privacy_accepted"] = true
        val userRepository = this
        val response = fenbevioAPI.createUserByPhone(map)
        if (response.isSuccessful) {
            // The callback runs on the main thread and is awaited before returning, so its effects
            // are in place when the caller receives the body.
            withContext(Dispatchers.Main) { 
                createUserByPhoneCallback(response.body(), userRepository)
            }
            return response.body()
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    override suspend fun getUserBills(location: Location?, lastBillId: String?): GetAllBillResponse? {
        val map = NetworkUtils.getDefaultParams(location, context)
        // With no last id the first page is requested; passing the last received id asks for the
        // bills after it.
        if (lastBillId != null) {
            map["last_bill_id"] = lastBillId
        }
        val response = fenbevioAPI.getUserBills(map)
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    override suspend fun getBillLink(location: Location?, billId: String): GetBillLinkResponse? {
        val map = NetworkUtils.getDefaultParams(location, context)
        map["bill_id"] = billId
        val response = fenbevioAPI.getBillLink(map)
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    override suspend fun getPendingBills(location: Location?): PendingBillListResponse? {
        val map = NetworkUtils.getDefaultParams(location, context)
        val response = fenbevioAPI.getPendingBill(map)
        if (response.isSuccessful) {
            return response.body()
        } else {
            throw BaseViewModel.ErrorNetworkResponse()
        }
    }

    override suspend fun clearUserData() {
        MyPrint.d("clear all user data !!!", "APP_SETUP")
        // Both preference stores are cleared before the in-memory state, so nothing read back
        // during the refresh below can restore the old default payment type or id.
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

        // The messaging token is dropped before signing out so this device stops receiving pushes
        // for the cleared account.
        FirebaseMessaging.getInstance().deleteToken()
        FirebaseAuth.getInstance().signOut()
    }

    override fun getDefaultCountryCode(): CountryCode {
        val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        val networkCountryIso = telephonyManager.networkCountryIso
        // A SIM-less device or one without network registration reports a blank ISO, so Finland is
        // used as the fallback region.
        val countryCode = if (!networkCountryIso.isNullOrBlank()) {
            networkCountryIso
        } else {
            "FI"
        }
        // The region is combined with the device language so the country name and flag match the
        // region while the name is shown in the user's language.
        val locale = Locale(Locale.getDefault().language, countryCode)
        // The dial code is derived from the region, e.g. "FI" gives 358 and so "+358".
        val intCountryCode = "+" + PhoneNumberUtil.getInstance().getCountryCodeForRegion(locale.country).toString()
        val countryIcon = CountryCodeUtils.localeToEmoji(locale)
        val countryName = locale.getDisplayCountry(Locale.getDefault())
        return CountryCode(intCountryCode, countryName, countryIcon)
    }

    override fun resetDefaultPaymentCard() {
        val sharedPref: SharedPreferences = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        val defaultPaymentType = sharedPref.getString(
            "default_payment_type", null
        )

        val userData = mldUser.value
        // Nothing changes when no type is stored or no user is loaded; the current default is left
        // as it was.
        if (defaultPaymentType != null && userData != null) {
            val paymentCards = userData.personalData.paymentCards
            val companyPaymentCards = userData.companyData?.paymentCards
            val mobilePayment = userData.personalData.mobilePayment

            var foundDefaultPayment: PaymentCard? = null
            // Branches are tried in order and each requires both the stored type and a usable
            // card, so at most one match is taken even when several cards exist.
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
            else if (userData.companyData != null && userData.companyData!!.invoicing.isValid()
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

    override fun resetDefaultPaymentCardV1() {
        val defaultPaymentId = prefHelper.getDefaultPaymentMethodId()
        // Ids of zero or less mean no stored choice, and then the default is left untouched.
        if (defaultPaymentId > 0) {
            val data = userDataController.getValue()
            if (data != null) {
                val paymentMethods = data.paymentMethods
                val selectedPaymentMethod = paymentMethods.searchPaymentMethodById(defaultPaymentId)

                // When the stored id no longer matches any method, the first available one is
                // persisted as the new choice so later resets find it.
                val setPaymentNotFound = selectedPaymentMethod == null
                if (setPaymentNotFound) {
                    val firstPayment = paymentMethods.firstAvailablePaymentMethod
                    setPaymentSelectedV1(firstPayment)
                    // The fallback is posted to mldDefaultPayment while a found match goes to
                    // mldDefaultPaymentV1, so observers of only one of them see just one of these
                    // cases.
                    mldDefaultPayment.postValue(firstPayment)
                } else {
                    mldDefaultPaymentV1.postValue(selectedPaymentMethod)
                }
            }
        }
    }
}
