/*
 * Posts a chat-message push. The constructor creates the firebase_chat channel. showNotification
 * reads zone_id_hash from the push's extra JSON and uses its hash both as the notification id and
 * as the PendingIntent request code. A tap starts a stack of MapActivity with InboxActivity on
 * top, the latter given the zone id hash, so back from the chat lands on the map. One notification
 * is kept per zone, and a new message for that zone replaces the shown one and refreshes its
 * intent.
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
import com.melmetor.fenbevio.ui.menu.inbox.InboxActivity
import org.json.JSONObject

/**
 * A chat message from a zone's provider. It is posted under the hash of the zone id hash, which is
 * the id ChatFragment cancels when that chat is open; a tap opens the chat over the map.
 */
class ChatMessageNotification(
    private val context: Context,
    private val extraJson: JSONObject
) : Notification {

    override val channelId: String = "firebase_chat"
    override val channelName = "Messages"
    override val descriptionText = "Chat message notification"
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
            notificationManager.createNotificationChannel(channel)
        }
    }

    override fun showNotification(title: String, content: String) {
        // optString gives an empty string when the key is absent, so all messages without a zone
        // share one notification and one PendingIntent.
        val zoneIdHash = extraJson.optString("zone_id_hash")
        // getActivities starts these in order with the last on top; only the first needs NEW_TASK
        // because it roots the new stack.
        val intents = arrayOf(
            Intent(context, MapActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            },
            Intent(context, InboxActivity::class.java).apply {
                putExtra("zone_id_hash", zoneIdHash)
            }
        )
        // UPDATE_CURRENT makes a reused PendingIntent for the same zone carry the newest extras.
        var flag = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = flag.or(PendingIntent.FLAG_IMMUTABLE)
        }
        // Extras do not count when PendingIntents are matched. With one shared request code, every
        // chat notification would reopen the zone of the latest message, so the zone's hash keeps
        // one PendingIntent per zone.
        val pendingIntent = PendingIntent.getActivities(context, zoneIdHash.hashCode(), intents, flag)
        val builder = NotificationCompat.Builder(context, channelId)
            .setSmallIcon(iconId)
            .setContentTitle(title)
            .setContentText(content)
            .setStyle(NotificationCompat.BigTextStyle().bigText(content))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
        NotificationManagerCompat.from(context).notify(zoneIdHash.hashCode(), builder.build())
    }
}
