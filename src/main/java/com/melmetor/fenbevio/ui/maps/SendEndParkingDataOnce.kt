/*
 * Same body as sendEndParkingData: non-null data goes to sendParkingDataToFirebase, and null is
 * ignored.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.ServiceParking

internal fun MapViewModel.sendEndParkingDataOnce(parkingData: ServiceParking?) {
    parkingData ?: return
    sendParkingDataToFirebase(parkingData)
}
