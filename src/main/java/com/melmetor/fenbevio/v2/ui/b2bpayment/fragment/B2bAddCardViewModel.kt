/*
 * Adds a payment card through Braintree and drives the add-card screen's navigation.
 * fetchClientToken loads a token response for the user's account, passes its client token to the
 * callback and keeps the full response in ldBraintreeToken. updatePayment then sends a card nonce
 * to the repository, publishes the result and its error message, and logs a tracking event. That
 * event combines the stored token's 3DS flags with the issuing bank stored by setIssuingBank, so
 * both should be set before updatePayment runs.
 */
package com.melmetor.fenbevio.v2.ui.b2bpayment.fragment

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class B2bAddCardViewModel(
    private val userRepository: UserRepository
) : BraintreeBaseViewModel() {

    private val mldBraintreeToken = MutableLiveData<BraintreeTokenResp?>()
    val ldBraintreeToken: LiveData<BraintreeTokenResp?> = mldBraintreeToken

    private val mldAddPaymentCard = MutableLiveData<AddPaymentCard?>().apply { value = null }
    val ldAddPaymentCard: LiveData<AddPaymentCard?> = mldAddPaymentCard

    private val mldIssuingBank = MutableLiveData<String>().default("")

    private val _navigateToViewAfterSuccess = MutableLiveData<Event<Boolean>>()
    val navigateToViewAfterSuccess: LiveData<Event<Boolean>> get() = _navigateToViewAfterSuccess

    private val _navigateToViewAfterClose = MutableLiveData<Event<Boolean>>()
    val navigateToViewAfterClose: LiveData<Event<Boolean>> get() = _navigateToViewAfterClose
    fun onCloseClicked() {
        _navigateToViewAfterClose.postValue(Event(true))
    }

    /**
     * Records the added card in the repository before the success navigation event is posted.
     */
    fun navigateToViewAfterSuccess() {
        userRepository.markB2bCardAdded()
        _navigateToViewAfterSuccess.postValue(Event(true))
    }

    override fun fetchClientToken(onResult: (String?, Exception?) -> Unit) {
        launchDataLoad {
            val accountId = userRepository.accountId
            // An account id of zero or less skips the request entirely, and onResult then receives
            // an error.
            if(accountId > 0){
                val resp = userRepository.fetchBraintreeToken(accountId)
                withContext(Dispatchers.Main) {
                    onResult(resp?.brainTreeToken, null)
                    // The callback gets only the client token string; the whole response is kept
                    // because updatePayment reads its 3DS flags later.
                    mldBraintreeToken.postValue(resp)
                }
            } else {
                withContext(Dispatchers.Main) {
                    onResult(null, IllegalStateException("Account id is not available"))
                }
            }
        }
    }

    fun updatePayment(nonce: String, isFirstAttempt: Boolean = false) {
        // The token is read once, before the coroutine starts. postValue delivers later, so a call
        // made right after the fetch may see null, and the event then reports 0 for both flags and
        // version "2".
        val token = ldBraintreeToken.value
        launchDataLoad {
            val card = userRepository.updatePaymentCardWithoutSettingDefaultV1(nonce)
            withContext(Dispatchers.Main) {
                // A null card passes a null message.
                setErrorMessage(card?.message)
                mldAddPaymentCard.postValue(card)
                // For example, automated_3ds_attempt is 1 only when the result asks for a 3DS
                // retry and isFirstAttempt is false.
                FenbevioTrack.trackEvent(
                    "card_validation_result",
                    bundleOf(
                        "success" to if (card?.result == true) 1 else 0,
                        "card_verification_required" to if (token?.threeDsRequired == true) 1 else 0,
                        "request_3ds_exemption" to if (token?.requestExemption == true) 1 else 0,
                        "requested_3ds_version" to if (token?.request3dsVersion1 == true) "1" else "2",
                        "issuing_bank" to mldIssuingBank.value,
                        "automated_3ds_attempt" to if (card?.retryWith3ds == true && !isFirstAttempt) 1 else 0
                    )
                )
            }
        }
    }

    fun setIssuingBank(issuingBank: String) {
        // Assigning value synchronously requires the main thread.
        mldIssuingBank.value = issuingBank
    }

    /**
     * Resets the published result to null, the same state it starts in.
     */
    fun clearAddPayment() {
        mldAddPaymentCard.value = null
    }
}
