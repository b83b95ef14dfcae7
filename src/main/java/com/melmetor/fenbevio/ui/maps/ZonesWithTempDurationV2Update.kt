/*
 * Applies a zone reload result: it clears the loading flag, points the selection at the refreshed
 * copy of the same zone, optionally republishes the unsorted zone list, then hides the shimmer.
 */
package com.melmetor.fenbevio.ui.maps

import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.responsemodels.zones.LocationData

internal fun zonesWithTempDurationV2Update(
    viewModel: MapViewModel,
    locationData: LocationData?,
    userLocation: LatLng,
    updateZonesList: Boolean
) {
    viewModel.mldZoneLoading.value = false

    // A null result leaves selection and list untouched but still hides the shimmer.
    if (locationData == null) {
        viewModel.hideShimmerLoading()
        return
    }

    val processedZones = ProcessZoneUtils.processWithoutSort(userLocation, locationData.zones)

    try {
        // This reads ldSelectedZone, whereas the CarNumV2 update reads mldSelectedZone; a missed
        // match throws, is caught, and keeps the old selection.
        val newZone = processedZones.first { zone ->
            zone.zoneIdHash == viewModel.ldSelectedZone.value?.zoneIdHash
        }
        viewModel.setSelectedZone(newZone)
    } catch (ex: NoSuchElementException) {
        //User park did not match in new list of zones
    }
    // The list is republished even when the selected zone was not found.
    if (updateZonesList) {
        viewModel.mldZoneList.value = processedZones
    }
    viewModel.hideShimmerLoading()
}
