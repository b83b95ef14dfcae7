/*
 * Provides a parameterless callback whose body does nothing when invoked.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

val AnimateMapWhenSwipeBackToFirstZone: () -> Unit = {
    // left blank
}
