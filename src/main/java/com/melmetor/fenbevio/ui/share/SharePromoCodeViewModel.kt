/*
 * Holds the share screen's value-prop content and invited zones for the UI as LiveData.
 * getValuePropContent fetches content for an action id and the current user location through
 * launchDataLoad. On the main thread it pre-checks every contact, publishes the result and passes
 * any promo action list back to the repository. trackSendingEmail takes its action id from
 * whatever content is current, so content should be loaded or set first.
 */
package com.melmetor.fenbevio.ui.share

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.responsemodels.parking.ValuePropContentResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SharePromoCodeViewModel(
    private val promoActionsRepository: PromoActionsRepository,
    parkingRepository: ParkingRepository
) : BaseViewModel() {

    /**
     * Read once at construction and never refreshed. It is -1 if the repository had no count yet.
     */
    val parkingCount = parkingRepository.ldParkingCount.value ?: -1

    private val mldValuePropContent = MutableLiveData<ValuePropContentResponse>()
    val ldValuePropContent: LiveData<ValuePropContentResponse>
        get() = mldValuePropContent

    private val mldInvitedZones = MutableLiveData<String>()
    val ldInvitedZones: LiveData<String> = mldInvitedZones

    fun getValuePropContent(actionId: Int) {
        launchDataLoad {
            val content =
                promoActionsRepository.getValuePropContent(
                    LocationRepository.mldUserLocation.value,
                    actionId
                )
            // Assigning LiveData.value must happen on the main thread, hence the switch after the
            // repository call.
            withContext(Dispatchers.Main) {
                // Every returned contact starts selected.
                content?.priorityMessageDetails?.details?.contacts?.forEach { contact ->
                    contact.isChecked = true
                }
                // A null result is published too, replacing earlier content.
                mldValuePropContent.value = content
                content?.promoActionsList?.let { promoActionsList ->
                    promoActionsRepository.setPromoActionsList(promoActionsList)
                }
            }
        }
    }

    /**
     * Lets callers supply content directly; passing null clears it.
     */
    fun setValuePropContent(shareContent: ValuePropContentResponse?) {
        mldValuePropContent.value = shareContent
    }

    /**
     * A null flag counts as false.
     */
    fun isFromDynamicLink() = promoActionsRepository.mldIsFromDynamicLink.value == true

    fun setInvitedZones(invitedZones: String) {
        mldInvitedZones.value = invitedZones
    }

    fun trackSendingEmail(
        zoneAndEmailList: ArrayList<Pair<String, String>>
    ) {
        // The action id is taken from the content current at call time, before the launch. It
        // falls back to -1 when no content or id is present.
        val actionId = mldValuePropContent.value?.priorityMessageDetails?.details?.actionId
        launchDataLoad {
            promoActionsRepository.trackEmailSending(
                LocationRepository.mldUserLocation.value,
                zoneAndEmailList,
                actionId ?: -1
            )
        }
    }

    fun clearIsFromDynamicLink() {
        promoActionsRepository.clearIsFromDynamicLink()
    }
}
