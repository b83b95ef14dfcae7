/*
 * When an updated parking is present, logs a successful time change only if no confirmation is
 * needed, then passes the parking to model.sendParkingDataToFirebase and reloads parking data.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.tracking.FenbevioTrack

internal class MapViewModelUpdateParkingEndTime(
    private val updateEndTime: ServiceParking?,
    private val needConfirmation: Boolean,
    private val model: MapViewModel,
    private val newDuration: Long
) {
    fun run() {
        // A null parking skips everything, so neither the event nor the reload happens.
        updateEndTime?.let { serviceParking ->
            if (!needConfirmation) {
                FenbevioTrack.trackEvent(
                    "set_new_parking_time_successfully",
                    model.getBundleTimePickerForTracking(newDuration)
                )
            }
            model.sendParkingDataToFirebase(serviceParking)
            model.getParkingData()
        }
    }
}
