/*
 * Forwards a parking data response to the view model's changeParkingData handler.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.ParkingData

internal fun MapViewModel.applyParkingData(parkingData: ParkingData) {
    changeParkingData(parkingData)
}
