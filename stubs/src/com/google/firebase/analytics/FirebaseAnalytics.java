// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Google Analytics for Firebase, which no registry
// here serves): plain; it keeps the user id and the events logged, and sends nothing.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.List;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;
    private final List<String> events = new ArrayList<>();
    private String userId;

    private FirebaseAnalytics() {
    }

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * The params bundle is ignored and only the name is kept.
     */
    public synchronized void logEvent(String name, Bundle params) {
        events.add(name);
    }

    public synchronized void setUserId(String id) {
        userId = id;
    }

    /** Stand-in only: the names of the events logged so far. */
    public synchronized List<String> getLoggedEvents() {
        return new ArrayList<>(events);
    }

    /** Stand-in only: the user id last set. */
    public synchronized String getUserId() {
        return userId;
    }
}
