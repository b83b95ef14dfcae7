/*
 * Posts pushes of no special kind. The constructor creates the generic channel on API 26+, and
 * showNotification builds a notification that shows the title and full content and opens
 * MapActivity as a fresh task when tapped. Its id comes from the text itself, so different
 * messages stack side by side and only a repeat of the same text replaces an earlier one.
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

/**
 * Any other push message: shown as is, a tap opens the map.
 */
class GenericNotification(private val context: Context) : Notification {

    override val channelId: String = "generic_channel_id"
    override val channelName = "General"
    override val descriptionText = "General notifications"
    override val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        createNotificationChannel()
    }

    override fun createNotificationChannel() {
        // Create the NotificationChannel, only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                // Unlike the camera and chat channels, this one turns on no lights or vibration.
                description = descriptionText
            }
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun showNotification(title: String, content: String) {
        val intent = Intent(context, MapActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        val flagImmutable =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, flagImmutable)
        // BigTextStyle lets the expanded notification show all of content, while the collapsed one
        // shows the content text on one line.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        // Example: title "A" with content "B" hashes the same as title "AB" with empty content, so
        // those two share a slot. Any other difference in the text gives a separate notification.
        NotificationManagerCompat.from(context).notify((title + content).hashCode(), builder.build())
    }
}
