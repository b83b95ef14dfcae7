/*
 * Receives the chooser's callback broadcast and rebuilds it as a new intent with a fixed action.
 * It sends that intent through LocalBroadcastManager, so only receivers in this process get it.
 */
package com.melmetor.fenbevio.ui.menu.invitefriends

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Forwards the share target picked in the chooser as a local broadcast.
 */
class BroadcastInviteFriendsMenu : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val inviteFriendsUrlIntent = Intent(INTENT_ACTION_INVITE_FRIENDS_MENU)
        // The chosen-component extra is only read on API 22 and newer. On older versions the local
        // broadcast is still sent, but with no extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            val extras: Bundle? = intent.extras
            if (extras != null) {
                // The string template turns a missing component into the text "null" instead of
                // leaving the extra out.
                val name: String = "${extras.get(Intent.EXTRA_CHOSEN_COMPONENT)}"
                inviteFriendsUrlIntent.putExtra(CLIENT_INVITE_FRIENDS_MENU, name)
            }
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(inviteFriendsUrlIntent)
    }
}
