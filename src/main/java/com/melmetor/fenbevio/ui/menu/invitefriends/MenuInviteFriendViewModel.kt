/*
 * Holds the data behind the invite-friends screen: the current user and a share message with
 * referral link. ldUserData exposes the repository's own mldUser object, so a refresh started here
 * reaches observers through that shared LiveData and no copy is kept. One refresh runs from init
 * without the progress variant, and refreshUserData runs another with progress. getShareMessage
 * asks ParkingRepository for the message and publishes it on ldShareMessage. Each request passes
 * the last known user location, which may be null.
 */
package com.melmetor.fenbevio.ui.menu.invitefriends

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.responsemodels.parking.GetShareMessageResponse
import com.melmetor.fenbevio.responsemodels.users.UserData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MenuInviteFriendViewModel(
    private val userRepository: UserRepository,
    private val locationRepository: LocationRepository,
    private val parkingRepository: ParkingRepository
) : BaseViewModel() {

    /**
     * Variable responsible for live data about user
     */
    private val mldUserData: MutableLiveData<UserData> = userRepository.mldUser
    /**
     * Read-only view of the repository's MutableLiveData, so values set anywhere on mldUser show
     * up here too.
     */
    val ldUserData: LiveData<UserData> = mldUserData

    /**
     * Variable responsible for live data with share message and referral link
     */
    private val mldShareMessage = MutableLiveData<GetShareMessageResponse>()
    val ldShareMessage: LiveData<GetShareMessageResponse> = mldShareMessage

    /**
     * Variable represents parking count history
     */
    var parkingCount = parkingRepository.ldParkingCount.value ?: -1

    init {
        launchDataLoadNoProgress {
            userRepository.refreshUserData(
                location = locationRepository.mldUserLocation.value
            )
        }
    }

    /**
     * Update user data
     */
    fun refreshUserData() {
        launchDataLoad {
            userRepository.refreshUserData(
                location = locationRepository.mldUserLocation.value
            )
        }
    }

    /**
     * Get share message and referral link
     */
    fun getShareMessage() {
        launchDataLoad {
            // The location is read when the coroutine runs, not when getShareMessage is called.
            val response = parkingRepository.getShareMessage(
                location = locationRepository.mldUserLocation.value
            )

            withContext(Dispatchers.Main) {
                mldShareMessage.postValue(response)
            }
        }
    }
}
