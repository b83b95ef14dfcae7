/*
 * Builds a callback that sets the map view model's state to SWIPING_ZONE.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import com.melmetor.fenbevio.ui.maps.MapState

fun MapFragment.LocationObserverSwipeFirst() =
    fun() {
        mapViewModel.setMapState(MapState.SWIPING_ZONE)
    }
