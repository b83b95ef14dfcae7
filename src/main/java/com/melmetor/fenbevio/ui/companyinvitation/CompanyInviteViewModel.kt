/*
 * Drives the company-invitation flow that starts from a dynamic link. It pairs the user's current
 * company with the company named in the link, and it lets the UI accept the pending invite, accept
 * and replace the current company, or reject it. Each action reads the pending invite id from the
 * repository's link response and runs the repository call through launchDataLoad. It then switches
 * to the main thread to update the outcome LiveData, clear the stored link and track an event. The
 * init block requests fresh user data so that the pair has a current company to show.
 */
package com.melmetor.fenbevio.ui.companyinvitation

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.deeplinkinvites.DynamicLinkInfoNetworkResponse
import com.melmetor.fenbevio.ui.maps.default
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.utils.MyPrint
import com.melmetor.fenbevio.v2.responsemodels.user.data.UserDataController
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CompanyInviteViewModel(
    internal val userRepository: UserRepository,
    private val promoActionsRepository: PromoActionsRepository
) : BaseViewModel() {

    val ldDynamicLinkInfoNetworkResponse: LiveData<DynamicLinkInfoNetworkResponse> =
        promoActionsRepository.mldDynamicLinkNetworkResponse

    private val mldUser: UserDataController = userRepository.userDataController

    // Pair of (user's current company, company from the invitation link)
    private val medUserCompanyPair: MediatorLiveData<Pair<String, String>> =
        MediatorLiveData<Pair<String, String>>().apply {
            addSource(mldUser) { user ->
                val companyName = user.companyName
                val linkCompanyName = ldDynamicLinkInfoNetworkResponse.value?.details?.companyName ?: ""
                value = companyName to linkCompanyName
            }

            addSource(ldDynamicLinkInfoNetworkResponse) { networkResponse ->
                if (networkResponse == null) return@addSource

                val companyName = mldUser.value?.companyName ?: ""
                val linkCompanyName = networkResponse.details?.companyName ?: ""

               value  = companyName to linkCompanyName
            }
        }
    val ldUserCompanyPair: LiveData<Pair<String, String>> = medUserCompanyPair

    /**
     * Starts false and is changed only through setInvitationFlowCompleted, which the reject path
     * calls on every outcome.
     */
    private val mldRespondedToCompanyInvite = MutableLiveData<Boolean>().default(false)

    /**
     * Set true when acceptCompanyInvite gets a failed result of type "company_account_exists", and
     * reset by clearCompanyAccountExists.
     */
    internal val mldCompanyAccountExists = MutableLiveData<Boolean>().default(false)

    /**
     * Has no initial value, so observers receive nothing until setInvitationAccepted posts a
     * value.
     */
    private val _invitationAccepted = MutableLiveData<Boolean>()

    val invitationAccepted: LiveData<Boolean> get() = _invitationAccepted

    internal val _newCompany = MutableLiveData<String?>()
    val newCompany: LiveData<String?> get() = _newCompany

    init {
        // Passes the last known user location, which may be null at this point.
        launchDataLoad {
            userRepository.requestUserDataUpdate(
                LocationRepository.mldUserLocation.value
            )
        }
    }

    val ldResponded: LiveData<Boolean> get() = mldRespondedToCompanyInvite
    val ldCompanyAccountExists: LiveData<Boolean> get() = mldCompanyAccountExists

    /**
     * postValue lets these setters run from any thread; observers get the value later, on the main
     * thread.
     */
    fun setNewCompanyName(name: String) {
        _newCompany.postValue(name)
    }

    fun clearNewCompanyName() {
        _newCompany.postValue(null)
    }

    fun clearDynamicLink() {
        promoActionsRepository.clearIsFromDynamicLink()
        promoActionsRepository.clearDynamicLinkResponse()
    }

    fun setInvitationAccepted(isAccepted: Boolean = true) {
        _invitationAccepted.postValue(isAccepted)
    }

    fun setInvitationFlowCompleted(isCompleted: Boolean = true) {
        mldRespondedToCompanyInvite.postValue(isCompleted)
    }

    fun clearCompanyAccountExists() {
        mldCompanyAccountExists.postValue(false)
    }

    fun acceptCompanyInvite(){
        MyPrint.d("CompanyInviteViewModel: user accepts an invitation")
        // With no pending invite id the method does nothing: no request, no state change and no
        // tracking.
        val pendingInviteId = ldDynamicLinkInfoNetworkResponse.value?.details?.pendingInviteId ?: return

        launchDataLoad {
            val response = userRepository.acceptCompanyInvite(
                LocationRepository.mldUserLocation.value,
                pendingInviteId
            )

            withContext(Dispatchers.Main){
                if (response.result){
                    userRepository.setUserHasAcceptedInvitation()
                    FenbevioTrack.trackEvent("user_account_linked_to_company",
                        bundleOf(
                            "company_changed" to 0,
                            "new_user" to isUserNew()
                        ))

                    // The company name is read before clearDynamicLink runs below, so it comes
                    // from the link that was just accepted.
                    val companyName = ldDynamicLinkInfoNetworkResponse.value?.details?.companyName ?: ""
                    _newCompany.postValue(companyName)

                    clearDynamicLink()
                    MyPrint.d("acceptCompanyInvite(): select payment method as company")
                    userRepository.requestPaymentAsCompany(companyName)
                    setInvitationAccepted()
                } else if (response.type == "company_account_exists") {
                    mldCompanyAccountExists.postValue(true)
                }
            }
        }
    }

    fun rejectCompanyInvite(){
        // With no pending invite there is nothing to reject on the server, so the link is cleared
        // and the flow is marked complete at once.
        val pendingInviteId = ldDynamicLinkInfoNetworkResponse.value?.details?.pendingInviteId ?: run {
            clearDynamicLink()
            setInvitationFlowCompleted()
            return
        }
        launchDataLoad {
            val success = userRepository.rejectCompanyInvite(
                LocationRepository.mldUserLocation.value,
                pendingInviteId
            )

            withContext(Dispatchers.Main){
                // On failure the link is kept, but the event is still tracked and the flow is
                // still marked complete.
                if (success){
                    clearDynamicLink()
                }

                FenbevioTrack.trackEvent("company_invitation_rejected")
                setInvitationFlowCompleted()
            }
        }
    }

    fun acceptAndReplaceCompanyInvite(){
        MyPrint.d("CompanyInviteViewModel: user accepts and replaces an invitation")
        val pendingInviteId = ldDynamicLinkInfoNetworkResponse.value?.details?.pendingInviteId ?: return

        launchDataLoad {
            val success = userRepository.acceptAndReplaceCompanyInvite(
                LocationRepository.mldUserLocation.value,
                pendingInviteId
            )

            withContext(Dispatchers.Main){
                if (success){
                    // This is read before clearDynamicLink, in the same order as in
                    // acceptCompanyInvite.
                    val companyName = ldDynamicLinkInfoNetworkResponse.value?.details?.companyName ?: ""
                    _newCompany.postValue(companyName)

                    clearDynamicLink()
                    userRepository.setUserHasAcceptedInvitation()
                    MyPrint.d("acceptCompanyInvite(): select payment method as company")
                    userRepository.requestPaymentAsCompany(companyName)
                    setInvitationAccepted()
                }

                // Tracked whether or not the call succeeded, with company_changed set to 1, where
                // the plain accept path sends 0.
                FenbevioTrack.trackEvent("user_account_linked_to_company",
                    bundleOf(
                        "company_changed" to 1,
                        "new_user" to isUserNew()
                    ))
            }
        }
    }

    /**
     * The repository's Int flag is returned unchanged and sent as the "new_user" value in both
     * tracking bundles.
     */
    fun isUserNew(): Int {
        return userRepository.isUserNew
    }

    /**
     * Runs the refresh in launchDataLoad; the result is not used here.
     */
    fun refreshPaymentMethods() {
        launchDataLoad {
            userRepository.refreshUserPaymentMethods()
        }
    }
}
