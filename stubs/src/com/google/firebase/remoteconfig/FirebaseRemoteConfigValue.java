// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue (Firebase Remote Config, not served here).
package com.google.firebase.remoteconfig;

/**
 * Unlike Firebase's interface, this one declares no asByteArray.
 */
public interface FirebaseRemoteConfigValue {
    boolean asBoolean() throws IllegalArgumentException;

    String asString();

    long asLong() throws IllegalArgumentException;

    double asDouble() throws IllegalArgumentException;

    int getSource();
}
