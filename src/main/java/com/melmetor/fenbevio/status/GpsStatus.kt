/*
 * Two singleton states, so observers compare them with == or when.
 */
package com.melmetor.fenbevio.status

/**
 * Whether location (GPS) is switched on, as posted by [GpsStatusListener].
 */
sealed class GpsStatus {
    object Enabled : GpsStatus()
    object Disabled : GpsStatus()
}
