/*
 * Posts valet parking notifications whose channel id comes from the caller, for example from a
 * push message. Each distinct id gets its own channel, all named "Valet parking", and its own
 * notification slot through channelId.hashCode(). Before posting, it cancels the notification with
 * the same id. For the "end_valet" and "cancelled_parking" ids, it also cancels a second fixed id.
 * Tapping the notification opens MapActivity in a new, cleared task.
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
 * The caller chooses channelId, so the channel and notification slot depend entirely on the
 * constructor argument.
 */
class ValetParkingFirebaseNotification(
    private val context: Context, override val channelId: String,
    private val transactionToken: String?
) :
    Notification {

    /**
     * Shared by every channel this class registers, so in system settings several channels can
     * appear under the same name.
     */
    override val channelName = "Valet parking"
    override val descriptionText = "Valet parking notification"
    override val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager


    init {
        createNotificationChannel()
    }

    override fun createNotificationChannel() {
        // Create the NotificationChannel, only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            // Runs from init with the constructor's channelId, so each new id registers one more
            // channel.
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


        val intent = Intent(context, MapActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                Intent.FLAG_ACTIVITY_CLEAR_TASK
        val FLAG_IMMUTABLE =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        val pendingIntent = PendingIntent.getActivity(context, 0, intent, FLAG_IMMUTABLE)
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
        // The old notification is cancelled first, so the new one is a fresh post rather than an
        // in-place update. The notification therefore alerts again despite setOnlyAlertOnce.
        notificationManager.cancel(channelId.hashCode())
        // Ending or cancelling valet parking also clears this earlier notification id
        when (channelId) {
            "end_valet" -> {
                notificationManager.cancel(1347285855)
            }

            "cancelled_parking" -> {
                notificationManager.cancel(1347285855)
            }
        }
        // Posted under the same id that was just cancelled, so at most one notification per
        // channel id is showing.
        notificationManager.notify(channelId.hashCode(), builder.build())
    }

}
