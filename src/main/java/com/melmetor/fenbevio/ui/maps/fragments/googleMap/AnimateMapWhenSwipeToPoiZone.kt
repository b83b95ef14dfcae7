/*
 * Holds a no-argument lambda whose body does nothing when invoked.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

val AnimateMapWhenSwipeToPoiZone: () -> Unit = {
    // Nothing
}
