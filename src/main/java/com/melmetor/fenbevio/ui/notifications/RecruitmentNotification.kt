/*
 * Posts a notification built from a recruitment JSON payload that, when tapped, opens
 * FriendRecruitmentPromoActivity with the action ids from that payload. The payload's action_list
 * is flattened into a list of ints, packed into the launch intent and wrapped in a PendingIntent.
 * The hash of notification_purpose serves as both the PendingIntent request code and the
 * notification id. The channel is registered on construction, before any post.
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
import com.melmetor.fenbevio.ui.friendrecruitmentpromo.FriendRecruitmentPromoActivity
import java.io.Serializable
import org.json.JSONArray
import org.json.JSONObject

/* Recruitment notifications*/
class RecruitmentNotification(private val context: Context, private val recruitmentData: JSONObject):Notification {

    /* GET Channel ID*/
    override val channelId: String = "recruitment_channel_id"
    /* GET Channel Name*/
    override val channelName: String = "Friend signed up notification"
    /* GET Description*/
    override val descriptionText: String = "Friend signed up notifications"
    /* GET NotificationManager (from system service)*/
    override val notificationManager: NotificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        createNotificationChannel()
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

    override fun showNotification(title: String, content: String) {
        val actionIdList = ArrayList<Int>()

        // action_list may be an array of objects or a single object, and a value of any other type
        // leaves the list empty; example: [{"action_id":3},{"action_id":7}] gives [3, 7], and an
        // entry without action_id adds 0 through optInt.
        if (recruitmentData["action_list"] is JSONArray) {
            val actionIds: JSONArray = recruitmentData["action_list"] as JSONArray

            for (index in 0 until actionIds.length()) {
                actionIdList.add(actionIds.optJSONObject(index).optInt("action_id"))
            }
        } else if (recruitmentData["action_list"] is JSONObject) {
            val actionIds: JSONObject = recruitmentData["action_list"] as JSONObject
            actionIdList.add(actionIds.optInt("action_id"))
        }

        val intent = Intent(context, FriendRecruitmentPromoActivity::class.java).apply {
            // The cast selects the Serializable overload of putExtra, so the receiving activity
            // reads the list back as a Serializable extra.
            putExtra("action_list", actionIdList as Serializable)
            addCategory(Intent.CATEGORY_LAUNCHER)
            action = Intent.ACTION_MAIN
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }

        // FLAG_UPDATE_CURRENT replaces the extras of an existing PendingIntent with the same
        // request code, so a tap delivers the newest action list; Android 12 and later also need
        // FLAG_IMMUTABLE.
        var flag = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flag = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        } else {
            flag = PendingIntent.FLAG_UPDATE_CURRENT
        }

        // The request code falls back to the hash of the literal "notification_purpose" when the
        // key is absent. Messages with the same purpose reuse one PendingIntent and replace each
        // other's notification, while different purposes stay side by side.
        val pendingIntent: PendingIntent = PendingIntent.getActivity(context, recruitmentData.optString("notification_purpose", "notification_purpose").hashCode(), intent, flag)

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
            notify(recruitmentData.optString("notification_purpose", "notification_purpose").hashCode(), builder.build())
        }
    }

}
