/*
 * Loads and answers a pending change of terms for one of the user's parking permits. prepareData
 * picks the first permit with a non-blank alert message, then fetches that permit's latest detail
 * and its subscription detail in one background load. Each result is published to LiveData on the
 * main thread only when its result flag is true. acceptNewTerm and rejectNewTerm read the
 * published subscription detail, so they send nothing until that load has succeeded. Their
 * responses are always published, and a false result also sets the response message as the error
 * message.
 */
package com.melmetor.fenbevio.ui.newpermitterms

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.PermitRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.newpermitterm.AcceptNewPermitTermResponse
import com.melmetor.fenbevio.responsemodels.newpermitterm.NewPermitData
import com.melmetor.fenbevio.responsemodels.newpermitterm.RejectNewPermitTermResponse
import com.melmetor.fenbevio.responsemodels.subscription.Subscription
import com.melmetor.fenbevio.responsemodels.subscription.SubscriptionDetail

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class NewPermitTermViewModel(
    private val locationRepository: LocationRepository,
    private val permitRepository: PermitRepository,
    userRepository: UserRepository
) : BaseViewModel() {

    /**
     * User data shared from the repository; prepareData does nothing while its value is null.
     */
    private val mldUserData = userRepository.mldUser

    private val mldLatestPermitData = MutableLiveData<NewPermitData>()
    val ldLatestPermitData: LiveData<NewPermitData> = mldLatestPermitData

    private val mldCurrentSubscriptionDetail = MutableLiveData<SubscriptionDetail>()
    val ldCurrentSubscriptionDetail: LiveData<SubscriptionDetail> = mldCurrentSubscriptionDetail

    private val mldAcceptNewPermitTermResponse = MutableLiveData<AcceptNewPermitTermResponse>()
    val ldAcceptNewPermitTermResponse: LiveData<AcceptNewPermitTermResponse> =
        mldAcceptNewPermitTermResponse

    private val mldRejectNewPermitTermResponse = MutableLiveData<RejectNewPermitTermResponse>()
    val ldRejectNewPermitTermResponse: LiveData<RejectNewPermitTermResponse> =
        mldRejectNewPermitTermResponse

    fun prepareData() {
        // With no user loaded, or no permit having an alert, nothing is fetched and both detail
        // LiveData stay unset.
        mldUserData.value?.run {
            // Only the first permit carrying an alert message is loaded
            for (permit in personalData.parkingPermits) {
                if (!permit.alertMessage.isNullOrBlank()) {
                    getSubscriptionAndNewPermitDetail(permit)
                    break
                }
            }
        }
    }

    /**
     * The permit supplies two ids: versionParkingPermitId for the latest permit detail and
     * subscriptionId for the current subscription detail.
     */
    private fun getSubscriptionAndNewPermitDetail(subscription: Subscription) {
        launchDataLoad {

            // The two requests run one after the other within the same load, each passing the
            // current user location value, which may be null.
            val getLatestPermitDetailResponse =
                permitRepository.getLatestPermitDetail(
                    locationRepository.mldUserLocation.value,
                    subscription.versionParkingPermitId
                )

            val getSubscriptionDetailResponse =
                permitRepository.getSubscriptionDetail(
                    locationRepository.mldUserLocation.value,
                    subscription.subscriptionId
                )

            // LiveData.value may only be set on the main thread. A null response or a false result
            // leaves the earlier value in place and sets no error message.
            withContext(Dispatchers.Main) {
                getLatestPermitDetailResponse?.run {
                    if (result) {
                        mldLatestPermitData.value = newPermitData
                    }
                }
                getSubscriptionDetailResponse?.run {
                    if (result) {
                        mldCurrentSubscriptionDetail.value = subscriptionDetail
                    }
                }
            }
        }
    }

    fun acceptNewTerm() {
        launchDataLoad {

            // This yields null when no subscription detail has been published or its
            // userPermitSubscriptionId is null, so no request is sent and nothing is emitted.
            val acceptNewPermitTermResponse = ldCurrentSubscriptionDetail.value?.run {
                userPermitSubscriptionId?.run {
                    permitRepository.acceptNewPermitTerm(
                        locationRepository.mldUserLocation.value,
                        this
                    )
                }
            }

            withContext(Dispatchers.Main) {
                acceptNewPermitTermResponse?.run {
                    mldAcceptNewPermitTermResponse.value = this
                    // The response is published first so observers see failures too, and only a
                    // failure also raises the error message.
                    if (!result)
                        setErrorMessage(message)
                }
            }
        }
    }

    fun rejectNewTerm() {
        launchDataLoad {

            // Same guard as acceptNewTerm: without a loaded userPermitSubscriptionId the reject
            // call is skipped silently.
            val rejectNewPermitTermResponse = ldCurrentSubscriptionDetail.value?.run {
                userPermitSubscriptionId?.run {
                    permitRepository.rejectNewPermitTerm(
                        locationRepository.mldUserLocation.value,
                        this
                    )
                }
            }

            withContext(Dispatchers.Main) {
                rejectNewPermitTermResponse?.run {
                    mldRejectNewPermitTermResponse.value = this
                    if (!result)
                        setErrorMessage(message)
                }
            }
        }
    }
}
