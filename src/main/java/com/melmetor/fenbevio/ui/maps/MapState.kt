/*
 * Lists five mutually exclusive modes; exactly one holds at any time.
 */
package com.melmetor.fenbevio.ui.maps

/**
 * What the map is doing at the moment; MapViewModel keeps it in ldMapState.
 */
enum class MapState {
    ANIMATING,
    DRIVING,
    ROUTING,
    SWIPING_ZONE,
    TOUCHING
}
