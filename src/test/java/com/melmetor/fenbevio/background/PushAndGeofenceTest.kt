/*
 * Sends push messages straight into the messaging service and geofence events straight into the
 * geofence PendingIntent, then checks what the notification manager holds. push() builds a fresh
 * service through Robolectric for each message and idles so the caller sees the settled result.
 * shownTitles() reads the title extra of each posted notification. enterGeofence() marshals a real
 * Geofence into the intent extras the receiver reads. The geofence test moves time by editing the
 * parking start in the app's shared preferences.
 */
package com.melmetor.fenbevio.background

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Parcel
import android.os.Parcelable
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.android.gms.location.Geofence
import com.google.firebase.messaging.RemoteMessage
import com.melmetor.fenbevio.testing.AppTestBase
import com.melmetor.fenbevio.testing.parkOnMap
import com.melmetor.fenbevio.testing.signIn
import com.melmetor.fenbevio.ui.notifications.FenbevioFirebaseMessagingService
import com.melmetor.fenbevio.ui.notifications.geofencing.GeofenceTransitionBroadcastReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Push messages from the backend and the geofence reminder when the person walks back to the car. */
class PushAndGeofenceTest : AppTestBase() {

    /**
     * A getter, so each read wraps the current notification manager in its Robolectric shadow,
     * which records the notifications still shown.
     */
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
    /**
     * "android.title" is the key Notification.EXTRA_TITLE stores the title under; a notification
     * without a title maps to the string "null" through Kotlin's nullable toString.
     */
    private fun shownTitles() = notifications.allNotifications.map { it.extras.getCharSequence("android.title").toString() }

    private fun push(vararg data: Pair<String, String>) {
        // A new service instance is built and created for every push, so the instance carries
        // nothing from one message to the next.
        val service = Robolectric.buildService(FenbevioFirebaseMessagingService::class.java).create().get()
        // onMessageReceived is called directly; the pairs become the message's data payload, with
        // "extra" holding JSON that carries a request_type.
        service.onMessageReceived(RemoteMessage.Builder("fenbevio@fcm.googleapis.com").setData(mapOf(*data)).build())
        idle()
    }

    @Test
    fun aCameraParkingPushIsShownAndPassedToTheOpenScreens() {
        signIn("+36201160001")
        // Collects every local broadcast with the end_camera_parking action, which is how open
        // screens receive this push.
        val received = mutableListOf<Intent>()
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) { received += intent }
        }, IntentFilter("end_camera_parking"))

        push("title" to "Camera parking ended", "message" to "ABC123 left Vár Camera Parking", "extra" to """{"request_type":"end_camera_parking"}""")

        // One push has two effects: one notification with the push title, and one local broadcast
        // whose message extra is the push message; single() fails on zero or two broadcasts.
        assertEquals(listOf("Camera parking ended"), shownTitles())
        assertEquals("ABC123 left Vár Camera Parking", received.single().getStringExtra("message"))
    }

    @Test
    fun aVoucherPushLeavesTheOtherNotificationsShown() {
        signIn("+36201160004")
        push("title" to "Camera parking ended", "message" to "ABC123 left", "extra" to """{"request_type":"end_camera_parking"}""")
        push("title" to "A voucher for you", "message" to "10% off in Belváros", "extra" to """{"request_type":"provider_assign_voucher "}""")
        // Compared as sets because only which titles are shown matters, not their order; two
        // titles mean the second push did not replace the first notification.
        assertEquals(setOf("Camera parking ended", "A voucher for you"), shownTitles().toSet())
    }

    @Test
    fun aParkingPushIsDroppedWhileSignedOut() {
        // Nobody is signed in, so this push with a request_type in its extra posts nothing.
        push("title" to "Camera parking ended", "message" to "ABC123 left", "extra" to """{"request_type":"end_camera_parking"}""")
        assertTrue(shownTitles().isEmpty())
        // A push with no extra is still shown while signed out, and it is the only notification.
        push("title" to "Fenbevio", "message" to "New zones in Budapest")
        assertEquals(listOf("Fenbevio"), shownTitles())
    }

    /** What Play services sends to the geofence's PendingIntent when the person walks into the car's geofence. */
    private fun enterGeofence(geofencePendingIntent: PendingIntent) {
        // A 100 m circle with a one-hour expiry that fires on entry.
        val geofence = Geofence.Builder().setRequestId("ph1").setCircularRegion(47.4979, 19.0402, 100f)
            .setExpirationDuration(3_600_000L).setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER).build()
        // The built geofence is written through its Parcelable form, and marshall() copies the
        // bytes out, which is the form the geofence list extra holds.
        val parcel = Parcel.obtain().apply { (geofence as Parcelable).writeToParcel(this, 0) }
        // Sending the PendingIntent with a fill-in intent adds these extras to the broadcast, so
        // the receiver gets the entry transition and a list of one marshalled geofence.
        geofencePendingIntent.send(app, 0, Intent()
            .putExtra("com.google.android.location.intent.extra.transition", Geofence.GEOFENCE_TRANSITION_ENTER)
            .putExtra("com.google.android.location.intent.extra.geofence_list", arrayListOf(parcel.marshall())))
        // Recycled only after send, because marshall() already returned its own byte array.
        parcel.recycle()
        idle()
    }

    @Test
    fun returningToTheCarAfterFiveMinutesRemindsToStopTheParking() {
        val prefs = app.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        // The reminder is switched on before parking; commit() writes synchronously, so the
        // setting is in place when parkOnMap runs.
        prefs.edit().putBoolean("IS_GEOFENCING_NOTIFICATION_ON", true).commit()
        // Parking must register the car's geofence: with FLAG_NO_CREATE getBroadcast returns null
        // instead of creating a PendingIntent, so the !! below fails when no matching broadcast
        // exists.
        parkOnMap("+36201160003")
        // the PendingIntent that GeofencingManager registered the car's geofence with
        val geofence = PendingIntent.getBroadcast(app, 13, Intent(app, GeofenceTransitionBroadcastReceiver::class.java),
            PendingIntent.FLAG_NO_CREATE or PendingIntent.FLAG_MUTABLE)!!
        val start = prefs.getLong("parking_start_time", 0L)
        // The app stored the start in milliseconds; it must lie within one minute of the start the
        // backend recorded for the user's single parking.
        assertTrue(Math.abs(backend.parkingsOf("+36201160003").single().start.toEpochMilli() - start) < 60_000L)

        enterGeofence(geofence)
        // Entering right after parking, with almost no time elapsed, posts no reminder.
        assertTrue(shownTitles().isEmpty())
        // five minutes on (the app's clock is the JVM's, so the parking's start moves five minutes back)
        prefs.edit().putLong("parking_start_time", start - 5 * 60_000L).commit()
        // Example: a start of T becomes T − 300 000 ms, so the same entry now finds five minutes
        // elapsed.
        enterGeofence(geofence)
        // Exactly one notification, the reminder; the first entry left nothing shown.
        assertEquals(listOf("Did you leave?"), shownTitles())
    }
}
