/*
 * Two camera modes of the map, compared with == or when.
 */
package com.melmetor.fenbevio.ui.maps

/**
 * Whether the map follows the user's location or was moved by hand.
 */
enum class LocationState {
    FOLLOWING,
    MANUAL
}
