/*
 * Gives Map02Fragment a no-argument action that sets the map view model's state to SWIPING_ZONE
 * each time it runs.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

import com.melmetor.fenbevio.ui.maps.MapState

typealias LocationObserverSwipingZoneAction2 = () -> Unit

val Map02Fragment.LocationObserverSwipingZoneAction2: LocationObserverSwipingZoneAction2
    get() = {
        mapViewModel.setMapState(MapState.SWIPING_ZONE)
    }
