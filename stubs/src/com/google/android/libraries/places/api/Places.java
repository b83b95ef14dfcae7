// Stand-in for com.google.android.libraries.places.api.Places (Google Places SDK for Android, which no registry
// here serves): initialize() then createClient() gives a PlacesClient that answers from a small place list.
package com.google.android.libraries.places.api;

import android.content.Context;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.google.android.libraries.places.api.net.StandInPlacesClient;

public final class Places {
    private static boolean initialized;

    private Places() {
    }

    /**
     * Only checks that the key is non-empty, and createClient ignores its context.
     */
    public static void initialize(Context context, String apiKey) {
        if (context == null) throw new NullPointerException("Application context must not be null.");
        if (apiKey == null || apiKey.isEmpty()) throw new IllegalArgumentException("API Key must not be null or empty.");
        initialized = true;
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static PlacesClient createClient(Context context) {
        if (!initialized) throw new IllegalStateException("Places must be initialized first.");
        return new StandInPlacesClient();
    }
}
