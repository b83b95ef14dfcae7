/*
 * Warns that a payment card is about to expire and, on tap, opens PaymentMenuActivity with an
 * "action_list" extra that identifies this push. showNotification first records a tracking event,
 * then builds the intent, wraps it in a PendingIntent and posts. The constructor registers the
 * channel, so it already exists at that point. Posting clears all of the app's current
 * notifications and uses the channel id's hash as the id, so only the newest warning stays
 * visible.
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
import com.melmetor.fenbevio.tracking.FenbevioTrack
import com.melmetor.fenbevio.ui.menu.payments.PaymentMenuActivity

class NotifyAlmostExpiringCard(
    private val context: Context,
) : Notification {

    override val channelId: String = "expiring_almost_card_channel_id"
    override val channelName: String = "Almost Expiring card notification"
    override val descriptionText: String = "Almost Expiring card notifications"
    override val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    init {
        createNotificationChannel()
    }

    override fun showNotification(title: String, content: String) {
        // The event is recorded on every call before anything is posted, whether or not the
        // notification is finally displayed.
        FenbevioTrack.trackEvent("send_push_card_about_to_expire")
        val intent = Intent(context, PaymentMenuActivity::class.java).apply {
            putExtra("action_list", "tap_push_card_about_to_expire")
            addCategory(Intent.CATEGORY_LAUNCHER)
            action = Intent.ACTION_MAIN
            // NEW_TASK plus CLEAR_TASK replaces any existing task of the app, so the payment
            // screen opens as the root of a fresh task.
            flags =
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP or
                        Intent.FLAG_ACTIVITY_CLEAR_TASK
        }

        // With request code 0 and FLAG_UPDATE_CURRENT, this intent's extras overwrite those of an
        // equal earlier PendingIntent. FLAG_IMMUTABLE is required from Android 12 on.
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
