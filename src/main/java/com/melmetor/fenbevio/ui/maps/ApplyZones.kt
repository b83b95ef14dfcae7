/*
 * Applies a zone lookup for a map target: clears zone loading, flags whether the user is within
 * 1000 m of the target, then stores location data, pin point and processed zones, and refetches if
 * the pin has moved.
 */
package com.melmetor.fenbevio.ui.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.melmetor.fenbevio.responsemodels.zones.LocationData
import com.melmetor.fenbevio.utils.MapUtils

internal fun MapViewModel.applyZones(target: LatLng, response: LocationData?) {
    mldZoneLoading.value = false
    val userLocation = ldUserLastLocation.value
    // With no known user location the distance is measured to 0,0 instead.
    val userLatLng = LatLng(userLocation?.latitude ?: 0.0, userLocation?.longitude ?: 0.0)
    val userLocationDistanceToTarget =
        SphericalUtil.computeDistanceBetween(target, userLatLng)
    val canDrawZones = userLocationDistanceToTarget < 1000
    mldHasFirstAppData.value = canDrawZones
    // The nearness flag is already set even when the response is null.
    if (response == null) return
    mldLocationData.value = response
    // The pin position currently held, compared below with the response's pin point.
    val oldPinPositionLatLng = mldPinPositionLatLng.value
    val newPinPositionLatLng = MapUtils.convertStringToLatLng(response.bounds.pinPoint)
    mldLastTarget.value = newPinPositionLatLng
    zoneRepository.saveLastTarget(newPinPositionLatLng)
    mldZoneList.value = ProcessZoneUtils.process(target, response.zones)
    // Reload zones when the pin has moved away from the returned target
    if (oldPinPositionLatLng != null &&
        SphericalUtil.computeDistanceBetween(oldPinPositionLatLng, newPinPositionLatLng) > 3.0
    ) {
        // For example, a pin 5 m from the returned point triggers getZones for the pin; one 2 m
        // away does not.
        getZones(oldPinPositionLatLng)
    }
}
