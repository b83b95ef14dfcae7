package com.melmetor.fenbevio.ui.maps

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.firebase.database.FirebaseDatabase
import com.melmetor.fenbevio.base.BraintreeBaseViewModel
import com.melmetor.fenbevio.db.entity.SearchResultEntity
import com.melmetor.fenbevio.repositories.ParkingRepository
import com.melmetor.fenbevio.repositories.SearchRepository
import com.melmetor.fenbevio.repositories.UserRepository
import com.melmetor.fenbevio.repositories.ZoneRepository
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.ui.maps.uimodels.SearchFragmentUiModel
import com.melmetor.fenbevio.ui.notifications.geofencing.GeofencingModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MapViewModel(
    private val zoneRepository: ZoneRepository,
    private val parkingRepository: ParkingRepository,
    private val searchRepository: SearchRepository,
    private val userRepository: UserRepository
) : BraintreeBaseViewModel() {

    private val mldIsSearchBarVisible = MutableLiveData<Boolean>()

    private val mldDarkenerVisible = MutableLiveData<Boolean>()


    val mldZoneList = MutableLiveData<List<Zone>>()

    private val ldLastDuration: LiveData<Long> = MutableLiveData<Long>()

    private val ldSelectedZone: LiveData<Zone> = MutableLiveData<Zone>()


    private val mldGeofencingReminder = MutableLiveData<GeofencingModel>()


    val ldSearchFragmentUiData = MediatorLiveData<SearchFragmentUiModel>()

    private val _stopParkingLoading = MutableLiveData<Boolean>()


    // Only request zones are published to Firebase and trigger a parking notification
    internal fun sendParkingDataToFirebase(serviceParking: ServiceParking) {
        // The request zone takes precedence; the selected zone is only used when no request zone
        // is set.
        if (isRequestZone(ldRequestZone.value ?: ldSelectedZone.value)) {
            // Each parking is written twice, keyed by user and by zone, so it can be read from
            // either side; both paths use the parking id as the child key.
            FirebaseDatabase.getInstance().getReference("parkings").child("users")
                .child(serviceParking.userId.toString())
                .child(serviceParking.id.toString()).setValue(serviceParking)

            FirebaseDatabase.getInstance().getReference("parkings").child("zones")
                .child(serviceParking.zoneId.toString())
                .child(serviceParking.id.toString()).setValue(serviceParking)

            // Refreshing parking data and sending the notification run in one coroutine, so the
            // notification is sent only after the refresh call returns.
            launchDataLoad {
                getParkingData()
                parkingRepository.sendParkingNotification(mldUserLocation.value, serviceParking.id)
            }
        } else {
            getParkingData()
        }
    }

    fun createGeofencingForParking(pinPositionLatLng: LatLng, parkingIdHash: String) {
        mldGeofencingReminder.value = GeofencingModel(
            pinPositionLatLng,
            ldLastDuration.value!!,
            parkingIdHash
        )
    }

    fun endParking() {
        // A second call while a stop is already loading is ignored, so one end request is in
        // flight at a time.
        if (_stopParkingLoading.value == true) return
        enableStopParkingLoading()
        // The loading flag is cleared in onFinalize, so it resets whether the request succeeds or
        // fails.
        launchDataLoad(true, onFinalize = {
            disableStopParkingLoading()
        }) {
            val serviceParking = ldServiceParking.value
            // Without a known service parking, the active parking is looked up by car number first
            if (serviceParking == null) {
                val parkedCar = ldParkingData.value?.carNum
                // Falls back from the parked car to the default car, then to an empty string, so
                // getActiveParking is always called with a non-null car number.
                val carNum = parkedCar ?: ldDefaultCar.value?.second ?: ""
                val activeParking = parkingRepository.getActiveParking(carNum)
                val parkingResponse =
                    (parkingRepository.endParking(mldUserLocation.value, activeParking?.id ?: 0))

                // UI updates from the result are switched to the main thread because the load runs
                // off it.
                withContext(Dispatchers.Main) {
                    parkingResponse.endParkingUiUpdate(this@MapViewModel)
                }
            } else {
                val parkingResponse =
                    (parkingRepository.endParking(mldUserLocation.value, serviceParking.id))

                withContext(Dispatchers.Main) {
                    parkingResponse?.endParkingUiUpdateWithCar(this@MapViewModel)
                }
            }
        }
    }


    fun reInitUiStates(){
        // postValue is used so these resets can be called from any thread.
        mldDarkenerVisible.postValue(false)
        mldIsSearchBarVisible.postValue(true)
    }

    fun reInitUiStatesV2(){
        mldDarkenerVisible.postValue(false)
        mldIsSearchBarVisible.postValue(false)
        setZoneSwipeVisibility(View.INVISIBLE)
    }

    fun displaySearchBarV2() {
        mldIsSearchBarVisible.postValue(true)
    }

    fun hideSearchBarV2() {
        mldIsSearchBarVisible.postValue(false)
    }

    private fun getSearchResultOrHistoryList(combinedSearchResultsData: CombinedSearchResultsData?): List<SearchResultEntity> {
        return if (combinedSearchResultsData != null) {
            val searchResultsList = combinedSearchResultsData.searchResultsList ?: emptyList()
            val searchHistoryList = combinedSearchResultsData.searchHistoryList ?: emptyList()
            // Search results win over history; history is shown only when there are no results,
            // and a null input yields an empty list.
            if (searchResultsList.isEmpty()) searchHistoryList else searchResultsList
        } else {
            emptyList()
        }
    }

    fun storeSelectedSearchResult(searchResult: SearchResultEntity) {
        launchDataLoad {
            searchRepository.storeSelectedSearchResult(searchResult)
        }
    }

    fun setSearchTarget(latLng: LatLng) {
        mldSearchTarget.value = latLng
    }

    fun updateSearchResultsList(autocompletePredictions: List<AutocompletePrediction>) {
        searchRepository.updateSearchResultsList(autocompletePredictions)
    }

    fun clearSearchResultsList() {
        mldSearchResultsList.value = ArrayList()
    }

    fun clearLastTargetAndZone() {
        clearZonePolygonMap()
        // Sorting an empty list publishes an empty zone list, clearing zones shown on the map.
        mldZoneList.postValue(ProcessZoneUtils.sortZone(listOf()))
        mldLastTarget.postValue(null)
    }

    fun clearLastTarget() {
        mldLastTarget.postValue(null)
    }

    fun getSavedLastTarget(): LatLng? {
        return zoneRepository.getLastTarget()

    }

    fun createDrivingZone() {
        mldLastTarget.postValue(null)
        // The driving zone sits between two invisible zones, so it is at index 1 and the selection
        // must point there.
        val list = arrayListOf(
            ProcessZoneUtils.createInvisibleZone(),
            ProcessZoneUtils.createDrivingZone(),
            ProcessZoneUtils.createInvisibleZone()
        )
        mldZoneList.postValue(list)
        setSelectedZone(list[1])

    }

    fun createDrivingZoneV2() {
        mldLastTarget.postValue(null)
        // The V2 layout has no padding zones, so the driving zone is the only entry.
        val list = arrayListOf(
            ProcessZoneUtils.createDrivingZone()
        )
        mldZoneList.postValue(list)
        setSelectedZone(list.first())

    }


    @Deprecated("will be removed")
    fun addNewLicensePlate(newLicensePlate: String) {
        launchDataLoad {
            val carResponse = userRepository.run {
                addNewLicensePlate(
                    newLicensePlate,
                    mldUserLocation.value
                )
            }
            carResponse?.run {
                // A null result is treated as neither success nor failure, and nothing is posted.
                if (this.result == true) {
                    userRepository.apply {
                        setDefaultCar(this@run.carId, newLicensePlate)
                        addNewCarToUser(this@run.carId, newLicensePlate)
                    }
                } else if (this.result == false && this.message.isNotBlank()) {
                    mldAddCarError.postValue(this.message)
                }
            }
        }
    }

}
