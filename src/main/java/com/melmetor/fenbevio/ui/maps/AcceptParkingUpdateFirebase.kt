/*
 * Sends a parking record to Firebase through the view model. It does nothing when the record is
 * null.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.ServiceParking

internal class AcceptParkingUpdateFirebase(
        private val serviceParking: ServiceParking?,
        private val model: MapViewModel
) {
    fun run() {
        serviceParking?.let { model.sendParkingDataToFirebase(it) }
    }
}
