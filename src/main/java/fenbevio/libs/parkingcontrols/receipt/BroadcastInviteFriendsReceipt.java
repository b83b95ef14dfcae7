/*
 * Logs analytics events when the share chooser opened by InviteFriendsFragment reports the target
 * the user picked, through the PendingIntent that points at this receiver. Each extra value is
 * turned into a string. A clipboard copy is logged as copying the promo code, and any other value
 * is logged as a sent invite tagged with its trimmed channel name.
 */
package fenbevio.libs.parkingcontrols.receipt;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Iterator;

import kit.app.base.LoadingIndicator;

import fenbevio.libs.util.StringManipulation;

public class BroadcastInviteFriendsReceipt extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent == null || intent.getExtras() == null) {
            return;
        }

        Iterator<String> iterator = intent.getExtras().keySet().iterator();

        while (iterator.hasNext()) {

            HashMap<String, String> params = new HashMap<>();
            params.put("invite_via", "receipt");

            String componentNameSend = "";
            // Concatenating onto an empty string turns a null extra into the text "null" instead
            // of throwing.
            componentNameSend += intent.getExtras().get(iterator.next());

            if (componentNameSend.contains("clipboard.SendTextToClipboardActivity")) {
                LoadingIndicator.logEvent("copy_promo_code", null, params);
                continue;
            }

            params.put("channel", "" + StringManipulation.trimInviteFriendsComtponent(componentNameSend));
            LoadingIndicator.logEvent("friend_invite_sent", "invite_friends_view", params);
        }

    }

}
