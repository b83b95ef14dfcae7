/*
 * Three badge states; of these, only OFF shows the badge.
 */
package com.melmetor.fenbevio.ui.maps

/**
 * Location service badge: ON hides it, OFF shows it, IGNORE keeps it hidden after the user dismissed it.
 */
enum class LocationServiceState {
    ON,
    OFF,
    IGNORE
}
