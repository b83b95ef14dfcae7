package com.melmetor.fenbevio.ui.maps

import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.responsemodels.zones.LocationData
import com.melmetor.fenbevio.utils.MapUtils

internal fun zonesWithTempDurationUpdate(
    viewModel: MapViewModel,
    locationData: LocationData?,
    userLocation: LatLng,
    updateZonesList: Boolean
) {
    viewModel.mldZoneLoading.value = false

    // A null response returns with the shimmer untouched; only loading is reset.
    if (locationData == null) {
        return
    }
    // The map target is taken from the response bounds and both posted and saved before zones are
    // processed, so it is stored even if zone selection fails.
    val googleMapsTarget = MapUtils.convertStringToLatLng(locationData.bounds.pinPoint)
    viewModel.mldLastTarget.postValue(googleMapsTarget)
    viewModel.zoneRepository.saveLastTarget(googleMapsTarget)

    val processedZones = ProcessZoneUtils.process(userLocation, locationData.zones)
    // As in the V2 variant, a missing match leaves the current selection in place and the zone
    // list is still updated.
    val newZone = processedZones.firstOrNull { zone ->
        zone.zoneIdHash == viewModel.ldSelectedZone.value?.zoneIdHash
    }
    newZone?.let { viewModel.setSelectedZone(it) }
    if (updateZonesList) {
        viewModel.mldZoneList.value = processedZones
    }
}
