/*
 * Exposes a no-op lambda on the MapViewModel companion object.
 */
package com.melmetor.fenbevio.ui.maps

internal val MapViewModel.Companion.MapViewModelRemoveLicensePlateV1: () -> Unit
  get() = {}
