/*
 * Forwards the parking returned by a cancel request to Firebase via the view model. It skips the
 * call when the parking is null.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.ServiceParking

internal class CancelRequestFirebaseSender(
        private val serviceParking: ServiceParking?,
        private val model: MapViewModel
) {
    fun run() {
        serviceParking?.let { model.sendParkingDataToFirebase(it) }
    }
}
