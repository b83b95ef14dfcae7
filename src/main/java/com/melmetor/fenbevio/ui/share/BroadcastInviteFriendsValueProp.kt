/*
 * Relays the app the user picked from a share chooser as a broadcast inside the app. On API 22 and
 * above it turns the chosen component extra into a short string and puts it under
 * CLIENT_INVITE_FRIENDS_VALUE_PROP. It always sends a broadcast with
 * INTENT_ACTION_INVITE_FRIENDS_VALUE_PROP, with or without the extra.
 */
package com.melmetor.fenbevio.ui.share

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.localbroadcastmanager.content.LocalBroadcastManager

const val CLIENT_INVITE_FRIENDS_VALUE_PROP = "client_invite_friends_value_prop"
const val INTENT_ACTION_INVITE_FRIENDS_VALUE_PROP = "intent_action_invite_friends_value_prop"

class BroadcastInviteFriendsValueProp : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val i = Intent(INTENT_ACTION_INVITE_FRIENDS_VALUE_PROP)
        // With no extras, or below API 22, the broadcast goes out without the payload, so
        // listeners must handle a missing value.
        intent.extras?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                // Flattened name of the share target the user picked, shortened if too long
                var payload = "${
                    it.get(Intent.EXTRA_CHOSEN_COMPONENT)
                }".substringAfter("ComponentInfo{")
                    .substringBefore("}")
                // Any name of 100 or more characters is cut to 99, so a 120-character name keeps
                // 99 characters.
                if (payload.length >= 100) {
                    payload = payload.substring(0, 99)
                }
                i.putExtra(CLIENT_INVITE_FRIENDS_VALUE_PROP, payload)
            }
        }
        LocalBroadcastManager.getInstance(context)
            .sendBroadcast(i)
    }
}
