/*
 * Posts the recurring active-parking reminder, gated by a user setting stored in the
 * "FenbevioAppLog" shared preferences. showNotification reads IS_PARKING_30_MINS_NOTIFICATION_ON
 * and returns silently unless it is true. Otherwise it posts a notification that opens MapActivity
 * in a fresh task. The id is the channel id's hash and no other notifications are cancelled, so
 * each reminder replaces the previous one and leaves the others alone.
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

class Parking30MinsNotification(private val context: Context) : Notification {
    override val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    override val channelId: String = "NOTIFICATION_PARKING_30_MINS_CHANNEL_ID"
    override val channelName: String = "Active parking - 30 mins reminder"
    override val descriptionText: String = "Active parking - Reminder that triggers every 30 minutes"

    init {
        createNotificationChannel()
    }

    override fun showNotification(title: String, content: String) {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        val is30Mins =
            sharedPref.getBoolean("IS_PARKING_30_MINS_NOTIFICATION_ON", false)
        if (!is30Mins) return

        val intent = Intent(context, MapActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0)
        // setOnlyAlertOnce is not set, so each repost under the same id can sound and vibrate
        // again.
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        builder.build()

        with(NotificationManagerCompat.from(context)) {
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
