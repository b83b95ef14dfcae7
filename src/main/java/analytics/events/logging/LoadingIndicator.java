/*
 * Copies the screen name and map into a new Bundle on each call and forwards it, with eventName,
 * to FenbevioTrack.INSTANCE; nothing is kept between calls.
 */
package analytics.events.logging;

import android.os.Bundle;

import com.melmetor.fenbevio.tracking.FenbevioTrack;

import java.util.Map;

/**
 * The old layer's event tracker: hands the event, with the screen it came from and its data, to
 * the app's tracker.
 */
public class LoadingIndicator {

    public static void logEvent(String eventName, String screenName, Map<String, String> data) {
        Bundle params = new Bundle();
        if (screenName != null) {
            params.putString("screen", screenName);
        }
        if (data != null) {
            // Entries are written after "screen", so a map key named "screen" overwrites the
            // screen name.
            for (Map.Entry<String, String> entry : data.entrySet()) {
                params.putString(entry.getKey(), entry.getValue());
            }
        }
        FenbevioTrack.INSTANCE.trackEvent(eventName, params);
    }
}
