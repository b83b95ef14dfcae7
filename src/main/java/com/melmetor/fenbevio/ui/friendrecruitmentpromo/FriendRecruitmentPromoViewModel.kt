/*
 * Loads promo content for the friend recruitment screen. It asks the promo actions repository for
 * value-prop content for an action id and the user's current location, and publishes successful
 * results through ldContent on the main thread.
 */
package com.melmetor.fenbevio.ui.friendrecruitmentpromo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.responsemodels.parking.ValuePropContentResponse

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FriendRecruitmentPromoViewModel(
    private val locationRepository: LocationRepository,
    private val promoActionsRepository: PromoActionsRepository,
    parkingRepository: ParkingRepository
) : BaseViewModel() {

    private val mldContent = MutableLiveData<ValuePropContentResponse>()
    val ldContent: LiveData<ValuePropContentResponse> = mldContent

    /**
     * Read once when the view model is built, so it does not follow later updates. It is -1 if the
     * LiveData holds no value yet.
     */
    val parkingCount = parkingRepository.ldParkingCount.value ?: -1

    fun getPromoMessageFromActionList(actionList: ArrayList<Int>?) {
        launchDataLoad {
            // A null or empty list ends the load without a request. Otherwise only the first id is
            // sent, so [7, 3] requests content for 7.
            if (actionList.isNullOrEmpty()) return@launchDataLoad
            val content =
                promoActionsRepository.getValuePropContent(locationRepository.mldUserLocation.value, actionList[0])
            withContext(Dispatchers.Main) {
                // A null response or one whose result is false leaves the previous content
                // unchanged.
                if (content != null && content.result) {
                    mldContent.value = content
                }
            }
        }
    }
}
