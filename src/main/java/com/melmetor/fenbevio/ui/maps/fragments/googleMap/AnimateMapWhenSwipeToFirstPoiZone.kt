/*
 * Supplies a parameterless callback that performs no action when called.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

val AnimateMapWhenSwipeToFirstPoiZone: () -> Unit = {
    // Nothing
}
