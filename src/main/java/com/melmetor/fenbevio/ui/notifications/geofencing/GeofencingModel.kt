/*
 * Carries a parking's location, its expiration in milliseconds and its id.
 */
package com.melmetor.fenbevio.ui.notifications.geofencing

import com.google.android.gms.maps.model.LatLng

data class GeofencingModel(
    val parkingLocation: LatLng?,
    val parkingExpirationInMillisecond: Long,
    val parkingId: String
)
