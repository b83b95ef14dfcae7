/*
 * Like applyZones, sets the 1000 m nearness flag, then hands non-null data to
 * processZoneListResponse; shimmer loading is hidden on both paths.
 */
package com.melmetor.fenbevio.ui.maps

import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.melmetor.fenbevio.responsemodels.zones.LocationData

internal fun MapViewModel.applyZonesV2(target: LatLng, data: LocationData?) {
    mldZoneLoading.value = false
    val userLocation = ldUserLastLocation.value
    val userLatLng = LatLng(userLocation?.latitude ?: 0.0, userLocation?.longitude ?: 0.0)
    val userLocationDistanceToTarget =
        SphericalUtil.computeDistanceBetween(target, userLatLng)
    val canDrawZones = userLocationDistanceToTarget < 1000
    mldHasFirstAppData.value = canDrawZones
    // This early return must hide the shimmer itself, because it skips the call at the end.
    if (data == null) {
        hideShimmerLoading()
        return
    }
    processZoneListResponse(target, data)
    hideShimmerLoading()
}
