/*
 * Handles incoming Firebase Cloud Messaging data messages. It reads the title, the message and a
 * JSON extra payload, then may send an in-app LocalBroadcast and post a system notification chosen
 * by the extra's request_type. onMessageReceived runs in one pass: parse, stop early under the
 * login gate, choose a broadcast action, broadcast, then choose and show a notification. No state
 * is kept between messages.
 */
package com.melmetor.fenbevio.ui.notifications

import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.melmetor.fenbevio.utils.isNotificationRequiredLogIn
import com.melmetor.fenbevio.utils.isUserLoggedOut
import org.json.JSONObject

class FenbevioFirebaseMessagingService : FirebaseMessagingService() {

    override fun onNewToken(token: String) {
        super.onNewToken(token)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)


        var action: String? = null

        val data = remoteMessage.data

        val  notificationTitle = data["title"]
        val  notificationMessage = data["message"]
        val  notificationExtra = data["extra"]
        val  notificationExtraJson: JSONObject?
        if (notificationExtra != null) {
            notificationExtraJson = JSONObject(notificationExtra)
        } else {
            notificationExtraJson = null
        }

        // optString yields an empty string for a missing key, so an extra that lacks request_type
        // makes notificationType "" rather than null.
        val zoneIdHash: String? = notificationExtraJson?.optString("zone_id_hash")
        val notificationType: String? = notificationExtraJson?.optString("request_type")
        val notificationPurpose: String? = notificationExtraJson?.optString("notification_purpose")


        if (applicationContext.isUserLoggedOut && isNotificationRequiredLogIn(notificationType)) {
            return
        }

        action = when (notificationType) {
            "end_camera_parking" -> "end_camera_parking"
            "start_camera_parking" -> "start_camera_parking"
            "cancel_camera_parking" -> "cancel_camera_parking"
            "provider_assign_voucher " -> "provider_assign_voucher "

            else -> {
                null
            }
        }

        // Example: extra {"zone_id_hash":"abc"} gives type "" and zoneIdHash "abc", so the action
        // becomes firebase_chat; with no extra at all the type is null and this never matches.
        if (notificationType == "" &&  zoneIdHash.orEmpty().isNotBlank()) {
            action = "firebase_chat"
        }

        // LocalBroadcastManager reaches only receivers registered in this app's process, and this
        // step runs before and apart from the notification below.
        action?.let {
            val broadcastIntent = Intent(action)
            broadcastIntent.putExtra("title", notificationTitle)
            broadcastIntent.putExtra("message", notificationMessage)
            broadcastIntent.putExtra("zone_id_hash", zoneIdHash)
            val localBroadcastManager = LocalBroadcastManager.getInstance(applicationContext)
            localBroadcastManager.sendBroadcast(broadcastIntent)
        }


        // start_camera_parking gets a broadcast above but is not listed here, so it falls to else
        // and becomes a chat, recruitment or generic notification depending on zone_id_hash and
        // notification_purpose.
        val notification: Notification = when (notificationType) {
            "started_parking",
            "cancelled_parking",
            "end_valet" -> ValetParkingFirebaseNotification(context = applicationContext, channelId = notificationType, transactionToken = notificationExtraJson!!.optString("transaction_token"))

            "end_camera_parking",
            "cancel_camera_parking" -> CameraParkingFirebaseNotification(context = applicationContext, requestType = notificationType)

            "provider_assign_voucher " -> ProviderVoucherNotification(applicationContext, notificationType)
            else -> {
                if (zoneIdHash.orEmpty().isNotBlank()) {
                    ChatMessageNotification(context = applicationContext, extraJson = notificationExtraJson!!)
                } else if (notificationPurpose.orEmpty().isNotBlank()) {
                    RecruitmentNotification(context = applicationContext, recruitmentData = notificationExtraJson!!)
                } else {
                    GenericNotification(applicationContext)
                }
            }
        }

        // The notification object is built even when the title or message is missing; only showing
        // it needs both.
        if (notificationTitle != null && notificationMessage != null) {
            notification.showNotification(notificationTitle, notificationMessage)
        }

    }

}
