/*
 * Receives a broadcast and logs analytics events for each extra in its intent through
 * LoadingIndicator.trackEvent. It reads each extra's value as a string. A value naming the
 * clipboard activity logs a promo-code copy event, and any other value logs an invite event whose
 * channel is the trimmed value.
 */
package fenbevio.libs.menu.submenus.invitefriends;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.HashMap;
import java.util.Set;

import app.analytics.events.LoadingIndicator;
import fenbevio.libs.util.StringManipulation;

public class BroadcastInviteFriendsMenu extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getExtras() != null) {
            Set<String> keys = intent.getExtras().keySet();
            for (String key : keys) {
                // Each key gets a fresh map, so a channel put for one key never carries into the
                // next key's event.
                HashMap<String, String> data = new HashMap<>();
                data.put("invite_via", "menu");
                // Concatenating with "" turns a null extra into the text "null" instead of
                // throwing.
                String theName = "" + intent.getExtras().get(key);
                if (theName.contains("clipboard.SendTextToClipboardActivity")) {
                    LoadingIndicator.trackEvent("copy_promo_code", null, data);
                } else {
                    data.put("channel", "" + StringManipulation.trimInviteFriendsComtponent(theName));
                    LoadingIndicator.trackEvent("friend_invite_sent", "invite_friends_view", data);
                }
                // Logged once per key, whichever branch ran above.
                LoadingIndicator.trackEvent("free_parking_free_parking_sent", "free_parking", null);
            }
        }
    }

}
