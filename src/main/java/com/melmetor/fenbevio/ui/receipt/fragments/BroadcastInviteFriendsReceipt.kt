/*
 * Turns a share-chooser callback into an in-app local broadcast tagged with
 * INTENT_ACTION_INVITE_FRIENDS_RECEIPT.
 */
package com.melmetor.fenbevio.ui.receipt.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class BroadcastInviteFriendsReceipt: BroadcastReceiver(){
    override fun onReceive(context: Context, intent: Intent) {
        val shareIntent = Intent(INTENT_ACTION_INVITE_FRIENDS_RECEIPT)
        val extra = intent.extras
        // EXTRA_CHOSEN_COMPONENT exists from API 22, so older devices and calls without extras
        // send the broadcast with no component name.
        if (extra != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
            shareIntent.putExtra(CLIENT_INVITE_FRIENDS_RECEIPT, extra.get(Intent.EXTRA_CHOSEN_COMPONENT).toString())
        }
        // The broadcast is sent in every case, so listeners learn the chooser finished even
        // without a component.
        LocalBroadcastManager.getInstance(context).sendBroadcast(shareIntent)
    }
}
