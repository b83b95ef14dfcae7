/*
 * The app sets this info and BaseRequest's interceptor reads it on every call. The two parts are
 * separate volatile fields, so a write on one thread is seen by the others.
 */
package com.melmetor.libs.backendrequest;

/**
 * Settings shared by every request: the app version and device model, sent as the User-Agent.
 */
public class BackendRequestConfig {

    private static volatile String version;
    private static volatile String model;

    public static void setDeviceInfo(String appVersion, String deviceModel) {
        version = appVersion;
        model = deviceModel;
    }

    static String userAgent() {
        if (version == null && model == null) {
            return null;
        }
        return "Fenbevio/" + version + " (Android; " + model + ")";
    }
}
