/*
 * Gives Map02Fragment a listener that passes each time value it receives to the map view model's
 * setEta.
 */
package com.melmetor.fenbevio.v2.ui.maps.fragments.googleMap

typealias SetEtaListener = (Long) -> Unit

val Map02Fragment.SetEtaListener: SetEtaListener
    get() = { time ->
        mapViewModel.setEta(time)
    }
