/*
 * Accepts a parking update through the repository with the user's location and the new end time.
 * It then hands the returned parking to the Firebase forwarder on the main thread.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.ServiceParking

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AcceptParkingUpdateAction(
        private val last: ServiceParking?,
        private val model: MapViewModel,
        private val endTime: String
) {
    suspend fun run() {
        // With no previous parking there is no id, so the call returns before any request is made.
        val parkingId = last?.id ?: return
        val response = model.parkingRepository.acceptParkingUpdate(model.mldUserLocation.value, parkingId, endTime)
        // Results are forwarded on the main thread
        withContext(Dispatchers.Main) {
            AcceptParkingUpdateFirebase(response, model).run()
        }
    }
}
