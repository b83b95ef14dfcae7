/*
 * Posts a notification that opens MapActivity, but only when a shared-preferences flag allows it.
 * The channel is registered in init, so it exists before any call to showNotification. Every post
 * uses channelId.hashCode() as its id, so a new post replaces the one already showing from this
 * class. Tapping the notification starts MapActivity in a fresh task and dismisses the
 * notification.
 */
package com.melmetor.fenbevio.ui.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.melmetor.fenbevio.ui.maps.MapActivity

class StopParkingReminderNotification(private val context: Context):Notification {
    /**
     * Also serves, through its hashCode, as the notification id, so it must stay fixed for
     * replacements to work.
     */
    override val channelId = "STOP_PARKING_REMINDER"
    override val channelName = "Remind to stop parking"
    override val descriptionText = "About to leave parking spot"
    override val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        createNotificationChannel()
    }

    override fun showNotification(title: String, content: String) {
        // The flag defaults to false, so nothing is shown until IS_GEOFENCING_NOTIFICATION_ON is
        // set to true in the FenbevioAppLog preferences.
        val spEnableGeofencingNotification = context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE).getBoolean(
            "IS_GEOFENCING_NOTIFICATION_ON", false)

        if (!spEnableGeofencingNotification) {
            return
        }

        val intent = Intent(context, MapActivity::class.java)
        // NEW_TASK is needed to start an activity from a non-activity context. CLEAR_TASK then
        // makes MapActivity the root of that task.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        // API 31 and later require an explicit mutability flag on a PendingIntent. Older versions
        // get 0, which leaves it mutable.
        val FLAG_IMMUTABLE = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, FLAG_IMMUTABLE)
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.notify(channelId.hashCode(), builder.build())

    }

    override fun createNotificationChannel() {
        // Create the NotificationChannel, only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Re-registering an existing channel id only updates its name and description. The
            // user's settings for that channel, such as importance, are kept.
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
