/*
 * Contract that each notification class implements: a channel id, name and description, channel
 * creation and display, with the white app icon as the default iconId.
 */
package com.melmetor.fenbevio.ui.notifications

import android.app.NotificationManager
import com.melmetor.fenbevio.R
import org.json.JSONException

interface Notification {
    val notificationManager: NotificationManager
    val iconId: Int get() = R.drawable.fenbevio_icon_white
    val channelId: String
    val channelName: String
    val descriptionText: String

    @Throws(JSONException::class)
    fun showNotification(title: String, content: String)

    fun createNotificationChannel()
}
