package com.melmetor.fenbevio.ui.maps

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.users.UserData
import com.melmetor.fenbevio.responsemodels.users.hasOnlyCompanyPayment
import com.melmetor.fenbevio.utils.DateUtils
import com.melmetor.fenbevio.utils.Event
import com.melmetor.fenbevio.utils.LegalType
import com.melmetor.fenbevio.v2.responsemodels.legal.Legal
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataWrapper
import com.melmetor.fenbevio.v2.ui.maps.uimodels.TermsAndPrivacyInfoUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// This file shows part of the MapViewModel class: the legal terms flow, pending bills,
// B2B card icon and the expiring card check. The members used here but declared
// elsewhere in the class are listed below.
//   val userDataController: LiveData<UserDataWrapper>
//   fun handlePendingLegals(pendingLegals: ApiFetchLegalsPending)
//   fun handleAcceptedLegalTerm(response: AcceptRejectTermsResponse)
//   fun handleAcceptedLegal(response: AcceptRejectTermsResponse)
//   fun handleUnpaidBills(bills: ApiUserBills)
internal class MapViewModel(
    application: Application,
    private val zoneRepository: ZoneRepository,
    private val userRepository: UserRepository
) : BraintreeBaseViewModel(application) {

    @Deprecated("not use in V1")
    val ldUser: LiveData<UserData?> = userRepository.userData

    private var _checkCardExpiringNeed = false

    private var _legalPendingIds: MutableList<String> = mutableListOf()

    // Reads the current user from ldUser rather than the emitted value
    val showB2bAddingCardIcon: LiveData<Boolean> =
        ldUser.map {
            // Uses ldUser.value instead of the mapped argument. Both hold the same user when map
            // runs, and a null user gives false.
            !userRepository.isB2bAddingCardSeen && ldUser.value?.hasOnlyCompanyPayment() ?: false
        }

    private val _termsAndPrivacyUiModel: MutableLiveData<Event<TermsAndPrivacyInfoUiModel>> = MutableLiveData()

    private val _remindAddPhoneNumber = MutableLiveData<Event<Boolean>>()

    /**
     * Passes userDataController through only once per request, and only when at least one card
     * exists. Updates with zero cards keep the request open, and updates after a pass are dropped
     * until requestCardExpiringCheck runs again.
     */
    private val _userDataForExpiringCardCheck = MediatorLiveData<UserDataWrapper?>().apply {
        addSource(userDataController) {
            if (_checkCardExpiringNeed) {
                val countCards: Int = userDataController.value?.paymentMethods?.countCards() ?: 0
                if (countCards > 0) {
                    // The flag is cleared before the value is set, so an observer that asks for a
                    // new check gets a fresh request instead of having it cleared here.
                    _checkCardExpiringNeed = false
                    value = userDataController.value
                }
            }
        }
    }

    fun checkLegalsPending() {
        launchDataLoad {
            val pendingLegals = userRepository.fetchPendingLegals()
            // The result is handled on the main thread, because the handlers update UI state.
            withContext(Dispatchers.Main) {
                handlePendingLegals(pendingLegals)
            }
        }
    }

    @Deprecated("replaced by acceptLegal")
    fun acceptLegalTerm(legalId : String, userId: String) {
        launchDataLoad {
            val response = userRepository.acceptLegalTerms(legalId, userId)
            withContext(Dispatchers.Main) {
                handleAcceptedLegalTerm(response)
            }
        }
    }

    @Deprecated("replaced by acceeptAllLegals")
    fun acceptAllLegalTerms() {
        val userId = userRepository.userIdV1
        // Without a user id nothing is accepted and the pending ids stay in the list, so a later
        // call can still accept them.
        if (!userId.isNullOrEmpty()) {
            for (legalId in _legalPendingIds) {
                acceptLegalTerm(legalId, userId)
            }
            _legalPendingIds.clear()
        }
    }

    fun markB2bAddingCardSeen() = userRepository.markB2bAddingCardSeen()

    /**
     * Each id starts its own independent request, while the list and the repository's pending
     * legals are cleared at once. An id whose request fails is not kept for another try.
     */
    fun acceptAllLegals() {
        for (legalId in _legalPendingIds) {
            acceptLegal(legalId)
        }
        _legalPendingIds.clear()
        userRepository.clearLegalsPending()
    }

    private fun acceptLegal(legalId : String) {
        launchDataLoad {
            val response = userRepository.acceptLegal(legalId)
            withContext(Dispatchers.Main) {
                handleAcceptedLegal(response)
            }
        }
    }

    fun fetchGeneralLegals() {
        launchDataLoad {
            val generalLegals = userRepository.fetchGeneralLegals()
            // Legal types other than terms_and_conditions and privacy_policy are ignored. A
            // missing body is stored as an empty string, so a Legal is still saved.
            generalLegals.legals?.forEach { legal ->
                when (legal.type) {
                    "terms_and_conditions" -> {
                        val termsConditionsText = legal.body ?: ""
                        userRepository.setTermsConditionsGeneral(
                            Legal(
                                legal.id,
                                termsConditionsText,
                                legal.type
                            )
                        )
                    }
                    "privacy_policy" -> {
                        val privacyPolicyText = legal.body ?: ""
                        userRepository.setPrivacyPolicyGeneral(
                            Legal(
                                legal.id,
                                privacyPolicyText,
                                legal.type)
                        )
                    }
                }
            }
        }
    }

    fun showTermsAndConditions() = userRepository.showLegal(LegalType.TERMS_AND_CONDITIONS)

    fun showPrivacyPolicy() = userRepository.showLegal(LegalType.PRIVACY_POLICY)

    val termsAndPrivacyUiModel: LiveData<Event<TermsAndPrivacyInfoUiModel>>
        get() = _termsAndPrivacyUiModel

    fun initTermsAndPrivacy() {
        val termsAndPrivacyInfo = TermsAndPrivacyInfoUiModel(
            isTermsPending = userRepository.termsConditionsPending != null,
            isPrivacyPending = userRepository.privacyPolicyPending != null
        )
        // Uses postValue, so this may be called from any thread. The value arrives on the main
        // thread later, not right away.
        _termsAndPrivacyUiModel.postValue(Event(termsAndPrivacyInfo))
    }

    val remindAddPhoneNumber: LiveData<Event<Boolean>>
        get() = _remindAddPhoneNumber

    fun checkPendingBills() {
        val pendingBillReminder = userRepository.pendingBillReminder
        val currentTime = System.currentTimeMillis()
        // A stored reminder of 0 means none has been saved yet, so bills are fetched on the first
        // call. After that they are fetched at most once until the saved midnight has passed.
        if (pendingBillReminder == 0L || currentTime >= pendingBillReminder) {
            launchDataLoad {
                val bills = userRepository.fetchUnpaidBills()
                withContext(Dispatchers.Main) {
                    handleUnpaidBills(bills)
                }
            }
            // The next reminder is saved as soon as the fetch is launched, without waiting for it
            // to finish. A failed fetch is therefore not retried until tomorrow midnight.
            userRepository.savePendingBillReminder(DateUtils.getTomorrowMidnight())
        }
    }

    val userDataForExpiringCardCheck: LiveData<UserDataWrapper?> get() = _userDataForExpiringCardCheck

    /** Request check for cards expirations asynchronously. The result is received in [userDataForExpiringCardCheck] */
    fun requestCardExpiringCheck() {
        // This only arms the check. The result comes with the next userDataController emission
        // that has at least one card.
        _checkCardExpiringNeed = true
    }

    fun hasShownSelectInstructions(id: Int) = zoneRepository.hasShownSelectInstructions(id)

    fun setHasShownSelectInstructions(id: Int) = zoneRepository.setHasShownSelectInstructions(id)

}
