/*
 * Reloads parking data only when the pick-up response body is non-null.
 */
package com.melmetor.fenbevio.ui.maps

import okhttp3.ResponseBody

internal fun MapViewModel.handleValetPickUpResponse(requestPickupResponse: ResponseBody?) {
  if (requestPickupResponse != null) {
    getParkingData()
  }
}
