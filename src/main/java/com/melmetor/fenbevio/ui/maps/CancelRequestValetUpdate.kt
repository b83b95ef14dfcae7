/*
 * Reloads parking data after a valet cancellation, only when the response reports a true result. A
 * null or false result triggers nothing.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.parking.EndParkingResponse

internal class CancelRequestValetUpdate(
        private val cancelValetResponse: EndParkingResponse?,
        private val model: MapViewModel
) {
    fun run() {
        if (cancelValetResponse?.result == true) {
            model.getParkingData()
        }
    }
}
