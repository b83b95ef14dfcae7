/*
 * Posts a "parking ends soon" system notification that opens the map screen, unless the user has
 * switched these off in shared preferences. Construction registers the channel on API 26+, and
 * showNotification then builds and posts under that channel. On those versions the channel must
 * exist before posting, or the notification is not shown.
 */
package com.melmetor.fenbevio.ui.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melmetor.fenbevio.ui.maps.MapActivity

class ParkingEndsSoonNotification(private val context: Context):Notification {

    override val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    override val channelId = "PARKING_ENDS_SOON"
    override val channelName = "Parking ends soon"
    override val descriptionText = "Parking about to end notification"

    init { createNotificationChannel() }

    override fun showNotification(title: String, content: String) {
        val sharedPreferences: SharedPreferences = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)

        // A missing key counts as on, so the notification shows until the preference is explicitly
        // saved as false.
        val isParkingEndsNotificationTurnedOn: Boolean = sharedPreferences.getBoolean("IS_PARKING_END_SOON_NOTIFICATION_ON", true)

        if (isParkingEndsNotificationTurnedOn) {

            val intent = Intent(context, MapActivity::class.java).apply {
                // NEW_TASK is needed to start an activity from a non-activity context, and
                // CLEAR_TASK drops the existing task so the map opens as its only activity.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }

            var flag = 0
            // Android 12 and later require an explicit mutability flag on a PendingIntent; older
            // versions get 0.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                flag = PendingIntent.FLAG_IMMUTABLE
            }
            val pendingIntent: PendingIntent = PendingIntent.getActivity(context , 0, intent, flag)

            val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(this.iconId)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)

            builder.build()

            // The id is the channel id's hash, so each new post replaces the previous one instead
            // of stacking, and setOnlyAlertOnce keeps an update to the one already showing from
            // alerting again.
            with(NotificationManagerCompat.from(context)) {
                // notificationId is a unique int for each notification that you must define
                notify(channelId.hashCode(), builder.build())
            }
        }

    }

    /**
     * Re-registering an existing channel id is allowed and keeps whatever importance the user set,
     * so running this on every construction is harmless.
     */
    override fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = descriptionText
                enableLights(true)
                enableVibration(true)
            }
            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }
    }

}
