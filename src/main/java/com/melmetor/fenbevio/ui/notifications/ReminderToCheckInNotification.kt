/*
 * Posts the check-in reminder notification that opens the map screen, and at the same time cancels
 * queued WorkManager work tagged "remind check-in". The channel is registered on construction for
 * API 26+, and showNotification posts under it, using the channel id's hash as the notification
 * id.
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
import androidx.work.WorkManager
import com.melmetor.fenbevio.ui.maps.MapActivity

class ReminderToCheckInNotification(private val context: Context):Notification {

    override val channelId = "Reminder to checkin"
    override val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    override val channelName = "Reminder checkin"
    override val descriptionText = "Notification for reminder checkin"

    init { createNotificationChannel() }

    override fun showNotification(title: String, content: String) {
        val intent = Intent(context, MapActivity::class.java).apply {
            // CLEAR_TASK together with NEW_TASK replaces whatever task the app has with a fresh
            // one rooted at MapActivity.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        var flag = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_IMMUTABLE
        }

        // Request code 0 with flag 0 below Android 12, and FLAG_IMMUTABLE from 12 on, where a
        // mutability flag is mandatory.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context , 0, intent, flag)

        val builder: NotificationCompat.Builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        builder.build()

        // Removes any notification posted under the fixed id before posting the reminder under the
        // channel id hash.
        with(NotificationManagerCompat.from(context)) {
            cancel(1760482262)
            // notificationId is a unique int for each notification that you must define
            notify(channelId.hashCode(), builder.build())
        }

        // Cancelling by tag stops every pending or running WorkManager job tagged "remind
        // check-in", so once a reminder is shown no further queued work with that tag runs.
        val workManager = WorkManager.getInstance(context)
        workManager.cancelAllWorkByTag("remind check-in")
    }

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
