/*
 * Tells the user that a payment card has expired and routes the tap according to the constructor
 * flags. With hasDebt set, the tap opens PayBillActivity. Without it, the tap opens
 * PaymentMenuActivity, which also receives onePaymentMethod. showNotification tracks the send,
 * picks the intent, wraps it in a PendingIntent, clears every notification the app shows and then
 * posts under the channel id's hash. The constructor creates the channel, so it is in place before
 * the first post.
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
import com.melmetor.fenbevio.ui.pendingbills.PayBillActivity

class NotifyExpiredCard(
    private val context: Context,
    private val hasDebt: Boolean,
    private val onePaymentMethod: Boolean
) : Notification {

    override val channelId: String = "expired_card_channel_id"
    override val channelName: String = "Expiring card notification"
    override val descriptionText: String = "Expiring card notifications"
    override val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        createNotificationChannel()
    }

    override fun showNotification(title: String, content: String) {
        FenbevioTrack.trackEvent("send_push_card_expired")
        val intent: Intent = if(hasDebt){
            Intent(context, PayBillActivity::class.java).apply {
                putExtra("action_list", "tap_push_card_expired")
                addCategory(Intent.CATEGORY_LAUNCHER)
                action = Intent.ACTION_MAIN
                // Unlike the no-debt branch, CLEAR_TASK is not set here, so the app's existing
                // task is not wiped before the bill screen is launched.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }
        }
        else{
            Intent(context, PaymentMenuActivity::class.java).apply {
                // The action_list value differs from the one in the debt branch and marks this as
                // the no-debt case.
                putExtra("action_list", "tap_push_card_expired_no_debt")
                putExtra("one payment method", onePaymentMethod)
                addCategory(Intent.CATEGORY_LAUNCHER)
                action = Intent.ACTION_MAIN
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
        }

        // Request code 0 with FLAG_UPDATE_CURRENT lets a later call refresh the extras of an equal
        // PendingIntent, such as a changed onePaymentMethod. FLAG_IMMUTABLE is required from
        // Android 12 on.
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
