/*
 * Announces that a parking session has ended and stops pending parking reminder work.
 * showNotification reads IS_PARKING_ENDED_NOTIFICATION_ON from the "FenbevioAppLog" preferences.
 * In both outcomes it cancels the WorkManager jobs tagged "parkings", the default tag of the
 * scheduling helpers. When the setting is on, it posts a notification that opens MapActivity. When
 * the setting is off, it clears every notification the app shows instead.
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
import androidx.work.WorkManager
import com.melmetor.fenbevio.ui.maps.MapActivity

class ParkingEndedNotification(private val context: Context) : Notification {
    override val channelId: String = "PARKING_ENDED"
    override val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    override val channelName: String = "Parking ended"
    override val descriptionText: String = "Notification for ended parking"

    init {
        createNotificationChannel()
    }

    override fun showNotification(title: String, content: String) {
        val sharedPref: SharedPreferences =
            context.getSharedPreferences("FenbevioAppLog", Context.MODE_PRIVATE)
        // The default is true, unlike the 30-minute reminder setting, so this message shows until
        // the user turns it off.
        val isParkingEnded = sharedPref.getBoolean("IS_PARKING_ENDED_NOTIFICATION_ON", true)
        if (!isParkingEnded) {
            // The early return skips the cancel at the end of the method, so the tagged work is
            // also cancelled here.
            notificationManager.cancelAll()
            WorkManager.getInstance(context).cancelAllWorkByTag("parkings")
            return
        }

        val intent = Intent(context, MapActivity::class.java)
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, 0, intent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(content)
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setOnlyAlertOnce(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)

        builder.build()
        with(NotificationManagerCompat.from(context)) {
            // Only this one fixed id is removed before posting, so the app's other notifications
            // stay, unlike the cancelAll used by the card classes.
            cancel(1347285855)
            notify(channelId.hashCode(), builder.build())
        }

        // This runs after posting, so periodic reminders queued under the "parkings" tag stop once
        // the ended message is out.
        WorkManager.getInstance(context).cancelAllWorkByTag("parkings")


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
