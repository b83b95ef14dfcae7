package com.melmetor.fenbevio.ui.maps.uimodels

import com.melmetor.fenbevio.responsemodels.zones.Zone

/**
 * Holds a zone's polygon, marker and overlays.
 */
class ZoneShape<Polygon, Marker, Overlay>(
    val polygon:Polygon,
    val marker:Marker,
    val overlays: List<Overlay>?,
    val zone: Zone
)
