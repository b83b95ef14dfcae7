/*
 * Backs the pending-permit screen: it loads the user's pending permits, rejects or accepts the
 * first one, tracks which of the personal, business or company cards pays, and supplies Braintree
 * client tokens. Each network call runs inside launchDataLoad, and results reach the UI through
 * LiveData on the main dispatcher. The selected payment type is the shared state.
 * setPaymentSelected changes it, which makes the mediator fetch a fresh token, and
 * confirmBuyPermit and fetchClientToken read it. Reject and accept act on the first listed permit,
 * so getPendingPermit must have filled the list first.
 */
package com.melmetor.fenbevio.ui.pendingpermit

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PermitRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.responsemodels.permits.AcceptPermitResponse
import com.melmetor.fenbevio.responsemodels.permits.Permit
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardPersonal
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PermitViewModel constructor(
    private val locationRepository: LocationRepository,
    private val permitRepository: PermitRepository,
    internal val userRepository: UserRepository,
) : BraintreeBaseViewModel() {

    //region data
    private val mldPendingPermitList = MutableLiveData<List<Permit>>()
    val ldPendingPermitList: LiveData<List<Permit>> = mldPendingPermitList

    internal val mldAddPaymentCard: MutableLiveData<AddPaymentCard> by lazy {
        // Starting with an explicit null means an observer that attaches before any card update
        // receives null rather than nothing.
        MutableLiveData<AddPaymentCard>().apply { value = null }
    }
    val ldAddPaymentCard: LiveData<AddPaymentCard> = mldAddPaymentCard

    /**
     * Holds "personal", "business" or "company", as written by setPaymentSelected, and is sent
     * unchanged to acceptSubscription.
     */
    private val mldPermitPaymentType = MutableLiveData<String>().default("personal")

    // Refetches the Braintree token whenever the selected payment type changes
    internal val mldBraintreeToken = MediatorLiveData<BraintreeTokenResp>().apply {
        // As a MediatorLiveData source, this only reacts while mldBraintreeToken has an active
        // observer, so type changes made while nothing observes do not trigger a fetch.
        addSource(mldPermitPaymentType) {
            launchDataLoad {
                val accountId = userRepository.accountId
                // A non-positive account id skips the fetch, and the previous token stays in
                // place.
                if (accountId <= 0) return@launchDataLoad
                val result = userRepository.fetchBraintreeToken(accountId)
                withContext(Dispatchers.Main) {
                    this@apply.value = result
                }
            }
        }
    }
    val ldBraintreeToken: LiveData<BraintreeTokenResp> = mldBraintreeToken

    /**
     * The lazy is resolved during construction, because ldUserData reads it, so both names refer
     * to the repository's own user LiveData.
     */
    private val mldUserData: MutableLiveData<UserData> by lazy {
        userRepository.mldUser
    }
    val ldUserData: LiveData<UserData> = mldUserData

    internal val mldAcceptSubscriptionResponse = MutableLiveData<AcceptPermitResponse>()
    val ldAcceptPermitResponse: LiveData<AcceptPermitResponse> = mldAcceptSubscriptionResponse
    //endregion

    init {
        // Runs after all property initialisers, using the last known location, which may still be
        // null.
        getUserData()
    }

    //region functions
    fun getUserData() {
        launchDataLoad {
            userRepository.refreshUserData(locationRepository.mldUserLocation.value)
        }
    }

    fun getPendingPermit(userHash: String) {
        launchDataLoad {
            val result = permitRepository.getPendingPermit(
                locationRepository.mldUserLocation.value,
                userHash
            )
            withContext(Dispatchers.Main) {
                result?.apply {
                    // Only a successful response replaces the list, so a failed or null response
                    // leaves the previous permits shown.
                    if (this.result) {
                        mldPendingPermitList.postValue(this.permits)
                    }
                }
            }
        }
    }

    fun rejectPendingPermit() {
        launchDataLoad {
            // With an empty or unloaded list this yields null, and no request is made.
            val result = ldPendingPermitList.value?.firstOrNull()?.pendingPermitId?.let { pendingPermitId ->
                permitRepository.rejectSubscription(
                    locationRepository.mldUserLocation.value, pendingPermitId)
            }
            withContext(Dispatchers.Main) {
                result?.apply {
                    if (this.result) {
                        val permitList = ldPendingPermitList.value?.toMutableList()
                        // Drops the entry that was just rejected, for example [A, B] becomes [B].
                        permitList?.removeAt(0)
                        mldPendingPermitList.postValue(permitList)
                    }
                }
            }
        }
    }

    fun updatePayment(nonce: String) {
        launchDataLoad {
            // When no type is set, result is null, so null is passed to setErrorMessage and null
            // is posted.
            val result = if (mldPermitPaymentType.value != null) {
                userRepository.updatePaymentCardV1(nonce)
            } else {
                null
            }
            withContext(Dispatchers.Main) {
                setErrorMessage(result?.message)
                mldAddPaymentCard.postValue(result)
            }
        }
    }

    fun confirmBuyPermit() {
        launchDataLoad {
            val paymentType = mldPermitPaymentType.value
            val pendingPermitId = ldPendingPermitList.value?.firstOrNull()?.pendingPermitId
            // Both values are required, and if either is missing nothing is posted and no error is
            // shown.
            val result = if (paymentType == null || pendingPermitId == null) {
                null
            } else {
                permitRepository.acceptSubscription(
                    locationRepository.mldUserLocation.value,
                    pendingPermitId,
                    paymentType
                )
            }
            withContext(Dispatchers.Main) {
                result?.apply {
                    if (this.result) {
                        mldAcceptSubscriptionResponse.postValue(this)

                    } else {
                        // A response that reports failure surfaces its message instead of posting
                        // the response.
                        setErrorMessage(this.message)
                    }
                }
            }
        }
    }

    fun setPaymentSelected(paymentCard: PaymentCard) {
        val userData = mldUserData.value
        userData?.apply {
            // All three cards are cleared first, so at most one ends up selected.
            this.personalData.paymentCards.personal?.isSelected = false
            this.personalData.paymentCards.business?.isSelected = false
            this.companyData?.paymentCards?.company?.isSelected = false
            when (paymentCard) {
                is PaymentCardPersonal -> {
                    mldPermitPaymentType.value = "personal"
                    this.personalData.paymentCards.personal?.apply {
                        // A card is marked selected only if it exists. Choosing a personal card
                        // with hasCard false leaves nothing selected, but the type still becomes
                        // "personal".
                        this.isSelected = this.hasCard
                    }
                }
                is PaymentCardBusiness -> {
                    mldPermitPaymentType.value = "business"
                    this.personalData.paymentCards.business?.apply {
                        this.isSelected = this.hasCard
                    }
                }
                is PaymentCardCompany -> {
                    mldPermitPaymentType.value = "company"
                    this.companyData?.paymentCards?.company?.apply {
                        this.isSelected = this.hasCard
                    }
                }
            }
        }
        // The same object was changed in place, so it is assigned again to notify observers.
        mldUserData.value = userData
    }

    fun removePaymentCard(paymentCard: PaymentCard?) {
        // A null card is ignored.
        paymentCard?.apply {
            launchDataLoad {
                userRepository.removePaymentCardV1(paymentCard)
            }
        }
    }
    //endregion

    //region braintree payment
    override fun fetchClientToken(onResult: (String?, Exception?) -> Unit) {
        // With no payment type set, nothing runs and onResult is never invoked.
        mldPermitPaymentType.value?.apply {
            launchDataLoad {
                val accountId = userRepository.accountId
                if (accountId <= 0) {
                    withContext(Dispatchers.Main) {
                        onResult(null, IllegalStateException("No account id available"))
                    }
                    return@launchDataLoad
                }
                val result = userRepository.fetchBraintreeToken(accountId)

                withContext(Dispatchers.Main) {
                    // Passes null as the token when the fetch returned nothing. The result is also
                    // cached for getClientToken.
                    onResult.invoke(result?.brainTreeToken, null)
                    mldBraintreeToken.postValue(result)
                }
            }
        }
    }

    fun getClientToken(): String? {
        // Returns the last cached token, or null before any fetch has completed.
        return mldBraintreeToken.value?.brainTreeToken
    }
    //endregion
}
