package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.BillingServiceAPI
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.network.UserServiceAPI
import com.melmetor.fenbevio.responsemodels.promocode.PromoCode
import com.melmetor.fenbevio.responsemodels.users.CarResponse
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.PaymentSubscription
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.payments.AddPaymentCardResp
import com.melmetor.fenbevio.v2.responsemodels.user.UserCarResponse
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UserRepositoryImpl(
    private val fenbevioAPI: FenbevioAPI,
    private val userServiceAPI: UserServiceAPI,
    private val billingServiceAPI: BillingServiceAPI,
    private val context: Context,
    private val prefHelper: PrefHelper,
    private val scope: CoroutineScope
) : UserRepository {

    override suspend fun removePaymentCardV1(paymentCard: PaymentCard): AddPaymentCardResp? {
        val result = billingServiceAPI.removePaymentCard(paymentCard.id)
        if (result.isSuccessful) {
            //update user data
            val responseBody = result.body()
            responseBody?.paymentCard?.let {
                deletePaymentCard(it.accountPaymentMethodId)
            }
        } else {
            // Any non-success response ends the call here, and the local payment data stays
            // unchanged.
            throw BaseViewModel.ErrorNetworkResponse(result.errorBody())
        }
        // The body is read a second time here, so callers get the same response that was used to
        // update the local card list; a successful call with an empty body returns null without
        // touching local data.
        return result.body()
    }

    @Deprecated("replaced by deletePaymentCard")
    private fun deleteUserPaymentCard(paymentCard: PaymentCard, user: UserData? = mldUser.value): UserData? {
        when (paymentCard) {
            is PaymentCardPersonal -> {
                // The deleted card's slot is replaced with an empty card rather than null, so
                // later reads still find an object whose hasCard check fails.
                user?.personalData?.paymentCards?.personal = PaymentCardPersonal()
                // The default is cleared first and then overwritten by each remaining card that
                // has one, so the last match wins: company over business for a personal card,
                // company over personal for a business card.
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

    private fun deletePaymentCard(id: Int) {
        userDataController.removePaymentCard(id)
        // After the card is removed, the selection moves to whatever method remains available, so
        // a deleted card is never left selected.
        setPaymentSelectedV1(userDataController.getAvailablePaymentMethod())
    }

    override suspend fun addNewLicensePlate(newLicensePlate: String, location: Location?): CarResponse? {
        val params = NetworkUtils.getDefaultParams(location, context)
        // Plates are uppercased with the device locale, so the same input can produce different
        // strings on devices with different locales.
        params["car_num"] = newLicensePlate.uppercase(Locale.getDefault())
        // The indexed key follows the form-style array encoding that this endpoint expects for its
        // action list.
        params["actions[0]"] = "add_car"
        val result = fenbevioAPI.addNewCar(params)
        if (result.isSuccessful)
            return result.body()?.carResponse
        else {
            // The error body is read as a string here, because the stream can be consumed only
            // once.
            val errorBody = result.errorBody()?.string()
            throw BaseViewModel.ErrorNetworkResponse(errorBody)
        }
    }

    override suspend fun addLicensePlateV1(userId: String, newLicensePlate: String): UserCarResponse? {
        val params: MutableMap<String, Any> = HashMap()
        // The same uppercasing is applied on this endpoint as well, so plates are stored in a
        // consistent case.
        params["regNo"] = newLicensePlate.uppercase(Locale.getDefault())
        val result = userServiceAPI.addNewCar(userId, params)
        if (result.isSuccessful)
            return result.body()
        else {
            throw BaseViewModel.ErrorNetworkResponse(result.errorBody(), "addNewLicensePlate")
        }
    }

    override suspend fun fetchUserCars(withUserId: String): UserCarResponse? {
        val result = userServiceAPI.getCar(withUserId)
        if (result.isSuccessful) {
            return result.body()
        } else {
            throw BaseViewModel.ErrorNetworkResponse(result.errorBody())
        }
    }

    @Deprecated("replaced by removeLicensePlateV1")
    override fun removeLicensePlate(id: String, location: Location?, onFinishBlock: () -> Unit) {
        scope.launch { remoteLicensePlate(id, location, onFinishBlock) }
    }

    override fun setDefaultCar(id: String, newLicensePlate: String) {
        // Both keys go to the same preferences file through separate edits, so a reader could
        // briefly see the new id paired with the old plate.
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putString("default_car_id", id).apply()
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putString("default_car", newLicensePlate).apply()
        // postValue delivers on the main thread later, so observers may see the change after this
        // call has already returned.
        mldDefaultCar.postValue(Pair(id, newLicensePlate))
    }

    override fun addNewCarToUser(id: String, newLicensePlate: String) {
        val userData = mldUser.value
        // If the user has no private car map, nothing is added, but updateUserData is still called
        // with the unchanged data.
        userData?.cars?.privateCars?.apply {
            put(id, newLicensePlate)
        }
        MyPrint.d("addNewCarToUser: userData = $userData", "USER_DATA")
        updateUserData(userData)
    }

    private fun removeDefaultCar() {
        // Writing null with putString removes the key, so later reads fall back to their default
        // value.
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putString("default_car_id", null).apply()
        context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit().putString("default_car", null).apply()
        mldDefaultCar.postValue(null)
    }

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

        // The subscription type is never written to preferences, so selecting a subscription
        // leaves the previously stored type in place while observers still receive the
        // subscription.
        if (defaultCardType != "subscription") {
            context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).edit()
                .putString("default_payment_type", defaultCardType).apply()
        }
        mldDefaultPayment.postValue(paymentCard)
    }

    override fun setDefaultPaymentCardV1(paymentCard: PaymentCard?) {
        // A null card is stored as id 0, which doubles as "no default payment method" in
        // preferences.
        prefHelper.storeDefaultPaymentMethodId(paymentCard?.id ?: 0)
        mldDefaultPaymentV1.postValue(paymentCard)
    }

    private fun setDefaultPaymentCardV1(accountPaymentId: Int) {
        with(userDataController) {
            value?.let { user ->
                val payment: PaymentCard? = user.paymentMethods.searchPaymentMethodById(accountPaymentId)
                // If the stored id no longer matches a payment method, the first available method
                // is selected instead.
                if (payment != null)
                    setPaymentSelectedV1(payment)
                else
                    setPaymentSelectedV1(user.paymentMethods.firstAvailablePaymentMethod)
            }
        }
    }

    override suspend fun getPromocodeList(location: Location?): List<PromoCode>? {
        val params = NetworkUtils.getDefaultParams(location, context)
        val result = fenbevioAPI.getPromoCodes(params)
        if (result.isSuccessful) {
            return result.body()?.promoCodes
        } else {
            val errorBody = result.errorBody()?.string()
            throw BaseViewModel.ErrorNetworkResponse(errorBody)
        }
    }
}
