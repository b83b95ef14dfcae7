/*
 * Loads a user's pending bills and a Braintree client token from the user repository, exposes them
 * as LiveData, and submits a card nonce whose result is tracked and published. The loaders write
 * the token and bill streams. updatePayment reads that token's 3DS flags, the payment type and the
 * issuing bank. For the bank to appear in the tracked event, setIssuingBank must run before
 * updatePayment. Observers of ldAddPaymentCard should call clearAddPayment after handling a
 * result, so the stream returns to null.
 */
package com.melmetor.fenbevio.ui.pendingbills

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.payments.AddPaymentCard
import com.melmetor.fenbevio.responsemodels.users.pendingbills.PendingBill
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.v2.common.data.api.model.ApiBill
import com.melmetor.fenbevio.v2.responsemodels.payments.BraintreeTokenResp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayBillViewModel(
    private val locationRepository: LocationRepository,
    private val userRepository: UserRepository,
) : BraintreeBaseViewModel() {

    /**
     * Written by getPendingBills, getUserPendingBills and fetchClientToken, whichever finishes
     * last.
     */
    private val mldBraintreeToken = MediatorLiveData<BraintreeTokenResp>()
    val ldBraintreeToken: LiveData<BraintreeTokenResp> get() = mldBraintreeToken

    /**
     * Starts at null so observers can tell "no result yet" from a card result.
     */
    private val mldAddPaymentCard by lazy { MutableLiveData<AddPaymentCard?>().apply { value = null } }
    val ldAddPaymentCard: LiveData<AddPaymentCard?> get() = mldAddPaymentCard

    private val mldPendingBillList = MutableLiveData<ArrayList<PendingBill?>>()
    val ldPendingBillList: LiveData<ArrayList<PendingBill?>> get() = mldPendingBillList

    private val mldUserPendingBills = MutableLiveData<List<ApiBill>>()
    val ldUserPendingBills: LiveData<List<ApiBill>> get() = mldUserPendingBills

    /**
     * Taken from the first pending bill only, and kept even when the response reports failure.
     */
    private var paymentType: String? = null

    /**
     * Holds "personal" until getPendingBills succeeds and posts the first bill's type, which may
     * be null.
     */
    private val mldBillPaymentType = MutableLiveData<String>().default("personal")
    private val mldIssuingBank = MutableLiveData<String>().default("")

    fun updatePayment(nonce: String, isFirstAttempt: Boolean = false) {
        // Captured before the coroutine starts, so the tracked 3DS flags reflect the token held at
        // call time.
        val token = ldBraintreeToken.value
        launchDataLoad {
            // A null payment type skips the repository call entirely, and a null result is then
            // posted and tracked as a failure.
            val response = if (mldBillPaymentType.value == null) {
                null
            } else {
                userRepository.updatePaymentCardV1(nonce, true)
            }
            withContext(Dispatchers.Main) {
                // automated_3ds_attempt is 1 only when the server asks for a 3DS retry and the
                // caller did not mark this as the first attempt.
                FenbevioTrack.trackEvent("card_validation_result", bundleOf(
                    "success" to if (response?.result == true) 1 else 0,
                    "card_verification_required" to if (token?.threeDsRequired == true) 1 else 0,
                    "request_3ds_exemption" to if (token?.requestExemption == true) 1 else 0,
                    "requested_3ds_version" to if (token?.request3dsVersion1 == true) "1" else "2",
                    "issuing_bank" to mldIssuingBank.value,
                    "automated_3ds_attempt" to if (response?.retryWith3ds == true && !isFirstAttempt) 1 else 0
                ))

                // Only an explicit false sets the error message; a null response or a requested
                // 3DS retry leaves the error to the observer of ldAddPaymentCard.
                if (response?.retryWith3ds == false) {
                    setErrorMessage(response.message)
                }
                mldAddPaymentCard.postValue(response)
            }
        }
    }

    fun getPendingBills() {
        launchDataLoad {
            val response = userRepository.getPendingBills(locationRepository.mldUserLocation.value)
            paymentType = response?.pendingBillList?.firstOrNull()?.paymentType

            // Without a positive account id nothing is posted, not even the bills already fetched.
            val userId = userRepository.accountId.takeIf { it > 0 } ?: return@launchDataLoad
            val tokenResponse = userRepository.fetchBraintreeToken(userId)

            withContext(Dispatchers.Main) {
                // The token is posted whenever the bill result is true, even if the token fetch
                // returned null.
                if (response?.result == true) {
                    mldBillPaymentType.postValue(paymentType)
                    mldPendingBillList.postValue(response.pendingBillList?.let { ArrayList<PendingBill?>(it) })
                    mldBraintreeToken.postValue(tokenResponse)
                }
            }
        }
    }

    fun getUserPendingBills() {
        launchDataLoad {
            val userId = userRepository.accountId.takeIf { it > 0 } ?: return@launchDataLoad
            val bills = userRepository.fetchUnpaidBills()
            val tokenResponse = userRepository.fetchBraintreeToken(userId)
            withContext(Dispatchers.Main) {
                mldBraintreeToken.postValue(tokenResponse)
                mldUserPendingBills.postValue(bills.bills)
            }
        }
    }

    /**
     * Sums totalAmount across bills, skipping null bills and amounts; for amounts 12.5 and 7.5 the
     * result is "20.0", and an empty or unloaded list gives "".
     */
    fun getBillAmount(): String {
        if (ldPendingBillList.value.isNullOrEmpty()) return ""
        return ldPendingBillList.value?.fold(0.0) { acc, cur ->
            cur?.totalAmount?.plus(acc) ?: acc
        }.toString()
    }

    fun clearAddPayment() {
        mldAddPaymentCard.value = null
    }

    fun setIssuingBank(issuingBank: String) {
        // Set on the main thread, since it uses value rather than postValue.
        mldIssuingBank.value = issuingBank
    }

    fun savePendingBillReminder(time: Long) {
        userRepository.savePendingBillReminder(time)
    }

    /**
     * A missing token reaches the caller as a null string with a null error; without a positive
     * account id the caller gets an error instead.
     */
    override fun fetchClientToken(onResult: (String?, Exception?) -> Unit) {
        launchDataLoad {
            val userId = userRepository.accountId.takeIf { it > 0 } ?: run {
                withContext(Dispatchers.Main) {
                    onResult(null, IllegalStateException("No account id available"))
                }
                return@launchDataLoad
            }
            val response = userRepository.fetchBraintreeToken(userId)
            withContext(Dispatchers.Main) {
                // The callback runs before the posted token lands, so getClientToken inside it
                // still returns the previous token.
                onResult(response?.brainTreeToken, null)
                mldBraintreeToken.postValue(response)
            }
        }
    }

    fun getClientToken(): String? {
        return ldBraintreeToken.value?.brainTreeToken
    }

    fun onInvalidCardCancel() {
        deleteInvalidCard()
    }

    fun onInvalidCardUpdate() {
        deleteInvalidCard()
    }

    private fun deleteInvalidCard() {
    }
}
