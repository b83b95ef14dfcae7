/*
 * Posts a reminder notification whose tap acts like opening the app from the launcher into
 * MapActivity. Before posting, it removes every notification the app is currently showing, so this
 * reminder is left on its own. The channel is registered from init before any post. The
 * notification id is channelId.hashCode(), so repeated reminders replace each other.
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

class UseFenbevioReminderNotification(private val context: Context):Notification {
    /**
     * Equals the key that ScheduledNotification dispatches on for this class.
     */
    override val channelId = "use_fenbevio"
    override val channelName = "Use fenbevio"
    override val descriptionText = "Use fenbevio"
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
                description = descriptionText
                enableLights(true)
                enableVibration(true)
            }

            // Register the channel with the system
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun showNotification(title: String, content: String) {
        // ACTION_MAIN with CATEGORY_LAUNCHER makes the intent look like a launcher-icon start.
        val intent = Intent(context, MapActivity::class.java).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
            action = Intent.ACTION_MAIN
            // NEW_TASK and CLEAR_TASK start MapActivity in a fresh task. PREVIOUS_IS_TOP is
            // combined with them.
            addFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP or
                            Intent.FLAG_ACTIVITY_CLEAR_TASK

            )
        }

        // FLAG_UPDATE_CURRENT makes an existing matching PendingIntent, with request code 0 and an
        // equal intent, take this intent's contents instead of keeping the old ones. On API 31 and
        // later it is combined with the mandatory IMMUTABLE flag.
        val intentPendingFlag =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) (PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT) else PendingIntent.FLAG_UPDATE_CURRENT
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(context, 0, intent, intentPendingFlag)
        val builder = NotificationCompat.Builder(context, channelId)
                .setSmallIcon(iconId)
                .setContentTitle(title)
                .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        val notification = builder.build()
        val notificationManager = NotificationManagerCompat.from(context)
        // Clears notifications from every class in this package, such as parking or card alerts,
        // not just earlier reminders.
        notificationManager.cancelAll()
        notificationManager.notify(channelId.hashCode(), builder.build())




    }

}
