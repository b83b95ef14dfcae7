/*
 * Builds a fresh Bundle of global analytics parameters on each call. It holds user, device, app
 * and OS identity, the current time, zone and location, all stored as strings. A missing zone or
 * location is recorded as the literal text "null" rather than left out, so every key is always
 * present. session_id is always an empty string.
 */
package fenbevio.libs.user;

import android.os.Bundle;

import java.util.Calendar;

import common.ui.tools.LoadingIndicator;

public class ParkamanAnalyticsParams {
    public static Bundle getGlobalParams() {
        Bundle bundle = new Bundle();
        bundle.putString("user_id", User.getUserIdHash());
        bundle.putString("device_id", User.ANDROID_ID);
        bundle.putString("device", User.getDeviceName());
        bundle.putString("os", "Android");
        bundle.putString("os_version", User.getAndroidVersion());
        bundle.putString("app_version", User.OS);
        bundle.putString("app_name", "FenbevioApp");
        // The timestamp uses Date.toString, so it comes in the default-locale, local-time text
        // form, not as epoch milliseconds.
        bundle.putString("timestamp", Calendar.getInstance().getTime().toString());
        bundle.putString("session_id", "");
        bundle.putString("zone_id", LoadingIndicator.getCurrentZoneId() != null ? Integer.toString(LoadingIndicator.getCurrentZoneId()) : "null");
        bundle.putString("user_lat", LoadingIndicator.getUserLocation() != null ? String.valueOf(LoadingIndicator.getUserLocation().getLatitude()) : "null");
        // Each branch puts "user_long" before returning, so it always appears next to "user_lat".
        if (LoadingIndicator.getUserLocation() != null) {
            bundle.putString("user_long", String.valueOf(LoadingIndicator.getUserLocation().getLongitude()));
            return bundle;
        }
        bundle.putString("user_long", "null");
        return bundle;
    }
}
