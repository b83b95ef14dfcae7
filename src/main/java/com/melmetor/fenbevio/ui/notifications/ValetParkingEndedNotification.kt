/*
 * Posts the notification for valet parking time running out, opening MapActivity in a new, cleared
 * task when tapped. It has no preference gate, so every call posts. The channel is registered in
 * init. Its channel id is also the key ScheduledNotification matches to create this class, and its
 * hashCode is the notification id, so a later post replaces an earlier one.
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

class ValetParkingEndedNotification(private val context: Context) : Notification {
    /**
     * Changing this string breaks the dispatch in ScheduledNotification and starts a new, separate
     * channel.
     */
    override val channelId = "VALET_PARKING_TIME_RUNS_OUT"
    override val channelName = "Parking ended"
    override val descriptionText = "Notification for ended parking"
    override val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        createNotificationChannel()
    }

    override fun showNotification(title: String, content: String) {
        val intent = Intent(context, MapActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                // Assigning flags replaces any flags already on the intent rather than adding to
                // them.
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        val FLAG_IMMUTABLE =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        // The intent carries only its target component. A PendingIntent already made with request
        // code 0 for MapActivity is therefore treated as the same one and returned as is.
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
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Lights and vibration only apply when the channel is first created. Later calls with
            // the same id do not change them.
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
