/*
 * A check-in event is tracked for zones that need entry confirmation but not booking confirmation.
 * A non-null parking is sent to Firebase and gets a geofence. After that either a booking is
 * deleted or the parking is published.
 */
package com.melmetor.fenbevio.ui.maps

import androidx.core.os.bundleOf
import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.responsemodels.parking.ServiceParking
import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.tracking.FenbevioTrack

internal fun MapViewModel.handleStartParkingResult(
  zone: Zone,
  parking: ServiceParking?,
  pinPositionLatLng: LatLng,
  currentBookingIds: IntArray,
) {
  // Either settings source can trigger the event. Duration becomes minutes: 1,800,000 gives 30.
  if (zone.settings?.entryConfirmation == true && zone.settings.bookingConfirmation == false ||
    zone.zoneDetail?.zoneSettings?.entryConfirmation == true && !zone.zoneDetail.zoneSettings.bookingConfirmation
  ) {
    val params = bundleOf(
      "parking_id" to parking?.id.toString(),
      "duration_min" to ldLastDuration.value?.div(60 * 1000),
    )
    FenbevioTrack.trackEvent("tap_request_checkin", params)
  }

  parking?.let {
    sendParkingDataToFirebase(it)
    createGeofencingForParking(pinPositionLatLng, it.id.toString())
    // Only the first booking id is deleted, and the parking is then not published.
    if (currentBookingIds.isNotEmpty()) {
      deleteBooking(currentBookingIds[0])
    } else {
      mldStartParkingResponse.value = it
    }
  }
}
