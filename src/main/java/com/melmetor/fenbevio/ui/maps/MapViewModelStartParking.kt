/*
 * Starts a parking session and then handles the result on the main thread. The card subtype is
 * mapped to a billing string. That string goes to the parking repository with the zone, location,
 * car and duration.
 */
package com.melmetor.fenbevio.ui.maps

import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.responsemodels.users.PaymentCard
import com.melmetor.fenbevio.responsemodels.users.PaymentCardBusiness
import com.melmetor.fenbevio.responsemodels.users.PaymentCardCompany
import com.melmetor.fenbevio.responsemodels.users.PaymentCardMobile
import com.melmetor.fenbevio.responsemodels.zones.Zone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun MapViewModel.startParkingRequest(
  defaultCard: PaymentCard,
  zone: Zone,
  pinPositionLatLng: LatLng,
  defaultCar: Pair<String, String>,
  permitId: String?,
  eta: Long,
  currentBookingIds: IntArray,
) {
  // Any other PaymentCard type falls back to personal.
  val billingTypeString = when (defaultCard) {
    is PaymentCardCompany -> "company"
    is PaymentCardBusiness -> "business"
    is PaymentCardMobile -> "mobile_subscription_payment"
    else -> "personal"
  }

  // The second argument is true whenever location state is not FOLLOWING. The !! throws if
  // ldLastDuration is null.
  val parking = parkingRepository.startParking(
    zone,
    ldLocationState.value != LocationState.FOLLOWING,
    ldUserLocation.value,
    pinPositionLatLng,
    defaultCar.second,
    ldLastDuration.value!!.toLong(),
    billingTypeString,
    permitId,
    eta,
    isGpsWarningShown(),
    defaultCard.id,
  )

  // handleStartParkingResult assigns mldStartParkingResponse.value directly, so it runs on Main.
  withContext(Dispatchers.Main) {
    handleStartParkingResult(zone, parking, pinPositionLatLng, currentBookingIds)
  }
}
