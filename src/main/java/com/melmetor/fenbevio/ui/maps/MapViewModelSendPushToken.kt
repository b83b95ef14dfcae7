/*
 * Sends the push token with the current user location value.
 */
package com.melmetor.fenbevio.ui.maps

internal suspend fun MapViewModel.sendPushTokenRequest(token: String) {
  userRepository.saveNewPushToken(locationRepository.mldUserLocation.value, token)
}
