package com.melmetor.fenbevio.repositories

import android.content.Context
import android.location.Location
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.network.BillingServiceAPI
import com.melmetor.fenbevio.network.NetworkUtils
import com.melmetor.fenbevio.network.FenbevioAPI
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.responsemodels.payments.RemovePaymentCardResponse
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.sharedpreference.PrefHelper
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.payments.AddPaymentCardResp

class UserRepositoryImpl(
    private val fenbevioAPI: FenbevioAPI,
    private val billingServiceAPI: BillingServiceAPI,
    private val context: Context,
    private val prefHelper: PrefHelper
) : UserRepository {

    /**
     * Sends charge_unpaid only when true; omitting the key leaves the server default for
     * outstanding charges.
     */
    override suspend fun updatePaymentCardV1(nonce: String, isUnpaidCharged: Boolean): AddPaymentCard {
        val params = hashMapOf<String, Any>(
            "account_id" to prefHelper.accountId,
            "nonce" to nonce
        )
        if (isUnpaidCharged) {
            params["charge_unpaid"] = true
        }
        val response = billingServiceAPI.updatePaymentCard(params)

        val resp = response.body()
        if (response.isSuccessful && resp != null) {
            // Payment methods are refreshed before the new card is made default, so the default is
            // set on a list that already holds it.
            refreshUserPaymentMethods()
            processPaymentCardUpdatedV1(resp)
            // Casts the already-checked body again instead of reusing resp; the null check above
            // is what keeps this cast from failing on an empty body.
            return (response.body() as AddPaymentCardResp).toAddPaymentCard()
        } else {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }
    }

    @Deprecated("replaced by updatePaymentCardV1")
    override suspend fun updatePaymentCard(
        nonce: String,
        paymentCardType: String,
        location: Location?
    ): AddPaymentCard {

        val map = NetworkUtils.getDefaultParams(location, context)

        map["payment_type"] = paymentCardType
        map["braintree_nonce"] = nonce
        // The action is sent as the first element of an indexed form array.
        map["actions[0]"] = "add_payment_card"
        val response = fenbevioAPI.updatePaymentCard(map).body()

        return if (response == null
            || response.addPaymentCard == null
        ) {
            throw  BaseViewModel.ErrorNetworkResponse()
        } else {
            // Local user data is only touched when the server reports result true; a false result
            // still returns the card response without throwing.
            if (response.addPaymentCard!!.result) {
                processPaymentCardUpdated(response.addPaymentCard!!, paymentCardType)
            }
            response.addPaymentCard!!
        }
    }

    /**
     * Same request as updatePaymentCardV1 but without charge_unpaid and without making the new
     * card the default.
     */
    override suspend fun updatePaymentCardWithoutSettingDefaultV1(nonce: String): AddPaymentCard {

        val params = hashMapOf<String, Any>(
            "account_id" to prefHelper.accountId,
            "nonce" to nonce
        )
        val response = billingServiceAPI.updatePaymentCard(params)

        val resp = response.body()
        if (response.isSuccessful && resp != null) {
            refreshUserPaymentMethods()
            return (response.body() as AddPaymentCardResp).toAddPaymentCard()
        } else {
            throw BaseViewModel.ErrorNetworkResponse(response.errorBody())
        }

    }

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
     * Only the card id is needed here; unlike the deprecated path, no cached user data is edited.
     */
    private fun processPaymentCardUpdatedV1(resp: AddPaymentCardResp, shouldBeDefault: Boolean = true) {
        val card = resp.paymentCard.toPaymentMethod()
        if (shouldBeDefault) {
            setDefaultPaymentCardV1(card.id)
        }

    }

    @Deprecated("replaced by processPaymentCardUpdatedV1")
    private fun processPaymentCardUpdated(
        resp: AddPaymentCard,
        paymentCardType: String,
        shouldBeDefault: Boolean = true
    ) {
        // The same user object is mutated in place and then reposted, so observers see the change
        // only after the post.
        val userData = getMldUser().value
        val card: PaymentCard = when (paymentCardType) {
            "personal" -> {
                val card = PaymentCardPersonal().apply {
                    // The server sends these flags as strings; only "1" counts as true, so "0",
                    // "true" or null all become false.
                    hasCard = resp.hasCard == "1"
                    isValidCard = resp.validCard == "1"
                    cardMaskedPan = resp.cardMaskedPan
                    cardType = resp.cardType
                    cardExpiryDate = resp.cardExpiryDate
                }
                // If the user, its personal data or its card holder is null, the card is not
                // stored, but it can still be set as default below.
                userData?.personalData?.paymentCards?.personal = card
                card
            }
            "business" -> {
                val card = PaymentCardBusiness().apply {
                    hasCard = resp.hasCard == "1"
                    isValidCard = resp.validCard == "1"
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
                    isValidCard = resp.validCard == "1"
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

        // postValue is used so this can run off the main thread; observers get the change later,
        // not at once.
        getMldUser().postValue(userData)
    }

    @Deprecated("replaced by another removePaymentCardV1")
    override suspend fun removePaymentCard(
        paymentCard: PaymentCard,
        location: Location?
    ): RemovePaymentCardResponse? {
        val map = NetworkUtils.getDefaultParams(location, context)

        // Mirrors the type strings used when adding: personal, business, and everything else as
        // company.
        map["payment_type"] = when(paymentCard) {
            is PaymentCardPersonal -> "personal"
            is PaymentCardBusiness -> "business"
            else -> "company"
        }

        val response = fenbevioAPI.removePaymentCard(map)
        if (response.isSuccessful) {
            // A successful response with no body throws a NullPointerException here rather than an
            // ErrorNetworkResponse.
            if (response.body()?.result!!) {
                val paymentCardsUpdated = deleteUserPaymentCard(paymentCard, getMldUser().value)
                MyPrint.d("removePaymentCard: userData = $paymentCardsUpdated", "USER_DATA")
                updateUserData(paymentCardsUpdated)
            } else {
                // When result is false and the message is null or blank, nothing is thrown and the
                // body is returned, so callers must check result themselves.
                response.body()?.message?.let {
                    if (it.isNotBlank()) {
                        throw BaseViewModel.ErrorNetworkResponse(it)
                    }
                }
            }
            return response.body()
        } else {
            // The raw error body text is passed on, and it may be null.
            throw  BaseViewModel.ErrorNetworkResponse(response.errorBody()?.string())
        }
    }


}
