/*
 * Defines a callback that takes a Long and ignores it.
 */
package com.melmetor.fenbevio.ui.maps.fragments.googleMap

val LocationObserverTick: (Long) -> Unit = {
}
