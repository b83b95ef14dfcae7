/*
 * Posts a voucher notification whose tap opens the promotions screen on top of the map screen. The
 * channel id comes from the caller and, through its hash, doubles as the notification id.
 * Construction registers the channel on API 26+ before showNotification posts under it.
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
import com.melmetor.fenbevio.ui.menu.promotions.PromotionsActivity

class ProviderVoucherNotification(private val context: Context, override val channelId: String): Notification {

    override val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    override val channelName = "Provider voucher"
    override val descriptionText = "Provider voucher notification"

    init { createNotificationChannel() }

    override fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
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

    override fun showNotification(title: String, content: String) {

        // getActivities launches these as one back stack in array order, so Back from
        // PromotionsActivity returns to MapActivity rather than leaving the app.
        val intents = arrayOf(
            Intent(context, MapActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            },
            Intent(context, PromotionsActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        )

        // FLAG_ONE_SHOT lets the tap fire only once; on Android 12 and later FLAG_IMMUTABLE is
        // OR-ed in because an explicit mutability flag is required there.
        var flag = PendingIntent.FLAG_ONE_SHOT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = flag.or(PendingIntent.FLAG_IMMUTABLE)
        }
        val pendingIntent: PendingIntent = PendingIntent.getActivities(context, 0, intents, flag)
        // BigTextStyle lets the expanded notification show the full content instead of one
        // truncated line.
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

        // Example: a second voucher message with the same channel id hashes to the same id, so it
        // replaces the first rather than adding another.
        with(NotificationManagerCompat.from(context)) {
            // Clears only this voucher's own slot before posting, so the app's other notifications
            // stay shown.
            cancel(channelId.hashCode())
                // notificationId is a unique int for each notification that you must define
            notify(channelId.hashCode(), builder.build())
        }
    }

}
