/*
 * Relays the result broadcast that arrives after the user picks an app as a local in-process
 * broadcast. It reads the platform's android.intent.extra.CHOSEN_COMPONENT extra and attaches it
 * as a string under "email_client". Any receiver registered with LocalBroadcastManager for
 * ACTION_SHARING_REQUEST_BY_EMAIL gets the relayed intent.
 */
package com.melmetor.fenbevio.ui.requestparkingemail

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build

import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * Broadcast receiver to API 22+ to catch email app name after user sent an email.
 *
 */
class EmailRequestBroadcastReceiver : BroadcastReceiver() {

    // -----------------------------------------------------------------------------
    // [Companion Object]
    // -----------------------------------------------------------------------------

    companion object {
        /**
         * Listeners must register with LocalBroadcastManager for this exact action string to
         * receive the relay.
         */
        const val ACTION_SHARING_REQUEST_BY_EMAIL = "request_parking_by_email"
    }

    // -----------------------------------------------------------------------------
    // [Public Methods]
    // -----------------------------------------------------------------------------

    override fun onReceive(context: Context, intent: Intent) {
        val broadcastIntent = Intent(ACTION_SHARING_REQUEST_BY_EMAIL)
        // Below API 22, or with no extras, the relayed intent is still sent but has no
        // "email_client" extra.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && intent.extras != null) {
            broadcastIntent.putExtra("email_client",
                (intent.extras!!.get("android.intent.extra.CHOSEN_COMPONENT")).toString())
        }
        LocalBroadcastManager.getInstance(context).sendBroadcast(broadcastIntent)
    }
}
