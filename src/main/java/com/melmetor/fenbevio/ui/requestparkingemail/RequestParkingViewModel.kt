package com.melmetor.fenbevio.ui.requestparkingemail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.base.BaseViewModel
import com.melmetor.fenbevio.repositories.LocationRepository
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.PromoActionsRepository
import com.melmetor.fenbevio.responsemodels.requestparking.RequestParkingData
import com.melmetor.fenbevio.ui.maps.default

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ViewModel for parking request by email screen
 */
class RequestParkingViewModel(
    private val parkingRepository: ParkingRepository,
    private val locationRepository: LocationRepository,
    private val promoActionsRepository: PromoActionsRepository
) : BaseViewModel() {

    // -----------------------------------------------------------------------------
    // [Variables]
    // -----------------------------------------------------------------------------

    // region mutable live datas

    /**
     * LiveData for parking requests data
     */
    internal val mldRequestParkingData = MutableLiveData<RequestParkingData>()

    /**
     * Backing live data for [mldRequestParkingData]
     */
    val ldRequestParkingData: LiveData<RequestParkingData> get() = mldRequestParkingData

    /**
     * User location from the [locationRepository]
     */
    private val ldUserLocation = locationRepository.mldUserLocation

    // endregion

    // region default mutable live datas

    /**
     * LiveData to store provider's name
     */
    private val mldProviderName = MutableLiveData<String>()

    /**
     * Backing live data for [mldProviderName]
     */
    val ldProviderName: LiveData<String> get() = mldProviderName


    /**
     * LiveData to store provider's id
     */
    private val mldProviderId = MutableLiveData<String>().default("-1")

    /**
     * Backing live data for [mldProviderId]
     */
    val ldProviderId: LiveData<String> get() = mldProviderId

    /**
     * LiveData to store zone id
     */
    private val mldZoneId = MutableLiveData<String>().default("-1")

    /**
     * Backing live data for [mldZoneId]
     */
    val ldZoneId: LiveData<String> get() = mldZoneId

    // endregion

    // -----------------------------------------------------------------------------
    // [Public Methods]
    // -----------------------------------------------------------------------------

    /**
     * Function to get parking request data
     */
    fun requestParking(
        zoneId: String?,
        target: LatLng,
        providerId:String?,
        providerName: String?) {
        // Name and ids are stored before loading starts so observers and tracking see them even if
        // the request fails.
        mldProviderName.value = providerName
        // A null id overwrites the "-1" default with null rather than keeping it.
        mldProviderId.value = providerId
        mldZoneId.value = zoneId
        launchDataLoad {
            // The user location is read once here; a null value is passed through unchanged.
            val data = parkingRepository.requestParking(zoneId, target, ldUserLocation.value)
            withContext(Dispatchers.Main) {
                // postValue already hops to the main thread, so this runs on main either way.
                mldRequestParkingData.postValue(data)
            }
        }
    }

    /**
     * Sending request by email promotion action tracking
     */
    fun trackSendingEmail() {
        // Falls back to "-1" when the zone id was set to null.
        val zoneId = ldZoneId.value ?: "-1"
        val emails = mutableListOf<Pair<String, String>>()
        // Before the parking data has loaded there are no contacts, so an empty list is tracked;
        // each non-blank contact email is paired with the zone id, so two contacts in zone "12"
        // give two entries both keyed "12".
        ldRequestParkingData.value?.contacts?.map { it?.email}?.forEach { email ->
            if (!email.isNullOrBlank()) {
                emails.add(Pair(zoneId, email))
            }
        }
        launchDataLoad {
            // The current location is read at tracking time, not the value used for the request.
            promoActionsRepository.trackEmailSending(locationRepository.mldUserLocation.value, emails, -1)
        }
    }

}
