/*
 * Stores a returned zone as the request zone and switches the map to routing; null is ignored.
 */
package com.melmetor.fenbevio.ui.maps

import com.melmetor.fenbevio.responsemodels.zones.Zone
import com.melmetor.fenbevio.utils.MyPrint

internal fun MapViewModel.applyZoneData(zone: Zone?) {
    if (zone != null) {
        MyPrint.d("getZoneData(): data returned")
        setRequestZone(zone)
        setMapState(MapState.ROUTING)
    }
}
