/*
 * Applies a zone reload result to the view model: it clears the zone loading flag, reselects the
 * refreshed copy of the selected zone by zoneIdHash, and hides the shimmer on both the null and
 * normal paths.
 */
package com.melmetor.fenbevio.ui.maps

import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.responsemodels.zones.LocationData

internal fun zonesWithTempCarNumV2Update(
    viewModel: MapViewModel,
    locationData: LocationData?,
    userLocation: LatLng
) {
    // This is cleared before the null check, so a failed load also ends the loading state.
    viewModel.mldZoneLoading.value = false
    if (locationData == null) {
        viewModel.hideShimmerLoading()
        return
    }

    val processedZones = ProcessZoneUtils.processWithoutSort(userLocation, locationData.zones)
    try {
        // first throws NoSuchElementException when no processed zone shares the selected zone's
        // hash; the catch leaves the current selection unchanged.
        val newZone = processedZones.first { zone ->
            zone.zoneIdHash == viewModel.mldSelectedZone.value?.zoneIdHash
        }
        viewModel.setSelectedZone(newZone)
    } catch (ex: NoSuchElementException) {
        //User park did not match in new list of zones
    }
    viewModel.hideShimmerLoading()
}
