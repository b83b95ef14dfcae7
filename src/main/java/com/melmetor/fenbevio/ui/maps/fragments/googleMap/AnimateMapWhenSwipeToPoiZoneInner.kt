/*
 * Provides a no-argument callback that returns without side effects when called.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

val AnimateMapWhenSwipeToPoiZoneInner: () -> Unit = {
    // Nothing
}
