package com.melmetor.fenbevio.repositories

import android.content.Context
import android.content.Context.MODE_PRIVATE
import android.location.Location
import com.google.firebase.analytics.FirebaseAnalytics
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.payments.BraintreeTokenResponse
import com.melmetor.fenbevio.responsemodels.users.Cars
import com.melmetor.fenbevio.responsemodels.users.CompanyPaymentCards
import com.melmetor.fenbevio.responsemodels.users.Invoicing
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.users.PaymentCards
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.utils.PaymentUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserRepositoryImpl(
    private val fenbevioAPI: FenbevioAPI,
    private val context: Context,
    private val scope: CoroutineScope
): UserRepository {

    /**
     * handle api response by updating userData
     * change payment method if default one is invalid or isn't available
     */
    @Suppress("DEPRECATION")
    @Deprecated("replaced by processUserDataResponse, processCarDataResponse, processPaymentMethodResponse")
    private fun handleUserData(userData: UserData?, lastParkingData: ParkingData?, authenticationFailed: Boolean? = null) {
        MyPrint.d("RepositoryImpl: handleUserData() called")

        // On failed authentication nothing else is processed; clearing runs on GlobalScope so it
        // is not cancelled with the caller's scope.
        if (authenticationFailed == true) {
            MyPrint.d("authentication is failed", "APP_SETUP")
            GlobalScope.launch { clearUserData() }
            return
        }

        val hasParkingTransactions: Boolean = if (lastParkingData == null) {
            userData?.companyData?.hasCard == true || userData?.companyData?.invoicing?.isValid() == true ||
                    (userData?.personalData?.paymentCards?.personal?.hasCard == true) ||
                    (userData?.personalData?.paymentCards?.business?.hasCard == true)
        } else {
            // A parking history counts only when noParkings is false or numParkings is above zero;
            // any card or valid invoicing on the user or company also counts, so a user with no
            // parkings but a card is not treated as new.
            !(lastParkingData.noParkings && lastParkingData.numParkings <= 0) ||
                    userData?.companyData?.hasCard == true || userData?.companyData?.invoicing?.isValid() == true ||
                    (userData?.personalData?.paymentCards?.personal?.hasCard == true) ||
                    (userData?.personalData?.paymentCards?.business?.hasCard == true)
        }

        // The new-user check runs before the null check, so a null userData still records the
        // account as not created unless it was already marked.
        checkIsNewUser(hasParkingTransactions)

        // A null userData is still passed on to updateUserData, which observers treat as logout.
        if (userData == null) {
            MyPrint.e("user data is return, but null -> logout", "APP_SETUP")
            updateUserData(userData)
            return
        }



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

        // A saved default whose card is missing or invalid selects nothing here and does not fall
        // back to noDefaultPayment.
        if (defaultPaymentMethod != null) {

            when (defaultPaymentMethod) {
                "personal" -> {
                    if (paymentCards.personal?.hasCard == true && paymentCards.personal.validCard)
                        setPaymentSelected(paymentCards.personal)
                }
                "business" -> {
                    if (paymentCards.business?.hasCard == true && paymentCards.business.validCard)
                        setPaymentSelected(paymentCards.business)
                }
                "company" -> {
                    if ((companyPaymentCards?.company?.hasCard == true && companyPaymentCards.company.validCard) ||
                        (companyInvoice != null && companyInvoice.isValid())
                    )
                        // Company selection passes the company card even when only invoicing is
                        // valid, so the card object may not itself have a card.
                        setPaymentSelected(companyPaymentCards?.company)
                }
                "mobile" -> {
                    setMobileSubAsDefault(userData.personalData.mobilePayment)
                }

            }

        } else { //no default payment type - check if some payment is selected/valid
            noDefaultPayment(paymentCards, companyPaymentCards, companyInvoice, userData.personalData.mobilePayment, lastParkingData)
        }

        // Computed from the whole userData after selection, independent of which method became
        // default.
        setInvalidPaymentMethod(PaymentUtils.userHasAtLeastOneInvalidCard(userData))

        MyPrint.d("handleUserData: userData = $userData", "USER_DATA")
        updateUserData(userData)
    }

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
            // After a company parking, isCompanyUser "0" means a personal user parking for a
            // company, so the business card is tried rather than the company card.
            if (lastParkingData.tag == "company") {
                //check user -> company / personal
                if (lastParkingData.isCompanyUser != "0") { //company
                    if (companyPaymentCards?.company?.hasCard == true && companyPaymentCards.company.validCard) {
                        setPaymentSelected(companyPaymentCards.company)
                        return
                    } else if (companyInvoice != null && companyInvoice.isValid()) {
                        setPaymentSelected(companyPaymentCards?.company)
                        return
                    }
                } else { //personal
                    if (paymentCards.business?.hasCard == true && paymentCards.business.validCard) {
                        setPaymentSelected(paymentCards.business)
                        return
                    }
                }
            } else {
                if (paymentCards.personal?.hasCard == true && paymentCards.personal.validCard) {
                    setPaymentSelected(paymentCards.personal)
                    return
                }
            }
        }

        // A non-null mobile payment wins over the cards here and ends the chain even if it is
        // invalid, since setMobileSubAsDefault then selects nothing.
        if (mobilePayment != null) { //if nothing else works
            setMobileSubAsDefault(mobilePayment)
        } else if (paymentCards.personal?.hasCard == true && paymentCards.personal.validCard) {
            setPaymentSelected(paymentCards.personal)
            return
        } else if (paymentCards.business?.hasCard == true && paymentCards.business.validCard) {
            setPaymentSelected(paymentCards.business)
            return
        } else if ((companyPaymentCards?.company?.hasCard == true && companyPaymentCards.company.validCard) ||
            (companyInvoice != null && companyInvoice.isValid())
        ) {
            setPaymentSelected(companyPaymentCards?.company)
            return
        }
    }


    @Suppress("DEPRECATION")
    @Deprecated("will be replaced by processCarData")
    private fun handleCarsData(cars: Cars, lastParkingData: ParkingData?) {
        //open shared pref && check for default car
        val defaultCarNum =
            context.getSharedPreferences("FenbevioAppLog", MODE_PRIVATE)
                .getString("default_car_id", null)
        // Without a saved default, every car whose number matches the last parking is set in turn,
        // private first then company, so a company match is set last.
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
            // The saved id is looked up as a key; a private car takes precedence over a company
            // car with the same key.
            val personalCar = cars.privateCars[defaultCarNum]
            val carInCompany = cars.companyCars[defaultCarNum]

            if (personalCar != null) {
                setDefaultCar(defaultCarNum, personalCar)
            } else if (carInCompany != null) {
                setDefaultCar(defaultCarNum, carInCompany)
            } else {
                // A saved id no longer present in either list is dropped.
                removeDefaultCar()
            }
        }
    }

    private fun setMobileSubAsDefault(mobileSub: PaymentCardMobile?) {
        // Only a valid mobile payment is marked selected; otherwise the current default is left as
        // it is.
        if (mobileSub?.validCard == true) {
            mobileSub.selected = true
            setDefaultPaymentCard(mobileSub)
        }
    }

    @Suppress("DEPRECATION")
    @Deprecated("replaced by setPaymentSelectedV1")
    private fun setPaymentSelected(payment: PaymentCard?) {
        // Marks the card selected even when it is null-safe skipped, and still passes null to
        // setDefaultPaymentCard.
        payment?.selected = true
        setDefaultPaymentCard(payment)
    }

    private fun setPaymentSelectedV1(payment: PaymentCard?) {
        payment?.selected = true
        setDefaultPaymentCardV1(payment)
    }

    private fun checkIsNewUser(hasParkings: Boolean) {
        val sharedPreferences = context.getSharedPreferences(
            "FenbevioAppLog", MODE_PRIVATE
        )
        val isAlreadyExists = sharedPreferences?.getBoolean(
            "account_created", false
        ) == true
        // Once the account is marked created, a later response without parkings or cards does not
        // clear the flag; only a positive result is always written.
        if (!hasParkings && isAlreadyExists)
            return
        setAccountCreated(hasParkings)
    }

    override fun setAccountCreated(isCreated: Boolean) {
        MyPrint.d("UserRepository - set account created: ${isCreated}")
        context.getSharedPreferences("FenbevioAppLog", MODE_PRIVATE)?.edit()?.putBoolean(
            "account_created",
            isCreated
        )?.apply()
        // postValue lets this be called from background coroutines; observers see the value
        // asynchronously.
        mldAccountCreated.postValue(isCreated)
    }

    override suspend fun getBraintreeTokenResponse(
        location: Location?,
        paymentType: String?
    ): BraintreeTokenResponse? {
        var params = NetworkUtils.getDefaultParams(location, context)
        // Defaults to "personal" when no payment type is given.
        params["payment_type"] = paymentType ?: "personal"
        val response = fenbevioAPI.getBraintreeToken(params)
        // A non-2xx response raises instead of returning null, so a null result means a successful
        // response with an empty body.
        if (!response.isSuccessful) throw BaseViewModel.ErrorNetworkResponse()
        return response.body()
    }

}
