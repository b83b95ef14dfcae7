/*
 * Posts a notification on its own channel that, when tapped, opens MapActivity with the
 * "showNewVersionPopUp" extra set to true. The constructor registers the channel, so on Android
 * 8.0 and later it exists before showNotification builds anything for it. Each call clears every
 * notification the app currently shows and then posts under an id taken from the channel id's
 * hash, so repeated calls replace one another instead of stacking.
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

class NewVersionNotification(private val context: Context) : Notification {
    override val channelId = "new_version"
    override val channelName: String = "New version"
    override val descriptionText: String = "New version"

    override val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        createNotificationChannel()
    }

    override fun showNotification(title: String, content: String) {
        val intent = Intent(context, MapActivity::class.java).apply {
            putExtra("showNewVersionPopUp", true)
            addCategory(Intent.CATEGORY_LAUNCHER)
            action = Intent.ACTION_MAIN
            // NEW_TASK together with CLEAR_TASK wipes any existing task of the app, so the tap
            // opens the map screen as the new root instead of on top of an old back stack.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // Request code 0 with FLAG_UPDATE_CURRENT means a later call overwrites the extras of an
        // equal earlier PendingIntent instead of creating a second one. FLAG_IMMUTABLE is added
        // from Android 12 on, where a mutability flag is mandatory.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context,
            0,
            intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
        )

        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        builder.build()
        with(NotificationManagerCompat.from(context)) {
            cancelAll()
            notify(channelId.hashCode(), builder.build())
        }
    }

    override fun createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, channelName, importance).apply {
                description = descriptionText
                enableLights(true)
                enableVibration(true)
            }
            notificationManager.createNotificationChannel(channel)
        }
    }
}
