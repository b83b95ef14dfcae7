/*
 * Returns a callback that sets the map state to SWIPING_ZONE on each call.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

import com.melmetor.fenbevio.ui.maps.MapState

fun MapFragment.LocationObserverSwipeSecond() =
    fun() {
        mapViewModel.setMapState(MapState.SWIPING_ZONE)
    }
