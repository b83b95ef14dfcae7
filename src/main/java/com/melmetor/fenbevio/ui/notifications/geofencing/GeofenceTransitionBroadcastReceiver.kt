/*
 * Receives geofence broadcasts and, when the device enters or dwells in a registered zone, posts a
 * stop-parking reminder once the stored parking start time is at least five minutes old. Null
 * events, events with errors and exit transitions are ignored.
 */
package com.melmetor.fenbevio.ui.notifications.geofencing

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import com.google.android.gms.location.Geofence
import com.google.android.gms.location.GeofencingEvent
import com.melmetor.fenbevio.R
import com.melmetor.fenbevio.ui.notifications.StopParkingReminderNotification
import kotlin.math.abs

class GeofenceTransitionBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {

        // fromIntent can return null for an intent that does not carry a geofencing event, which
        // the next check guards against.
        val geofencingEvent = GeofencingEvent.fromIntent(intent)

        if (geofencingEvent != null && !geofencingEvent.hasError()) {

            val transition = geofencingEvent.geofenceTransition

            if (transition == Geofence.GEOFENCE_TRANSITION_ENTER ||
                transition == Geofence.GEOFENCE_TRANSITION_DWELL
            ) {
                if (fiveMinuteParkingHasPassed(context)) {
                    // Entered or dwelling in the parking spot zone and 5 minutes have passed.

                    val stopParkingReminderNotification = StopParkingReminderNotification(context)
                    stopParkingReminderNotification.showNotification(
                        context.getString(R.string.stop_parking_reminder_title),
                        context.getString(R.string.stop_parking_reminder_subtitle)
                    )
                }
            }
        }
    }

    private fun fiveMinuteParkingHasPassed(context: Context): Boolean {
        val prefs: SharedPreferences =
            context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        // If no start time was saved, the default is the current time, so the difference is about
        // zero and no reminder is shown.
        val parkingStartTimeRestored = prefs.getLong(
            "parking_start_time", System.currentTimeMillis()
        )
        // 300000 ms is five minutes; for example, a start saved six minutes ago gives 360000,
        // which passes, and abs lets a future start time pass by distance too.
        return abs(parkingStartTimeRestored - System.currentTimeMillis()) >= 300000L
    }
}
