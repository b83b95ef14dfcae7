/*
 * Builds a listener that passes each received ETA value to mapViewModel.setEta.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

fun MapFragment.EtaUpdateListener() =
    fun(eta: Long) {
        mapViewModel.setEta(eta)
    }
