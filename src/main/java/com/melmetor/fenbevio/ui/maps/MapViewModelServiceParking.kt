/*
 * When the parking data is active, fetches the active ServiceParking for its car, publishes it on
 * the main thread and loads its zone data.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.lifecycle.MediatorLiveData

import com.melmetor.fenbevio.responsemodels.parking.ParkingData
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MapViewModel.fetchServiceParking(
    parkingData: ParkingData,
    serviceParkingLiveData: MediatorLiveData<ServiceParking?>
) {
    if (!parkingData.parkingIsActive) {
        return // if there's no active parking, no reason to check ServiceParking
    }
    // Runs on the caller's dispatcher, and only the LiveData writes below move to Main, where
    // setting value must happen.
    val serviceParking = parkingRepository.getActiveParking(parkingData.carNum)
    withContext(Dispatchers.Main) {
        // A null parking or an id of zero or below counts as none and clears the LiveData.
        if ((serviceParking?.id ?: 0) > (0)) {
            // Skipping an equal value avoids a repeat emission and a repeat getZoneData call.
            if (serviceParkingLiveData.value != serviceParking) {
                serviceParkingLiveData.value = serviceParking
                getZoneData(parkingData.zoneId)
            }
        } else {
            serviceParkingLiveData.value = null
        }
    }
}
