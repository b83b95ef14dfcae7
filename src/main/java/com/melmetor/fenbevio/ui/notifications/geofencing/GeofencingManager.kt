/*
 * Registers circular geofences around parking locations with the geofencing client and sends every
 * transition to GeofenceTransitionBroadcastReceiver through one cached PendingIntent. Each
 * addGeofence call appends to an in-memory list, removes all geofences registered with that
 * intent, and then adds the whole list again. Because of this, earlier parkings stay registered
 * for as long as this instance lives. The context is cast to Activity for the success and failure
 * listeners. Nothing is registered unless a location permission is held.
 */
package com.melmetor.fenbevio.ui.notifications.geofencing

import android.Manifest
import android.app.Activity
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingClient
import com.google.android.gms.location.GeofencingRequest
import com.google.android.gms.maps.model.LatLng
import com.melmetor.fenbevio.utils.MyPrint

class GeofencingManager(
    private val mContext: Context, private val mGeofencingClient: GeofencingClient
) {
    companion object {
        /**
         * Radius of the circular region in meters.
         */
        private const val RADIUS = 100f
        /**
         * Notification responsiveness in milliseconds.
         */
        private const val RESPONSIVENESS = 50
    }

    /**
     * Holds every geofence added through this instance and is never cleared here, so each call
     * registers all the earlier ones again.
     */
    private val mGeofenceList: ArrayList<Geofence> = ArrayList()
    private var mGeofencePendingIntent: PendingIntent? = null

    fun addGeofence(parkingLocation: LatLng?, parkingExpirationInMsec: Long, parkingId: String) {
        if (parkingLocation == null) return
        // This stops only when both coarse and background location are denied; holding either one
        // lets registration go ahead.
        if (permissionNotGranted()) return

        val parkingIdHash = parkingId

        // The expiration is counted in milliseconds from registration, and the 1000 ms loitering
        // delay sets how soon DWELL fires after entering.
        mGeofenceList.add(
            Geofence.Builder()
                .setRequestId(parkingIdHash)
                .setCircularRegion(
                    parkingLocation.latitude,
                    parkingLocation.longitude,
                    RADIUS
                )
                .setExpirationDuration(parkingExpirationInMsec)
                .setTransitionTypes(
                    Geofence.GEOFENCE_TRANSITION_ENTER or
                            Geofence.GEOFENCE_TRANSITION_EXIT or
                            Geofence.GEOFENCE_TRANSITION_DWELL
                )
                .setLoiteringDelay(1000)
                .setNotificationResponsiveness(RESPONSIVENESS)
                .build()
        )

        val geofencePendingIntent = getGeofencePendingIntent() ?: return
        // Remove the geofences registered with this intent before adding the whole list again.
        mGeofencingClient.removeGeofences(geofencePendingIntent)

        // The request holds the full accumulated list, not only the geofence just built.
        mGeofencingClient.addGeofences(getGeofencingRequest(mGeofenceList), geofencePendingIntent)
            .addOnSuccessListener(
                mContext as Activity
            ) {
                MyPrint.d("GeofencesAdded parkingIdHash: $parkingIdHash ,parkingLocation: $parkingLocation")
            }.addOnFailureListener(mContext) { exception: Exception ->
                MyPrint.d(exception.message)
            }
    }

    /**
     * Caching keeps the remove and add calls on the same intent, so the removal matches what was
     * registered before.
     */
    private fun getGeofencePendingIntent(): PendingIntent? {
        // Reuse the PendingIntent if we already have it.
        if (mGeofencePendingIntent != null) return mGeofencePendingIntent
        val intent = Intent(mContext, GeofenceTransitionBroadcastReceiver::class.java)
        // On Android 12 and later the intent must be mutable so the geofencing service can fill in
        // the event extras that the receiver reads.
        mGeofencePendingIntent = PendingIntent.getBroadcast(
            mContext, 13, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )
        return mGeofencePendingIntent
    }

    /**
     * Every geofence in the list is placed in a single request, using the dwell initial trigger.
     */
    private fun getGeofencingRequest(geofenceList: ArrayList<Geofence>): GeofencingRequest {
        val builder = GeofencingRequest.Builder()
        // INITIAL_TRIGGER_DWELL tells GeoFencing to notify geofence transition events if the device
        // is already dwelling inside the geofence radius when it is created.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_DWELL)
        builder.addGeofences(geofenceList)
        return builder.build()
    }

    /**
     * The result is true only if both permission checks fail.
     */
    private fun permissionNotGranted() =
        (
                ActivityCompat.checkSelfPermission(
                    mContext, Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED &&
                        ActivityCompat.checkSelfPermission(
                            mContext,
                            Manifest.permission.ACCESS_BACKGROUND_LOCATION
                        ) != PackageManager.PERMISSION_GRANTED
                )
}
