/*
 * Relays a share-chooser callback as a local "invite_company_email" broadcast, adding the chosen
 * app's component as a string when it is available.
 */
package com.melmetor.fenbevio.ui.receipt.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager

class InviteCompanyBroadcastReceiver: BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        //Client Invite Company
        val shareIntent = Intent("invite_company_email")
        // The chosen-component extra is read only on API 22 and later and only when extras are
        // present.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1 && intent.extras != null){
            val extra = intent.extras
            shareIntent.putExtra(
                "email_client_invite_company",
                extra?.get(Intent.EXTRA_CHOSEN_COMPONENT).toString()
            )
        }
        // The broadcast goes out even when no component was attached.
        LocalBroadcastManager.getInstance(context).sendBroadcast(shareIntent)
    }
}
