/*
 * Holds Braintree payment state for one screen. Setting a payment type triggers a token fetch for
 * the current account, and the response is cached in ldBraintreeToken, where getClientToken reads
 * it. updatePayment sends a nonce to the repository and publishes the result in ldAddPaymentCard.
 * fetchClientToken is a callback-based path that reports the token or an error, and it also caches
 * the response.
 */
package com.melmetor.fenbevio.ui.payments

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Deprecated("not used")
class PaymentCardViewModel(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository
) : BraintreeBaseViewModel() {
    private val mldAddPaymentCard: MutableLiveData<AddPaymentCard> by lazy {
        MutableLiveData<AddPaymentCard>().apply {
            value = null
        }
    }
    val ldAddPaymentCard: LiveData<AddPaymentCard> = mldAddPaymentCard

    private val mldPaymentType = MutableLiveData<String>()
    val ldPaymentType: LiveData<String> get() = mldPaymentType

    /**
     * MediatorLiveData lets the init block observe ldPaymentType without a lifecycle owner.
     */
    private val mldBraintreeToken = MediatorLiveData<BraintreeTokenResp>()
    val ldBraintreeToken: LiveData<BraintreeTokenResp> = mldBraintreeToken

    init {
        // Fetch a fresh Braintree token whenever a payment type is selected
        mldBraintreeToken.addSource(ldPaymentType){
            // A null or blank type sends no request. Every other value starts a new fetch,
            // including a repeat of the same type.
            if(it.isNullOrBlank()) return@addSource
            launchDataLoad {
                val accountId = userRepository.accountId
                // A non-positive account id returns here silently and leaves any earlier token in
                // place.
                if (accountId <= 0) return@launchDataLoad
                val brainTreeResp = userRepository.fetchBraintreeToken(accountId)
                withContext(Dispatchers.Main) {
                    mldBraintreeToken.value = brainTreeResp
                }
            }
        }
    }

    fun setPaymentType(paymentType: String) {
        mldPaymentType.value = paymentType
    }

    /**
     * This returns null until a token response has arrived from either fetch path.
     */
    fun getClientToken(): String? {
        return mldBraintreeToken.value?.brainTreeToken
    }

    fun updatePayment(nonce: String) {
        launchDataLoad {
            val response = userRepository.updatePaymentCardV1(nonce)
            withContext(Dispatchers.Main) {
                mldAddPaymentCard.postValue(response)
            }
        }
    }

    override fun fetchClientToken(onResult: (String?, Exception?) -> Unit) {
        launchDataLoad {
            val accountId = userRepository.accountId
            // A non-positive account id returns with an error passed to onResult and no token.
            if (accountId <= 0) {
                withContext(Dispatchers.Main) {
                    onResult(null, IllegalStateException("No account id available"))
                }
                return@launchDataLoad
            }
            val brainTreeResp = userRepository.fetchBraintreeToken(accountId)
            withContext(Dispatchers.Main) {
                onResult(brainTreeResp?.brainTreeToken, null)
                // onResult runs before this post takes effect, so getClientToken called inside the
                // callback may still return the older token.
                mldBraintreeToken.postValue(brainTreeResp)
            }
        }
    }
}
