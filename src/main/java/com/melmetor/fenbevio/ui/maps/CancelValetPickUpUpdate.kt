/*
 * Reloads parking data when a valet pickup cancellation returned any response body. The body
 * itself is never read.
 */
package com.melmetor.fenbevio.ui.maps

import okhttp3.ResponseBody

internal class CancelValetPickUpUpdate(
        private val cancelPickupResponse: ResponseBody?,
        private val model: MapViewModel
) {
    fun run() {
        if (cancelPickupResponse != null) {
            model.getParkingData()
        }
    }
}
